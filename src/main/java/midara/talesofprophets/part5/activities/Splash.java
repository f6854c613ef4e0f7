/*
 * Shows a full-screen splash with a running frame animation, then hands off to MainActivity:
 * onCreate builds the view and schedules a SplashToMainRunnable, which starts the main screen with
 * a slide transition and finishes this activity.
 */
package midara.talesofprophets.part5.activities;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.ImageView;

import midara.talesofprophets.part5.R;

public class Splash extends Activity
{

	/**
	 * Method is used to schedule main activity start.
	 */
	private void scheduleMainStart()
	{
		Handler handler = new Handler();
		// Posts the switch 2500 ms ahead on a Handler tied to the calling thread's looper, so
		// run() executes on that same thread.
		handler.postDelayed(new SplashToMainRunnable(this), 2500L);		
	}   
	
	/**
	 * Left empty without calling super, so Back does nothing while the splash waits.
	 */
	@Override
	public void onBackPressed()
	{
	}	

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.ly_splash_screen);
		
		//set animation drawable to loader
		ImageView loader = (ImageView)findViewById(R.id.loader);
		loader.setBackgroundResource(R.drawable.loader_animation);
		AnimationDrawable frameAnimation = (AnimationDrawable) loader.getBackground(); 
		frameAnimation.start();
		scheduleMainStart(); // schedule main activity start
	}	
}
