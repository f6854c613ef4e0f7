/*
 * Binds an array of tracks to list rows and wires each row and the player controls to the listener
 * classes that drive playback. getView fills a row from its track's state, rebuilds the options
 * menu and re-registers the completion, next and previous listeners with that row's holder. The
 * listeners share playMode, currentIndex and currentTrack, calling resetTrackView to clear the old
 * track before changing currentTrack. saveAsRingtone copies a track's raw audio to external
 * storage and registers it in the media store as a ringtone, notification or alarm.
 */
package midara.talesofprophets.part5.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.AnimationDrawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.Random;

import midara.talesofprophets.part5.R;
import midara.talesofprophets.part5.activities.MainActivity;
import midara.talesofprophets.part5.models.Track;
import midara.talesofprophets.part5.models.TrackViewHolder;
import midara.talesofprophets.part5.popup.ActionItem;
import midara.talesofprophets.part5.popup.ActionMenu;
import midara.talesofprophets.part5.fragments.PlayerFragment;

public class TrackAdapter extends ArrayAdapter implements Serializable {

    /**
     * Both ends are inclusive: for min 0 and max 4, nextInt(5) gives 0 to 4 and adding min keeps
     * that range.
     */
    public static int randomBetween(int min, int max) {
        return new Random().nextInt(max - min + 1) + min;
    }

    Context context;
    int layoutResId;
    PlayerFragment playerFragment;

    /**
     * Stays 0 until a list row is tapped; the next and previous listeners only change track once
     * it is 1.
     */
    int playMode = 0;
    Track[] tracks = null;
    /**
     * Starts as a new Track rather than null, since resetTrackView reads its state before any
     * track has played.
     */
    Track currentTrack = new Track();
    /**
     * Position in tracks of the track playing; the listeners index tracks with it, so it has to
     * stay within 0 to lastTrackIndex.
     */
    int currentIndex;

    private MainActivity activity;
    /**
     * Replaced on every getView call, so the options listener of any row opens the menu built
     * last.
     */
    public ActionMenu menu;

    public TrackAdapter(Context context, int layoutResourceId, Track[] tracks, PlayerFragment fragment, MainActivity activity) {
        super(context, layoutResourceId, tracks);
        this.layoutResId = layoutResourceId;
        this.context = context;
        this.tracks = tracks;
        this.playerFragment=fragment;
        this.activity=activity;
    }

    private void showMessage(String message) {
        new AlertDialog.Builder(context).setMessage(message).show();
    }

    /**
     * Clears the playing indicator, the playing flag and the highlight colour on the current
     * track, then redraws the list. It must still point at the old track when it runs, and a
     * caller that marks the same track again does so after this call.
     */
    public void resetTrackView() {
        this.currentTrack.getState().setIndicatorResId(R.drawable.ic_empty);
        this.currentTrack.getState().setPlaying(0);
        this.currentTrack.getState().setTextColorResId(R.color.music_not_playing_text);

        this.notifyDataSetChanged();
    }

    /**
     * Returns true only after the file is copied, its media-store row is replaced and the system
     * default for the type is set; either failure shows an alert and returns false.
     */
    boolean saveAsRingtone(Track track, int type) {
        // Opened outside the try, so the finally block can close it on every path that leaves the
        // copy.
        InputStream in = context.getResources().openRawResource(track.getRawResId());
        System.out.println("RESOURCE ID : " + track.getRawResId());

        File dst = null;
        OutputStream out = null;
        try {
            System.out.println("RESOURCE ID : " + track.getRawResId());
            // Copy the raw resource into the public ringtones folder
            dst = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/media/audio/ringtones/", String.format("%s.mp3", context.getString(track.getTitleResId())));
            // Creates the ringtones folder if missing, since the FileOutputStream below fails when
            // the parent folder does not exist.
            File dir = dst.getParentFile();
            Log.w("dir", dir.getAbsolutePath());
            if (!dir.exists()) {
                dir.mkdirs();
            }
            System.out.println("test3");
            out = new FileOutputStream(dst);
            // Copies in 1024-byte chunks until read returns -1 at the end of the stream; for a
            // 2500-byte file that is writes of 1024, 1024 and 452 bytes.
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            in.close();
            out.close();
        } catch (Exception e) {
            Log.w("error", e.getMessage());
            showMessage("Could not write to the memory card!");
            return false;
        } finally {
            try {
                in.close();
                if (out != null) out.close();
            } catch (IOException e) {
            }
        }

        Uri mediaUri = Audio.Media.getContentUriForPath(dst.getAbsolutePath());
        String[] resultSet = {Audio.Media.DATA, Audio.Media.IS_RINGTONE, Audio.Media.IS_ALARM, Audio.Media.IS_MUSIC, Audio.Media.IS_NOTIFICATION};
        Cursor c = context.getContentResolver().query(mediaUri, resultSet, MediaStore.MediaColumns.DATA + " = \"" + dst.getAbsolutePath() + "\"", null, null);

        String isring = null;
        String isalarm = null;
        String isnotification = null;
        String ismusic = null;

        // If several rows match, the flags of the last one win; with no row all four stay null and
        // read as false below.
        while (c.moveToNext()) {
            isring = c.getString(c.getColumnIndex(Audio.Media.IS_RINGTONE));
            isalarm = c.getString(c.getColumnIndex(Audio.Media.IS_ALARM));
            isnotification = c.getString(c.getColumnIndex(Audio.Media.IS_NOTIFICATION));
            ismusic = c.getString(c.getColumnIndex(Audio.Media.IS_MUSIC));
        }
        c.close();

        // Keep the flags already stored for this file and add the requested type
        boolean is_ring = isring != null && isring.equals("1");
        boolean is_alarm = isalarm != null && isalarm.equals("1");
        boolean is_notification = isnotification != null && isnotification.equals("1");
        boolean is_music = ismusic != null && ismusic.equals("1");

        // Only the three RingtoneManager types set a flag; any other type leaves the stored flags
        // as they were.
        switch (type) {
            case RingtoneManager.TYPE_RINGTONE:
                is_ring = true;
                break;
            case RingtoneManager.TYPE_NOTIFICATION:
                is_notification = true;
                break;
            case RingtoneManager.TYPE_ALARM:
                is_alarm = true;
                break;
        }

        try {
            ContentValues cv = new ContentValues();
            cv.put(MediaStore.MediaColumns.DATA, dst.getAbsolutePath());
            cv.put(MediaStore.MediaColumns.TITLE, context.getString(track.getTitleResId()));
            cv.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
            cv.put(Audio.Media.ARTIST, "SoundBoard");
            cv.put(Audio.Media.IS_RINGTONE, is_ring);
            cv.put(Audio.Media.IS_NOTIFICATION, is_notification);
            cv.put(Audio.Media.IS_ALARM, is_alarm);
            cv.put(Audio.Media.IS_MUSIC, is_music);
            // Deletes any row for the same path before inserting, so saving the same track again
            // leaves one row carrying the merged flags.
            context.getContentResolver().delete(mediaUri, MediaStore.MediaColumns.DATA + " = \"" + dst.getAbsolutePath() + "\"", null);
            Uri newUri = context.getContentResolver().insert(mediaUri, cv);
            RingtoneManager.setActualDefaultRingtoneUri(context, type, newUri);
            return true;
        } catch (Exception e) {
            Log.w("error", e.getMessage());
            showMessage("Unable to set audio");
        }
        return false;
    }

