// Stand-in for Google Mobile Ads (com.google.android.gms.ads): no network, no real ads.
package com.google.android.gms.ads;

/** Ad listener; c() is "the ad was closed". */
public class AdListener {
    public void c() {
    }
}
