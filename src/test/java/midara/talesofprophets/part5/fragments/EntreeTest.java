/*
 * Exercises the six buttons on MainActivity's entry page, each behind its own interstitial field
 * on Entree. With an ad loaded, a click shows the ad and the field holds a loaded ad again
 * afterwards; with a never-loaded InterstitialAd the action runs at once. The actions are: switch
 * to the player page, open the exit dialog, view the store details or developer page, share the
 * web store address through a chooser, and view the follow page. When no app handles the market
 * link, the web store address is tried, and a toast is shown if that fails too.
 */
package midara.talesofprophets.part5.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.google.android.gms.ads.InterstitialAd;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import midara.talesofprophets.part5.Host;
import midara.talesofprophets.part5.R;
import midara.talesofprophets.part5.activities.MainActivity;

/** The entry page's buttons, each behind its own interstitial (jobs 5 to 10). */
@RunWith(RobolectricTestRunner.class)
public class EntreeTest {
    /**
     * The web store address that the share text carries and the rate button falls back to.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=midara.talesofprophets.part5";
    MainActivity activity;
    Entree entree;

    @Before
    public void start() {
        Host.mediaPlayers();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        entree = (Entree) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentEntree);
    }

    /**
     * Each click is followed by 100 ms on the main looper, so work posted by the ad's close or by
     * the page switch has run before the asserts.
     */
    void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Pops the next intent the activity started, or gives null when none was started.
     */
    Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    void assertView(String address, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(address, intent.getDataString());
    }

    @Test
    public void enterShowsItsAdThenThePlayerPage() {
        // The ads are expected to be loaded right after setup, so the enter click takes the ad
        // path.
        assertTrue(entree.enterAd.isLoaded());
        click(R.id.enterbutton);
        assertTrue("reloaded after the close", entree.enterAd.isLoaded());
        assertEquals(1, activity.currentPage);
        assertTrue(entree.isHidden());
    }

    @Test
    public void quitShowsItsAdThenTheExitDialog() {
        click(R.id.buttonQuit);
        assertTrue(entree.quitAd.isLoaded());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void rateShowsItsAdThenTheStorePage() {
        click(R.id.rateappbutton);
        assertTrue(entree.rateAd.isLoaded());
        assertView("market://details?id=midara.talesofprophets.part5", started());
    }

    @Test
    public void moreAppsShowsItsAdThenTheDeveloperPage() {
        click(R.id.moreappbutton);
        assertTrue(entree.moreAppsAd.isLoaded());
        assertView("market://developer?id=ExampleDeveloper", started());
    }

    @Test
    public void shareShowsItsAdThenAChooserOverTheStoreAddress() {
        click(R.id.buttonShareApp);
        assertTrue(entree.shareAd.isLoaded());
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Stories Player", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(STORE, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void followShowsItsAdThenTheFacebookPage() {
        click(R.id.buttonFollowUs);
        assertTrue(entree.followAd.isLoaded());
        assertView("https://www.facebook.com/examplepage", started());
    }

    @Test
    public void withNoAdLoadedEachButtonActsAtOnce() {
        // A fresh, never-loaded InterstitialAd in every field makes each button skip its ad. The
        // last assert checks that the enter, quit and rate ads were not loaded along the way.
        entree.enterAd = new InterstitialAd(activity);
        entree.quitAd = new InterstitialAd(activity);
        entree.rateAd = new InterstitialAd(activity);
        entree.moreAppsAd = new InterstitialAd(activity);
        entree.shareAd = new InterstitialAd(activity);
        entree.followAd = new InterstitialAd(activity);
        click(R.id.rateappbutton);
        assertView("market://details?id=midara.talesofprophets.part5", started());
        click(R.id.moreappbutton);
        assertView("market://developer?id=ExampleDeveloper", started());
        click(R.id.buttonShareApp);
        assertEquals(Intent.ACTION_CHOOSER, started().getAction());
        click(R.id.buttonFollowUs);
        assertView("https://www.facebook.com/examplepage", started());
        click(R.id.buttonQuit);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        click(R.id.enterbutton);
        assertEquals(1, activity.currentPage);
        assertFalse(entree.enterAd.isLoaded() || entree.quitAd.isLoaded() || entree.rateAd.isLoaded());
    }

    @Test
    public void storeLinksFallBackToTheWebThenToAToast() {
        // checkActivities(true) makes startActivity fail when no activity resolves the intent, so
        // the market intent is refused, as on a device without the store app.
        shadowOf(activity.getApplication()).checkActivities(true);
        entree.rateAd = new InterstitialAd(activity);
        click(R.id.rateappbutton);
        assertNull(started());
        assertEquals("Could not open Android market, please install the market app.", ShadowToast.getTextOfLatestToast());

        // A browser entry that resolves only the web store address lets the second click succeed
        // through the fallback.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE)), browser);
        click(R.id.rateappbutton);
        assertView(STORE, started());
    }
}