    @Override

    public View getView(int pos, View convertView, ViewGroup parent) {
        View row = convertView;
        Track data = tracks[pos];

        TrackViewHolder holder = null;
        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResId, parent, false);
            // The now-playing text view is taken from the activity, not the row, so every holder
            // updates the same view.
            holder = new TrackViewHolder((ImageView) row.findViewById(R.id.imgIcon),
                    (ImageView) row.findViewById(R.id.more_options),
                    (RelativeLayout)row.findViewById(R.id.musiclayout), (TextView)row.findViewById(R.id.textview1),
                    (TextView) activity.findViewById(R.id.music_playing),
                    (LinearLayout)row.findViewById(R.id.Layout_isplaying));
            row.setTag(holder);
        } else {
            holder = (TrackViewHolder) row.getTag();
        }

        holder.getTitle().setText(data.getTitleResId());
        // Sets the row background to the track's indicator, ic_empty or wave_animation; the
        // playing branch below casts it to AnimationDrawable and starts it.
        holder.getPlayingLayout().setBackgroundResource(data.getState().getIndicatorResId());

        if (data.getState().getPlaying() == 1) {
            AnimationDrawable frameAnimation =
                    (AnimationDrawable) holder.getPlayingLayout().getBackground();
            frameAnimation.start();

            this.notifyDataSetChanged();
        }

        holder.getTitle().setTextColor(activity.getResources().getColor(data.getState().getTextColorResId()));
        // Rebuilt for every row with item ids 1 to 4, which MenuItemListener matches to ringtone,
        // notification, alarm and share.
        menu = new ActionMenu(activity, 0);
        ActionItem ringtone = new ActionItem(1, context.getString(R.string.ringtone), context.getResources().getDrawable(R.drawable.ringtone));
        ActionItem notification = new ActionItem(2, context.getString(R.string.notification), context.getResources().getDrawable(R.drawable.notification));
        ActionItem alarm = new ActionItem(3, context.getString(R.string.alarm), context.getResources().getDrawable(R.drawable.alarm));
        ActionItem share = new ActionItem(4, context.getString(R.string.shareTrack), context.getResources().getDrawable(R.drawable.share_track));

        menu.addActionItem(ringtone);
        menu.addActionItem(notification);
        menu.addActionItem(alarm);
        menu.addActionItem(share);

        // From here each getView call also replaces the completion, next and previous listeners,
        // so they act through the holder of the row bound last; the now-playing view in every
        // holder is the same, so any row serves.
        holder.getMoreOptions().setOnClickListener(new OptionsClickListener(this,data));

        // Play Button Event
        holder.getMusicLayout().setOnClickListener(new PlayClickListener(this,data,holder));

        // Completion Event
        playerFragment.getMediaPlayer().setOnCompletionListener(new CompletionListener(this,holder));
        // Next Button Event
        playerFragment.nextButton.setOnClickListener(new NextClickListener(this,holder));
        // Previous Button Event
        playerFragment.previousButton.setOnClickListener(new PreviousClickListener(this,holder));


        holder.getIcon().setImageResource(data.iconResId);

        System.out.println("POSITION_LAST : " + pos);

        return row;

    }


}
