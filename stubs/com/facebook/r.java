// Stand-in for the Facebook SDK's start call: no network.
package com.facebook;

import android.content.Context;

public class r {
    /** Starts the SDK. */
    public static void a(Context context) {
    }
}
