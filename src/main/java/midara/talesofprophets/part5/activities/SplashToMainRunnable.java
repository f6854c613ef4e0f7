package midara.talesofprophets.part5.activities;

import android.content.Intent;

import midara.talesofprophets.part5.R;

/**
 * Runnable vytovrený počas switch-u splash screen to main screen
 *
 */
class SplashToMainRunnable implements Runnable
{
	/**
	 * Referencia na Splash screen
	 */
    final Splash splash;

    /**
     * Vytvorí novú inštanciu Runnable vláskna.
     * @param splash Referencia na splash
     */
    SplashToMainRunnable(Splash splash) 
    {
        this.splash = splash;
    }

    /**
     * Spustenie hlavnej obrazovky.
     */
    @Override
    public void run() 
    {
            Intent mainScreenIntent = new Intent(splash, MainActivity.class);
            splash.startActivity(mainScreenIntent);
            // overridePendingTransition must follow startActivity to animate this switch; finish()
            // keeps back from returning to the splash.
            splash.overridePendingTransition(R.anim.slide_in_left_activities, R.anim.slide_out_left_activities);
            splash.finish();
    }
}
