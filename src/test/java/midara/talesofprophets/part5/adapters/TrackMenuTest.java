/*
 * Opens the player page with the test media store installed under the "media" authority, then
 * drives the ActionMenu that a row's more-options button shows as a PopupWindow. Ringtone must
 * copy the track to a file on external storage, add a media-store row flagged as ringtone and
 * point the system ringtone setting at that row. Share must send the raw track's android.resource
 * address. The menu must close on an outside touch or a pause, and its arrow and animation follow
 * the anchor's position. Saving must keep earlier flags, and a failed copy is reported in a
 * dialog.
 */
package midara.talesofprophets.part5.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore.Audio;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import midara.talesofprophets.part5.Host;
import midara.talesofprophets.part5.R;
import midara.talesofprophets.part5.activities.MainActivity;
import midara.talesofprophets.part5.fragments.PlayerFragment;
import midara.talesofprophets.part5.models.Track;
import midara.talesofprophets.part5.popup.ActionMenu;

/** A track row's menu: ringtone, notification and alarm sounds, share (job 18). */
@RunWith(RobolectricTestRunner.class)
public class TrackMenuTest {
    ActivityController<MainActivity> controller;
    MainActivity activity;
    PlayerFragment player;
    TrackAdapter adapter;

    @Before
    public void openPlayer() {
        Host.mediaPlayers();
        // The provider is registered before the activity starts, so MediaStore audio queries and
        // inserts land in the in-memory table.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        player = (PlayerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentPlayer);
        adapter = player.trackAdapter;
        activity.findViewById(R.id.enterbutton).performClick();
        // Host.idle steps 400 ms in frame-sized slices, so the page change finishes and the grid
        // has child rows to read.
        Host.idle(400);
    }

    /**
     * Shows the menu for the given visible grid row and returns the latest PopupWindow the
     * application shadow recorded, which is the one just opened.
     */
    PopupWindow openMenu(int row) {
        ((GridView) player.getView().findViewById(R.id.grid)).getChildAt(row).findViewById(R.id.more_options).performClick();
        return shadowOf(activity.getApplication()).getLatestPopupWindow();
    }

    /**
     * Finds a menu item by its title inside the tracks container. Children without a tv_title are
     * skipped, and a missing title fails the test with that title as the message.
     */
    static View item(PopupWindow window, String title) {
        ViewGroup items = window.getContentView().findViewById(R.id.tracks);
        for (int i = 0; i < items.getChildCount(); i++) {
            TextView text = items.getChildAt(i).findViewById(R.id.tv_title);
            if (text != null && text.getText().toString().equals(title)) return items.getChildAt(i);
        }
        throw new AssertionError(title);
    }

    /**
     * The file where saving is expected to put the copy: the track's title string plus ".mp3"
     * under media/audio/ringtones on external storage, so "Track 1" becomes ringtones/Track 1.mp3.
     */
    File copyOf(Track track) {
        return new File(Environment.getExternalStorageDirectory(), "media/audio/ringtones/" + activity.getString(track.getTitleResId()) + ".mp3");
    }

    /**
     * Reads the test media store's rows whose _data path equals the file's absolute path.
     */
    Cursor rowOf(File file) {
        return activity.getContentResolver().query(Audio.Media.EXTERNAL_CONTENT_URI, null, "_data = ?", new String[] {file.getAbsolutePath()}, null);
    }

