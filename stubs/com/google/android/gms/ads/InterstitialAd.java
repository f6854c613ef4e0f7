// Stand-in for Google Mobile Ads (com.google.android.gms.ads): no network, no real ads.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A full-screen ad. Loading marks it loaded; show() shows it, which clears "loaded" and at once tells
 * the listener that the ad was closed, as a user closing it would.
 */
public class InterstitialAd {
    final Context context;
    String adUnitId;
    AdListener adListener;
    boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * This marks the ad loaded at once and ignores the request, while the library loads
     * asynchronously.
     */
    public void loadAd(AdRequest request) {
        loaded = true;
    }

    /** Whether an ad is loaded and not yet shown. */
    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the loaded ad. */
    public void show() {
        if (!loaded) return;
        loaded = false;
        if (adListener != null) adListener.onAdClosed();
    }
}
