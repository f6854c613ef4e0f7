// Stand-in for the Facebook SDK's app-activation event: no network.
package com.facebook.appevents;

import android.content.Context;

/**
 * activateApp does nothing here; the Facebook SDK logs an activation event.
 */
public class AppEventsLogger {
    /** Logs that the app was activated. */
    public static void activateApp(Context context) {
    }
}
