// Stand-in for Google Mobile Ads (com.google.android.gms.ads): no network, no real ads.
package com.google.android.gms.ads;

import android.content.Context;

/** Short name of InterstitialAd. */
public class j extends InterstitialAd {
    public j(Context context) {
        super(context);
    }

    public void a(String adUnitId) {
        setAdUnitId(adUnitId);
    }

    public void a(a_2 listener) {
        setAdListener(listener);
    }

    public void a(d_2 request) {
        loadAd(request);
    }
}
