// Stand-in for Google Mobile Ads (com.google.android.gms.ads): no network, no real ads.
package com.google.android.gms.ads;

/** Short name of AdListener. */
public class a_2 extends AdListener {
}
