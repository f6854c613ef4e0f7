// Stand-in for Google Mobile Ads (com.google.android.gms.ads): no network, no real ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A banner that layouts hold; it keeps the request that it was given and shows nothing. */
public class AdView extends View {
    AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This only keeps the request, while the library fetches a banner.
     */
    public void loadAd(AdRequest request) {
        this.request = request;
    }
}
