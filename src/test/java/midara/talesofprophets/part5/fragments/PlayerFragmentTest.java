/*
 * Exercises the player page. Each test builds MainActivity after Host set-up, clicks enter and
 * lets 400 ms pass frame by frame, then works through PlayerFragment's fields. Host gives every
 * media player a 5000 ms duration and makes frames wait for the clock, so Host.idle drives
 * playback, the progress updates and the sleep-timer countdown in step. Tests cover playing and
 * marking a tapped row, play/pause and seeking, stop, previous and next with wrap-around, the
 * repeat modes and what each does at a track's end, the timer choices and countdown, release on
 * destroy, and the controls' layout.
 */
package midara.talesofprophets.part5.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import midara.talesofprophets.part5.Host;
import midara.talesofprophets.part5.R;
import midara.talesofprophets.part5.activities.MainActivity;
import midara.talesofprophets.part5.activities.TimerItemsActivity;
import midara.talesofprophets.part5.adapters.TrackAdapter;

/** The player page, reached through the enter button (jobs 11 to 17). */
@RunWith(RobolectricTestRunner.class)
public class PlayerFragmentTest {
    ActivityController<MainActivity> controller;
    MainActivity activity;
    PlayerFragment player;

    @Before
    public void openPlayer() {
        Host.mediaPlayers();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        player = (PlayerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentPlayer);
        activity.findViewById(R.id.enterbutton).performClick();
        Host.idle(400);
    }

    /**
     * Rows are the grid's visible children, so index n is the nth track only while the grid is
     * scrolled to the top.
     */
    View row(int index) {
        return ((GridView) player.getView().findViewById(R.id.grid)).getChildAt(index);
    }

    /**
     * Taps the row's music layout, then idles 20 ms so the work the tap posts has run.
     */
    void tap(int index) {
        row(index).findViewById(R.id.musiclayout).performClick();
        Host.idle(20);
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads the resource id a drawable was loaded from, to tell which icon a button shows.
     */
    static int resId(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    /**
     * The timer button must start TimerItemsActivity. The given choice index is then fed back
     * under "time" as the picker's OK result.
     */
    void chooseTimer(int choice) {
        player.timerButton.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(TimerItemsActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("time", choice));
    }

    /**
     * A marked row has the playing text colour and a running AnimationDrawable behind its
     * indicator; an unmarked row has the other colour and no running animation.
     */
    void assertMarked(int index, boolean playing) {
        TextView title = row(index).findViewById(R.id.textview1);
        int color = playing ? R.color.music_playing_text : R.color.music_not_playing_text;
        assertEquals(activity.getResources().getColor(color), title.getCurrentTextColor());
        Drawable indicator = row(index).findViewById(R.id.Layout_isplaying).getBackground();
        assertEquals(playing, indicator instanceof AnimationDrawable && ((AnimationDrawable) indicator).isRunning());
    }

    @Test
    public void tappingARowPlaysItsTrackAndMarksTheRow() {
        // There are eleven rows; for example, row 2 plays raw s02 and is shown as "Track 3".
        assertEquals(11, player.trackAdapter.getCount());
        assertEquals("Track 1", ((TextView) row(0).findViewById(R.id.textview1)).getText().toString());
        // The player that exists before any tap must be released (END state) when a row is tapped,
        // and a new player takes its place.
        MediaPlayer empty = player.getMediaPlayer();
        tap(2);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(empty).getState());
        assertEquals(R.raw.s02, player.playingTrackId);
        assertTrue(player.getMediaPlayer().isPlaying());
        assertEquals("Track 3", text(R.id.music_playing));
        assertTrue(activity.findViewById(R.id.music_playing).getAnimation() != null);
        assertMarked(2, true);
        // Pausing first shows that a paused player is also released when another row is tapped,
        // and the old row loses its mark.
        player.playStopButton.performClick();
        MediaPlayer paused = player.getMediaPlayer();
        tap(4);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(paused).getState());
        assertMarked(2, false);
        assertMarked(4, true);
    }

    @Test
    public void playButtonTogglesAndTheSeekBarFollowsPlayback() {
        tap(0);
        MediaPlayer media = player.getMediaPlayer();
        // The seek bar's max is the track duration, 5000 ms from Host's media info. After a second
        // of play, its progress must be within 20 ms of the player position.
        assertEquals(5000, player.seekBar.getMax());
        Host.idle(1000);
        assertEquals(media.getCurrentPosition(), player.seekBar.getProgress(), 20);

        player.playStopButton.performClick();
        int pausedAt = media.getCurrentPosition();
        assertFalse(media.isPlaying());
        assertEquals(R.drawable.play, resId(player.playStopButton.getBackground()));
        // While paused, a touch on the seek bar leaves the position alone. Once playing again, the
        // same touch seeks to the bar's progress of 3000.
        player.seekBar.setProgress(3000);
        player.seekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Host.idle(20);
        assertEquals(pausedAt, media.getCurrentPosition());

        player.playStopButton.performClick();
        assertTrue(media.isPlaying());
        assertEquals(R.drawable.pause, resId(player.playStopButton.getBackground()));
        player.seekBar.setProgress(3000);
        player.seekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Host.idle(20);
        assertEquals(3000, media.getCurrentPosition(), 20);
    }