    @Test
    public void menuMakesTheTrackTheRingtoneAndSharesIt() {
        PopupWindow window = openMenu(0);
        assertTrue(window.isShowing());
        for (String title : new String[] {"Ringtone", "Notification", "Alarm", "Share"}) {
            assertTrue(((android.widget.ImageView) item(window, title).findViewById(R.id.iv_icon)).getDrawable() != null);
        }
        // Clicking Ringtone must close the menu, show the toast and leave a non-empty copy.
        item(window, "Ringtone").performClick();
        assertFalse(window.isShowing());
        assertEquals("Set as ringtone", ShadowToast.getTextOfLatestToast());
        File copy = copyOf(adapter.tracks[0]);
        assertTrue(copy.length() > 0);
        Cursor row = rowOf(copy);
        assertTrue(row.moveToFirst());
        assertEquals(1, row.getInt(row.getColumnIndex(Audio.Media.IS_RINGTONE)));
        assertEquals("Track 1", row.getString(row.getColumnIndex(Audio.Media.TITLE)));
        // The system ringtone setting holds a content URI whose last path segment must equal the
        // _id of the row just written for the copy.
        Uri ringtone = Uri.parse(Settings.System.getString(activity.getContentResolver(), Settings.System.RINGTONE));
        assertEquals(row.getLong(row.getColumnIndex("_id")), Long.parseLong(ringtone.getLastPathSegment()));

        window = openMenu(1);
        // Share on row 1 wraps an ACTION_SEND in a chooser, and its stream must be the
        // android.resource URI of raw s01.
        item(window, "Share").performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.parse("android.resource://midara.talesofprophets.part5/" + R.raw.s01), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void aTouchOutsideOrPausingThePlayerDismissesTheMenu() {
        PopupWindow window = openMenu(0);
        long now = SystemClock.uptimeMillis();
        // ACTION_OUTSIDE sent to the popup's root view reaches the AnchorTouchListener that
        // BasePopup installs as the touch interceptor.
        window.getContentView().getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        assertFalse(window.isShowing());

        window = openMenu(0);
        // With canAutoReturn at 0 the activity stays on the player page while paused, so the
        // dismissal comes from the pause itself and not from leaving the page. The value is reset
        // to 1 afterwards.
        MainActivity.canAutoReturn = 0;
        controller.pause();
        MainActivity.canAutoReturn = 1;
        assertFalse(window.isShowing());
    }

    @Test
    public void menuOpensOnTheRoomierSideWithArrowAndAnimationByPosition() {
        // Row 0 is expected to get the up arrow and the pop-down Right animation.
        PopupWindow window = openMenu(0);
        View content = window.getContentView();
        assertEquals(View.VISIBLE, content.findViewById(R.id.arrow_up).getVisibility());
        assertEquals(View.INVISIBLE, content.findViewById(R.id.arrow_down).getVisibility());
        assertEquals(R.style.Animations_PopDownMenu_Right, window.getAnimationStyle());

        // The previous button is expected to get the down arrow and the pop-up Left style, and the
        // seek bar the pop-up Center style.
        adapter.menu.show(player.previousButton);
        window = shadowOf(activity.getApplication()).getLatestPopupWindow();
        content = window.getContentView();
        assertEquals(View.VISIBLE, content.findViewById(R.id.arrow_down).getVisibility());
        assertEquals(View.INVISIBLE, content.findViewById(R.id.arrow_up).getVisibility());
        assertEquals(R.style.Animations_PopUpMenu_Left, window.getAnimationStyle());

        adapter.menu.show(player.seekBar);
        assertEquals(R.style.Animations_PopUpMenu_Center, shadowOf(activity.getApplication()).getLatestPopupWindow().getAnimationStyle());

        // A second ActionMenu built with 1 reuses the track menu's first two items, and its tracks
        // container must be a vertical LinearLayout with exactly those two children.
        ActionMenu vertical = new ActionMenu(activity, 1);
        vertical.addActionItem(adapter.menu.getActionItem(0));
        vertical.addActionItem(adapter.menu.getActionItem(1));
        vertical.show(player.previousButton);
        ViewGroup items = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tracks);
        assertEquals(2, items.getChildCount());
        assertEquals(android.widget.LinearLayout.VERTICAL, ((android.widget.LinearLayout) items).getOrientation());
    }

    @Test
    public void savingKeepsTheFlagsTheFileHadAndReportsAFailedCopy() {
        // A row already flagged as alarm and music is inserted for the same path first, so saving
        // as a notification must update that row and not add another.
        Track track = adapter.tracks[2];
        File copy = copyOf(track);
        ContentValues earlier = new ContentValues();
        earlier.put("_data", copy.getAbsolutePath());
        earlier.put(Audio.Media.IS_ALARM, 1);
        earlier.put(Audio.Media.IS_MUSIC, 1);
        activity.getContentResolver().insert(Audio.Media.EXTERNAL_CONTENT_URI, earlier);

        // One row remains, with the notification flag now set, the earlier alarm and music flags
        // kept and the ringtone flag at 0.
        assertTrue(adapter.saveAsRingtone(track, RingtoneManager.TYPE_NOTIFICATION));
        Cursor row = rowOf(copy);
        assertEquals(1, row.getCount());
        row.moveToFirst();
        assertEquals(1, row.getInt(row.getColumnIndex(Audio.Media.IS_NOTIFICATION)));
        assertEquals(1, row.getInt(row.getColumnIndex(Audio.Media.IS_ALARM)));
        assertEquals(1, row.getInt(row.getColumnIndex(Audio.Media.IS_MUSIC)));
        assertEquals(0, row.getInt(row.getColumnIndex(Audio.Media.IS_RINGTONE)));

        // The media directory is replaced by a plain file of the same name, so no directory can be
        // made under it. The copy then fails, saving returns false and the memory-card dialog is
        // shown.
        File media = new File(Environment.getExternalStorageDirectory(), "media");
        deleteAll(media);
        assertTrue(media.getParentFile().mkdirs() || media.getParentFile().isDirectory());
        try {
            assertTrue(media.createNewFile());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        assertFalse(adapter.saveAsRingtone(track, RingtoneManager.TYPE_ALARM));
        assertEquals("Could not write to the memory card!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /**
     * Deletes depth first, since File.delete removes a directory only when it is empty. listFiles
     * returns null for a plain file or a missing path, which ends the recursion.
     */
    static void deleteAll(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) deleteAll(child);
        file.delete();
    }
}
