// Stand-in for Google Mobile Ads (com.google.android.gms.ads): no network, no real ads.
package com.google.android.gms.ads;

/** Ad listener. */
public class AdListener {
    /** The ad was closed. */
    public void onAdClosed() {
    }
}