    @Test
    public void stopRewindsAndCancelsTheSleepTimer() {
        tap(0);
        // Choice 0 is the 30-second timer. Two seconds in, Stop must reset position, progress and
        // looping, show the play icon and "00:00", and the countdown must not resume over the next
        // 3 s.
        chooseTimer(0);
        Host.idle(2000);
        player.stopButton.performClick();
        Host.idle(0);
        MediaPlayer media = player.getMediaPlayer();
        assertFalse(media.isPlaying());
        assertEquals(0, media.getCurrentPosition());
        assertEquals(0, player.seekBar.getProgress());
        assertFalse(media.isLooping());
        assertEquals(R.drawable.play, resId(player.playStopButton.getBackground()));
        assertEquals("00:00", text(R.id.TimeTextView));
        Host.idle(3000);
        assertEquals("00:00", text(R.id.TimeTextView));
    }

    @Test
    public void nextAndPreviousHintUntilARowIsTappedThenWrapAround() {
        // Before any row is tapped, playingTrackId is 0 and next and previous only show a hint.
        player.nextButton.performClick();
        assertEquals("Tap a track first", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        player.previousButton.performClick();
        assertEquals("Tap a track first", ShadowToast.getTextOfLatestToast());
        assertEquals(0, player.playingTrackId);

        tap(0);
        // From the first track, previous wraps to the last (s10, "Track 11"), and next from there
        // wraps back to s00.
        player.previousButton.performClick();
        assertEquals(R.raw.s10, player.playingTrackId);
        assertEquals("Track 11", text(R.id.music_playing));
        player.nextButton.performClick();
        assertEquals(R.raw.s00, player.playingTrackId);
        player.nextButton.performClick();
        assertEquals(R.raw.s01, player.playingTrackId);
        player.previousButton.performClick();
        assertEquals(R.raw.s00, player.playingTrackId);
    }

    @Test
    public void repeatButtonCyclesTheModesWithTheirIcons() {
        // Four clicks in a row must show the repeat-all, repeat-one, shuffle and no-repeat icons,
        // in that order.
        int[] icons = {R.drawable.repeat_all, R.drawable.repeat_one, R.drawable.shuffle, R.drawable.no_repeat};
        for (int icon : icons) {
            player.repeatButton.performClick();
            assertEquals(icon, resId(player.repeatButton.getBackground()));
        }
    }

    @Test
    public void whenATrackEndsEachRepeatModeDoesItsOwnThing() {
        // In the starting mode, a track that plays its 5000 ms to the end stops and rewinds to 0.
        tap(0);
        Host.idle(5000);
        assertFalse(player.getMediaPlayer().isPlaying());
        assertEquals(0, player.getMediaPlayer().getCurrentPosition());

        // Previous moves from s00 to s10. One click selects repeat-all, so when s10 ends playback
        // wraps on to s00, "Track 1".
        player.previousButton.performClick();
        Host.idle(20);
        player.repeatButton.performClick();
        Host.idle(5000);
        assertEquals(R.raw.s00, player.playingTrackId);
        assertEquals("Track 1", text(R.id.music_playing));

        // Two more clicks reach shuffle, so at the track's end some track starts. The test takes
        // its index as the offset of its raw id from s00, which must be 0 to 10.
        player.repeatButton.performClick();
        player.repeatButton.performClick();
        Host.idle(5000);
        assertTrue(player.getMediaPlayer().isPlaying());
        int index = player.playingTrackId - R.raw.s00;
        assertTrue(index >= 0 && index <= 10);
        assertEquals("Track " + (index + 1), text(R.id.music_playing));

        // Three clicks pass no-repeat and repeat-all to reach repeat-one. When the shuffled track
        // ends, the same track plays again with looping on, and it is still playing 5 s later.
        for (int click = 0; click < 3; click++) player.repeatButton.performClick();
        Host.idle(5000);
        assertEquals(R.raw.s00 + index, player.playingTrackId);
        assertTrue(player.getMediaPlayer().isLooping());
        Host.idle(5000);
        assertTrue(player.getMediaPlayer().isPlaying());
    }

    @Test
    public void randomBetweenStaysWithinBothBounds() {
        // 500 draws from randomBetween(0, 10) must hit every value from 0 to 10, which shows that
        // both bounds are included; a value outside them would throw on the array index.
        boolean[] seen = new boolean[11];
        for (int i = 0; i < 500; i++) {
            seen[TrackAdapter.randomBetween(0, 10)] = true;
        }
        for (boolean each : seen) assertTrue(each);
    }

    @Test
    public void sleepTimerCountsDownThenStopsPlayback() {
        tap(0);
        // Two clicks select repeat-one, so only the timer, and not a track's end, can stop
        // playback.
        player.repeatButton.performClick();
        player.repeatButton.performClick();
        // Opening the picker must set canAutoReturn to 0, so the pause while the picker is shown
        // does not send the activity home; the result then sets it back to 1.
        MainActivity.canAutoReturn = 1;
        player.timerButton.performClick();
        assertEquals(0, MainActivity.canAutoReturn);
        Intent picker = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("time", 0));
        assertEquals(1, MainActivity.canAutoReturn);
        // Choice 0 shows "00:30" and the active icon. The display drops a second each second, and
        // at "00:00" it stops playback and shows the inactive icon.
        assertEquals("00:30", text(R.id.TimeTextView));
        assertEquals(R.drawable.timer_actif, resId(player.timerButton.getBackground()));
        Host.idle(1000);
        assertEquals("00:29", text(R.id.TimeTextView));
        Host.idle(29500);
        assertEquals("00:00", text(R.id.TimeTextView));
        assertFalse(player.getMediaPlayer().isPlaying());
        assertEquals(R.drawable.timer_inactif, resId(player.timerButton.getBackground()));
    }

