/*
 * Sleep timer that writes the time left as mm:ss into the PlayerFragment's time text on each tick.
 * When it runs out, it shows 00:00, stops playback and sets the timer button back to its inactive
 * image.
 */
package midara.talesofprophets.part5.fragments;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.CountDownTimer;

import java.util.concurrent.TimeUnit;

import midara.talesofprophets.part5.R;

@SuppressLint("NewApi")
@TargetApi(9)
public class SleepCountdownTimer extends CountDownTimer {

	final PlayerFragment fragment;
	
	public SleepCountdownTimer(PlayerFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }
	
	@Override
    public void onFinish() {
        fragment.timeText.setText("00:00");   
        fragment.stopPlayback();
        fragment.timerButton.setBackgroundResource(R.drawable.timer_inactif);
    }

    @SuppressLint("NewApi")
	@TargetApi(9)
	@Override
    public void onTick(long millisecs) {       
       // Hours are dropped, so only minutes within the hour and seconds within the minute show.
       // For example, 3,725,000 ms is 62 min minus 60, giving 2, and 3725 s minus 3720, giving 5,
       // so the text reads 02:05.
       String hms = String.format("%02d:%02d", 
    		    TimeUnit.MILLISECONDS.toMinutes(millisecs) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisecs)),
    		    TimeUnit.MILLISECONDS.toSeconds(millisecs) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisecs)));
		fragment.timeText.setText(hms);
    }
}
