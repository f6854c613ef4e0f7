// Stand-in for Google Mobile Ads (com.google.android.gms.ads): no network, no real ads.
package com.google.android.gms.ads;

/** Short name of AdRequest.Builder: b(String) adds a test device, a() gives the request. */
public class f extends AdRequest.Builder {
    public f() {
        super(new d_2());
    }

    @Override
    public f b(String device) {
        super.b(device);
        return this;
    }

    public d_2 a() {
        return (d_2) build();
    }
}