    @Test
    public void closingTheAppReleasesThePlayerAndEndsTheTimerAndProgress() {
        tap(0);
        chooseTimer(0);
        Host.idle(1000);
        MediaPlayer media = player.getMediaPlayer();
        // Destroying the activity must release the player and stop both the countdown and the
        // seek-bar updates, so after 31 s the shown time and the progress are unchanged.
        String shown = player.timeText.getText().toString();
        int progress = player.seekBar.getProgress();
        controller.destroy();
        Host.idle(31000);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(media).getState());
        assertEquals(shown, player.timeText.getText().toString());
        assertEquals(progress, player.seekBar.getProgress());
    }

    @Test
    public void eachTimerChoiceShowsItsTimeAndUnlimitedStartsNoCountdown() {
        tap(0);
        // Choices 0 to 8 show these texts. Choice 7 is unlimited, shown as "--:--" with no
        // countdown, and choice 8 shows "00:00" and turns looping off.
        String[] shown = {"00:30", "01:00", "05:00", "10:00", "15:00", "30:00", "60:00", "--:--", "00:00"};
        for (int choice = 0; choice < shown.length; choice++) {
            chooseTimer(choice);
            assertEquals(shown[choice], text(R.id.TimeTextView));
        }
        player.getMediaPlayer().setLooping(true);
        chooseTimer(8);
        assertFalse(player.getMediaPlayer().isLooping());
        chooseTimer(7);
        Host.idle(2000);
        assertEquals("--:--", text(R.id.TimeTextView));

        // onTick takes the milliseconds left and shows minutes and seconds within the hour:
        // 3725000 ms is 3725 s, or 62 min 5 s, shown as "02:05".
        player.timer.onTick(3725000L);
        assertEquals("02:05", text(R.id.TimeTextView));
    }

    @Test
    public void settingsButtonSlidesBackToTheEntryPage() {
        // A single zero-length idle is enough to run the posted page switch.
        player.settingsButton.performClick();
        Host.idle(0);
        assertEquals(0, activity.currentPage);
        assertTrue(player.isHidden());
    }

    @Test
    public void everyPlayerControlHasAWordAndLiesInsideTheScreen() {
        // Every control must have non-empty text and lie fully within the screen width, judged
        // from its on-screen x plus its width. A failure message names the resource entry and its
        // x.
        int screen = activity.getResources().getDisplayMetrics().widthPixels;
        int[] ids = {R.id.settings, R.id.buttonprevious, R.id.ButtonPlayStop, R.id.media_stop,
                R.id.buttonnext, R.id.buttonrepeat, R.id.button_set_timer};
        for (int id : ids) {
            TextView control = activity.findViewById(id);
            int[] at = new int[2];
            control.getLocationOnScreen(at);
            String name = activity.getResources().getResourceEntryName(id);
            assertTrue(name + " at " + at[0], at[0] >= 0 && at[0] + control.getWidth() <= screen);
            assertFalse(name, control.getText().length() == 0);
        }
    }
}
