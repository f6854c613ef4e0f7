/*
 * Drives MainActivity's two pages through its fields currentPage, where 0 is the entry page and 1
 * the player page, interstitialAd and the static canAutoReturn. Each test starts a fresh activity
 * after Host set-up, and toPlayer moves to the player page by clicking enter. Tests cover Back
 * from the player sliding home, Back at home showing the interstitial and then an exit dialog, the
 * return home on pause that canAutoReturn switches off, and the sleep-timer picker's wheel and
 * result.
 */
package midara.talesofprophets.part5.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import java.time.Duration;

import kankan.wheel.widget.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import midara.talesofprophets.part5.Host;
import midara.talesofprophets.part5.R;

/** Back, exit dialog and auto-return of MainActivity, and the timer picker (jobs 3, 4, 16). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Kept so that a test can pause and resume the same activity later.
     */
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void start() {
        Host.mediaPlayers();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /**
     * The enter click posts the page switch, so the main looper is idled before currentPage is
     * read.
     */
    void toPlayer() {
        activity.findViewById(R.id.enterbutton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.currentPage);
    }

    boolean playerHidden() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentPlayer).isHidden();
    }

    @Test
    public void backSlidesHomeThenShowsTheAdAndTheExitDialog() {
        toPlayer();
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.currentPage);
        assertTrue(playerHidden());

        // The first Back at home, with an ad loaded, shows the interstitial. After it closes, a
        // freshly loaded ad must be in place and the exit dialog on top.
        assertTrue(activity.interstitialAd.isLoaded());
        activity.onBackPressed();
        assertTrue("the closed ad is reloaded", activity.interstitialAd.isLoaded());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Do you want to close the app?", shadowOf(dialog).getMessage().toString());
        // Pressing the positive button and idling 100 ms closes the dialog, and the activity is
        // expected to stay unfinished on page 0.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        assertEquals(0, activity.currentPage);

        // A new InterstitialAd that was never loaded makes Back skip the ad and open a second exit
        // dialog at once.
        activity.interstitialAd = new InterstitialAd(activity);
        activity.onBackPressed();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() != dialog);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void pausingOnThePlayerReturnsHomeUnlessTheTimerPickerIsOpen() {
        // canAutoReturn is static, so this test sets it back to 1 at the end. A value of 1 lets a
        // pause on the player page slide home.
        MainActivity.canAutoReturn = 1;
        toPlayer();
        controller.pause();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.currentPage);
        assertTrue(playerHidden());

        controller.resume();
        toPlayer();
        // 0 is what the timer button sets while its picker is open; with it, a pause keeps the
        // player page.
        MainActivity.canAutoReturn = 0;
        controller.pause();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.currentPage);
        MainActivity.canAutoReturn = 1;
    }

    @Test
    public void timerPickerStartsAtOneMinuteAndReturnsTheShownItem() {
        // The wheel shows three rows at a time, with the selected item in the middle child, which
        // starts on "1 min". Set finishes with RESULT_OK and puts that item's index, here 1, in
        // the "time" extra.
        TimerItemsActivity picker = Robolectric.buildActivity(TimerItemsActivity.class).setup().get();
        assertEquals("Sleep timer", picker.getTitle().toString());
        WheelView wheel = picker.findViewById(R.id.country);
        assertEquals(3, wheel.getChildCount());
        assertEquals("1 min", ((TextView) wheel.getChildAt(1).findViewById(R.id.country_name)).getText().toString());
        picker.findViewById(R.id.button_set).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(1, shadowOf(picker).getResultIntent().getIntExtra("time", -1));

        picker = Robolectric.buildActivity(TimerItemsActivity.class).setup().get();
        wheel = picker.findViewById(R.id.country);
        // Idling 20 ms lets layout run, so the middle row has a real height to drag by.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        int itemHeight = wheel.getChildAt(1).getHeight();
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // One upward drag of three item heights moves the selection three items on, from index 1
        // ("1 min") to index 4 ("15 min"), and Set then returns 4.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 10 - 3 * itemHeight, 0));
        assertEquals("15 min", ((TextView) wheel.getChildAt(1).findViewById(R.id.country_name)).getText().toString());
        picker.findViewById(R.id.button_set).performClick();
        assertEquals(4, shadowOf(picker).getResultIntent().getIntExtra("time", -1));

        picker = Robolectric.buildActivity(TimerItemsActivity.class).setup().get();
        // Cancel finishes with RESULT_CANCELED and sets no result intent.
        picker.findViewById(R.id.button_cancel).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        assertNull(shadowOf(picker).getResultIntent());
    }
}
