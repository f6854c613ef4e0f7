// Stand-in for the Facebook SDK's app-activation event: no network.
package com.facebook.a;

import android.app.Activity;

public class p {
    /** Logs that the app was activated. */
    public static void a(Activity activity) {
    }
}
