/*
 * Runs the audio player screen. It builds eleven tracks, each tied to one slot of a twenty-slot
 * TrackState array, shows them in a grid through TrackAdapter, and owns a single MediaPlayer.
 * playTrack swaps that player for a prepared one from a raw resource, and updateProgress keeps the
 * seek bar in step by posting a PlayerUpdateTask every second while playing. The timer button
 * opens TimerItemsActivity; onActivityResult turns the chosen entry into milliseconds and starts a
 * new SleepCountdownTimer. onDestroy cancels the timer, clears pending progress posts and releases
 * the player.
 */
package midara.talesofprophets.part5.fragments;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import midara.talesofprophets.part5.R;
import midara.talesofprophets.part5.activities.MainActivity;
import midara.talesofprophets.part5.activities.TimerItemsActivity;
import midara.talesofprophets.part5.adapters.TrackAdapter;
import midara.talesofprophets.part5.models.Track;
import midara.talesofprophets.part5.models.TrackState;

@SuppressLint("NewApi")
@TargetApi(9)
public class PlayerFragment extends android.support.v4.app.Fragment
{
    private View rootView;

    private GridView trackGrid;

    public TrackAdapter trackAdapter;

    /**
     * Created empty in onCreateView and replaced by each playTrack call; the methods here use it
     * without a null check, so they need onCreateView to have run first.
     */
    private MediaPlayer mediaPlayer;

    public Button playStopButton;

    ImageView playingIcon;

    public Button stopButton;
    private CountDownTimer countDown;
    /**
     * Built while timerMillis is still 0; a real countdown is created later in onActivityResult
     * from the chosen duration.
     */
    SleepCountdownTimer timer = new SleepCountdownTimer(this, this.timerMillis, 1000);
    public Button timerButton;
    public Button settingsButton;
    public Button previousButton;
    public Button repeatButton;
    public Button nextButton;
    public SeekBar seekBar;
    private final Handler progressHandler = new Handler();
    private static int timerSet = 0;
    private Track[] tracks;
    /**
     * Only the first eleven slots are passed to tracks.
     */
    TrackState[] trackStates;
    int timerChoice;
    /**
     * Holds the raw resource id passed to playTrack, not a grid position.
     */
    int playingTrackId;
    public int repeatMode;
    /**
     * Chosen sleep time in ms: 0 means no timer, 1 marks the "--:--" choice, and any other value
     * is counted down.
     */
    private long timerMillis;
    /**
     * Static, so it holds the last index of the most recently built list; with eleven tracks it is
     * 10.
     */
    public static int lastTrackIndex = 0;
    /**
     * Set to "pause" after a pause and "stop" otherwise; updateProgress reads it to choose between
     * rewinding and keeping the position once playback is not running.
     */
    String playState = "stop";
    TextView timeText;
    private String fallbackUrl = "http//:placeholder.example";
    NumberPicker numberPicker;

    /**
     * Must run after mediaPlayer is assigned, because the seek bar's maximum is taken from that
     * player's duration.
     */
    private void initSeekBar() {

        playStopButton = (Button) rootView.findViewById(R.id.ButtonPlayStop);
        playStopButton.setBackgroundResource(R.drawable.button_selector_play);
        seekBar = (SeekBar) rootView.findViewById(R.id.seekBar);
        seekBar.setMax(mediaPlayer.getDuration());
        seekBar.setOnTouchListener(new ControlsTouchListener(this));
    }

