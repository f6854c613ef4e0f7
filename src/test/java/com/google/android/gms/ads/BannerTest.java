/*
 * Starts MainActivity under Robolectric and checks that the ad banner inside the entry page and
 * inside the player page has each been given an ad request by the time setup finishes.
 */
package com.google.android.gms.ads;

import static org.junit.Assert.assertNotNull;

import android.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import midara.talesofprophets.part5.Host;
import midara.talesofprophets.part5.R;
import midara.talesofprophets.part5.activities.MainActivity;

/** Each page's banner gets an ad request (job 19). */
@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    @Test
    public void eachPageRequestsItsBanner() {
        // Host set-up runs before the activity is built, so any media player made during setup
        // already gets media info.
        Host.mediaPlayers();
        FragmentActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int page : new int[] {R.id.fragmentEntree, R.id.fragmentPlayer}) {
            AdView banner = activity.getSupportFragmentManager().findFragmentById(page).getView().findViewById(R.id.adView);
            assertNotNull(banner.request);
        }
    }
}
