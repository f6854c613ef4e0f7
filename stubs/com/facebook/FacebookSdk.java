// Stand-in for the Facebook SDK's start call: no network.
package com.facebook;

import android.content.Context;

/**
 * sdkInitialize does nothing here, unlike the Facebook SDK, which sets itself up.
 */
public class FacebookSdk {
    /** Starts the SDK. */
    public static void sdkInitialize(Context context) {
    }
}
