// Stand-in for Google Mobile Ads (com.google.android.gms.ads): no network, no real ads.
package com.google.android.gms.ads;

/** Short name of AdRequest. */
public class d_2 extends AdRequest {
}
