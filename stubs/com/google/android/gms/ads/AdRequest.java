// Stand-in for Google Mobile Ads (com.google.android.gms.ads): no network, no real ads.
package com.google.android.gms.ads;

/** An ad request, carrying the test devices that it names. */
public class AdRequest {
    final java.util.List<String> testDevices = new java.util.ArrayList<String>();

    public static class Builder {
        final AdRequest request;

        public Builder() {
            this(new AdRequest());
        }

        Builder(AdRequest request) {
            this.request = request;
        }

        /** Adds a test device. */
        public Builder b(String device) {
            request.testDevices.add(device);
            return this;
        }

        public AdRequest build() {
            return request;
        }
    }
}
