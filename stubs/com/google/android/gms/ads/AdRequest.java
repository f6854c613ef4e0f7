// Stand-in for Google Mobile Ads (com.google.android.gms.ads): no network, no real ads.
package com.google.android.gms.ads;

/** An ad request, carrying the test devices that it names. */
public class AdRequest {
    final java.util.List<String> testDevices = new java.util.ArrayList<String>();

    public static class Builder {
        final AdRequest request = new AdRequest();

        public Builder addTestDevice(String device) {
            request.testDevices.add(device);
            return this;
        }

        public AdRequest build() {
            return request;
        }
    }
}
