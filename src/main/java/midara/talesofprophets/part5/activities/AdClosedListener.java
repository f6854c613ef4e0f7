package midara.talesofprophets.part5.activities;

/**
 * Event when the adds are closed
 *
 */
class AdClosedListener extends com.google.android.gms.ads.AdListener
{
    final MainActivity mainActivity;

    /**
     * Constructs AdClosedListener
     * @param activity the main activity
     */
    AdClosedListener(MainActivity activity) {
        super();
        this.mainActivity = activity;
    }
    
    @Override
    public void onAdClosed()
    {
    	// Reload the ad
    	mainActivity.loadAdRequest();
    	// Requests the next ad before showing the exit dialog, so a later back press on page 0 has
    	// one.
    	mainActivity.showExitDialog();
    }
}