    /**
     * When starting, it calls updateProgress, because the one-second progress posts stop being
     * scheduled once the player is not playing.
     */
    final void togglePlayPause() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playStopButton.setBackgroundResource(R.drawable.play);
            playState = "pause";
        } else if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            updateProgress();
            playStopButton.setBackgroundResource(R.drawable.pause);
            playState = "stop";
        }
    }

    /**
     * Request code 1 matches the only case that onActivityResult handles.
     */
    final void openTimerPicker() {
        if (mediaPlayer != null) {
            Intent intent = new Intent(getActivity(), TimerItemsActivity.class);
            startActivityForResult(intent, 1);
        }
    }

    /**
     * Seek bar progress is in milliseconds, since playTrack sets its maximum to the duration.
     * Moves made while not playing are ignored.
     */
    void seekTo(View view) {

        if (mediaPlayer.isPlaying()) {
            SeekBar seekBar = (SeekBar) view;
            mediaPlayer.seekTo(seekBar.getProgress());
        }
    }

    /**
     * Uses pause plus seekTo(0) rather than stop, so the player can be started again without a new
     * prepare. It also cancels the sleep timer and turns looping off.
     */
    public void stopPlayback() {
        mediaPlayer.pause();
        mediaPlayer.seekTo(0);
        timer.cancel();
        timeText.setText("00:00");
        seekBar.setProgress(0);
        mediaPlayer.setLooping(false);
        playStopButton.setBackgroundResource(R.drawable.play);
    }

     public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        rootView = inflater.inflate(R.layout.fragment_player, container, false);

        // The states are built first because each Track constructor takes one.
        trackStates = new TrackState[20];

        for (int i = 0; i < trackStates.length; i++) {
            trackStates[i] = new TrackState();
        }
        tracks = new Track[]{
        new Track(0, R.string.s1, R.raw.s00, R.drawable.s1, trackStates[0]),
        new Track(1, R.string.s2, R.raw.s01, R.drawable.s1, trackStates[1]),
        new Track(2, R.string.s3, R.raw.s02, R.drawable.s1, trackStates[2]),
        new Track(3, R.string.s4, R.raw.s03, R.drawable.s1, trackStates[3]),
        new Track(4, R.string.s5, R.raw.s04, R.drawable.s1, trackStates[4]),
        new Track(5, R.string.s6, R.raw.s05, R.drawable.s1, trackStates[5]),
        new Track(6, R.string.s7, R.raw.s06, R.drawable.s1, trackStates[6]),
        new Track(7, R.string.s8, R.raw.s07, R.drawable.s1, trackStates[7]),
        new Track(8, R.string.s9, R.raw.s08, R.drawable.s1, trackStates[8]),
        new Track(9, R.string.s10, R.raw.s09, R.drawable.s1, trackStates[9]),
        new Track(10, R.string.s11, R.raw.s10, R.drawable.s1, trackStates[10])
        };

        // With the eleven tracks above this gives 10.
        lastTrackIndex = tracks.length - 1;

        trackAdapter = new TrackAdapter(getActivity(), R.layout.row, tracks, this,
                (MainActivity) getActivity());

        settingsButton = (Button)rootView.findViewById(R.id.settings);
        AdView mAdView = (AdView) rootView.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        trackGrid = (GridView) rootView.findViewById(R.id.grid);
        trackGrid.setAdapter(trackAdapter);
        // An idle player, so that initSeekBar and the release in playTrack have an object before
        // any track is picked.
        mediaPlayer = new MediaPlayer();
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/digital_7.ttf");
        timeText = (TextView)rootView.findViewById(R.id.TimeTextView);
        stopButton = (Button)rootView.findViewById(R.id.media_stop);
        stopButton.setOnClickListener(new ReleaseClickListener(this));
        timeText.setText("00:00");
        timeText.setTypeface(font);
        timerMillis = 0L;
        timerButton = (Button)rootView.findViewById(R.id.button_set_timer);
        nextButton = (Button)rootView.findViewById(R.id.buttonnext);
        previousButton = (Button)rootView.findViewById(R.id.buttonprevious);
        repeatButton = (Button)rootView.findViewById(R.id.buttonrepeat);
        playingIcon = (ImageView)rootView.findViewById(R.id.is_playing);
        timerButton.setOnClickListener(new ResetClickListener(this));
        settingsButton.setOnClickListener(new TabSelectClickListener(this));
        timerSet = 1;

        if (countDown != null) {
            countDown.cancel();
            countDown.start();
        }

        initSeekBar();
        repeatMode = 0;
        repeatButton.setOnClickListener(new RepeatButtonListener(this));
        numberPicker = new NumberPicker(getActivity());
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only request code 1 is handled, and only with RESULT_OK; a cancelled picker leaves the
        // timer and text as they were.
        switch (requestCode) {
            case 1:
                Context context = getActivity();
                if (resultCode == Activity.RESULT_OK) {
                    // Entries 0 to 6 map to 30 s, 1, 5, 10, 15, 30 and 60 minutes. For example,
                    // entry 2 gives 5 × 60 × 1000 = 300000 ms and the text "05:00". Entry 7 gives
                    // the 1 ms marker, and entry 8 or any other value turns the timer off.
                    timerChoice = data.getIntExtra("time", 0);
                    switch(timerChoice) {
                        case 0:
                            // Each case cancels the running countdown first, so it cannot go on
                            // ticking once it is replaced.
                            timer.cancel();
                            timeText.setText("00:30");
                            timerMillis = 30000L;
                            timerButton.setBackgroundResource(R.drawable.timer_actif);
                            break;
                        case 1:
                            timer.cancel();
                            timeText.setText("01:00");
                            timerMillis = 60000L;
                            timerButton.setBackgroundResource(R.drawable.timer_actif);
                            break;
                        case 2:
                            timer.cancel();
                            timeText.setText("05:00");
                            timerMillis = 300000L;
                            timerButton.setBackgroundResource(R.drawable.timer_actif);
                            break;
                        case 3:
                            timer.cancel();
                            timeText.setText("10:00");
                            timerMillis = 600000L;
                            timerButton.setBackgroundResource(R.drawable.timer_actif);
                            break;
                        case 4:
                            timer.cancel();
                            timeText.setText("15:00");
                            timerMillis = 900000L;
                            timerButton.setBackgroundResource(R.drawable.timer_actif);
                            break;
                        case 5:
                            timer.cancel();
                            timeText.setText("30:00");
                            timerMillis = 1800000L;
                            timerButton.setBackgroundResource(R.drawable.timer_actif);
                            break;
                        case 6:
                            timer.cancel();
                            timeText.setText("60:00");
                            timerMillis = 3600000L;
                            timerButton.setBackgroundResource(R.drawable.timer_actif);
                            break;
                        case 7:
                            timer.cancel();
                            timeText.setText("--:--");
                            timerMillis = 1L;
                            timerButton.setBackgroundResource(R.drawable.timer_actif);
                            break;
                        case 8:
                            timer.cancel();
                            timeText.setText("00:00");
                            timerMillis = 0L;
                            timerButton.setBackgroundResource(R.drawable.timer_inactif);
                            break;
                        default:
                            timer.cancel();
                            timeText.setText("00:00");
                            timerMillis = 0L;
                            timerButton.setBackgroundResource(R.drawable.timer_inactif);
                            break;
                    }

                    if (mediaPlayer != null) {
                        // The new timer uses the chosen duration with a one-second tick.
                        timer = new SleepCountdownTimer(this, timerMillis, 1000L);

                        // With no duration, looping is turned off and no countdown starts.
                        if (timerMillis == 0) {
                            mediaPlayer.setLooping(false);
                        } else if (timerMillis == 1L) {
                            // 1 ms marks the "no limit" choice: no countdown is started
                            timer.cancel();
                            timeText.setText("--:--");
                        } else {
                            // Only durations other than 0 and 1 ms get a running countdown.
                            timer.start();
                        }
                    } else if (mediaPlayer == null) {
                        Toast.makeText(context, "No mediaplayer", Toast.LENGTH_SHORT).show();
                    }
                    // Set after any accepted choice, including turning the timer off.
                    MainActivity.canAutoReturn = 1;
                }
                break;
            }
        }

         /**
          * Copies the current position into the seek bar. While the player is playing, it posts a
          * PlayerUpdateTask after 1000 ms; otherwise the two branches below either rewind to the
          * start (state "stop") or keep the paused position (state "pause").
          */
         public void updateProgress() {

        seekBar.setProgress(mediaPlayer.getCurrentPosition());

        if (mediaPlayer.isPlaying()) {
            PlayerUpdateTask playerUpdate = new PlayerUpdateTask(this);
            progressHandler.postDelayed(playerUpdate, 1000);
        }
        if (!mediaPlayer.isPlaying() && playState == "stop") {
            mediaPlayer.pause();
            mediaPlayer.seekTo(0);
            playStopButton.setBackgroundResource(R.drawable.play);
            seekBar.setProgress(0);
            System.out.println("TEST 1");
        }
        if (!mediaPlayer.isPlaying() && playState == "pause") {
            mediaPlayer.pause();
            playStopButton.setBackgroundResource(R.drawable.play);
            seekBar.setProgress(mediaPlayer.getCurrentPosition());
            System.out.println("TEST 2");
        }
    }

    /**
     * The argument is a raw resource id, not a track index. The old player is stopped if it is
     * playing, then released.
     */
    public void playTrack(int resourceToPlay) {
        this.playingTrackId = resourceToPlay;
        // The old player is released whether or not it was playing, so only one player holds audio
        // resources at a time.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.release();

       // MediaPlayer.create returns an already prepared player, which is why start can follow
       // directly.
       mediaPlayer = MediaPlayer.create(this.getActivity(), resourceToPlay);
        mediaPlayer.start();
        // The maximum is reset to the new track's length so that progress values in ms stay in
        // range.
        seekBar.setMax(mediaPlayer.getDuration());
        updateProgress();
        // New touch and click listeners are installed on every call, replacing the ones set in
        // initSeekBar.
        seekBar.setOnTouchListener(new VisibilityTouchListener(this));
        playStopButton.setBackgroundResource(R.drawable.pause);
        playStopButton.setOnClickListener(new OptionClickListener(this));
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onPause()
    {
        super.onPause();

        try {
            // Any exception, such as the adapter's menu not existing yet, is ignored so that
            // onPause always finishes.
            if (this.trackAdapter.menu.state == 1)
            {
                this.trackAdapter.menu.dismiss();
            }
        } catch (Exception exception) {}
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        timer.cancel();
        // A null token removes every pending PlayerUpdateTask, so none of them runs against the
        // player released next.
        progressHandler.removeCallbacksAndMessages(null);
        mediaPlayer.release();
    }
}
