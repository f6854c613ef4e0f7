package midara.talesofprophets.part5.activities;

import android.view.View;

/**
* Cancel button click listener
*
*/
class CancelClickListener implements android.view.View.OnClickListener
{
    final TimerItemsActivity activity ;

    /**
     * Vytvori novy click listener
     * @param act aktivita s výberom času
     */
    CancelClickListener(TimerItemsActivity act) 
    {
        this.activity = act;
    }
    
    @Override
    public void onClick(View v) 
    {
    	// Finishes without setResult, so the caller gets RESULT_CANCELED and no "time" extra.
    	activity.finish();
    }
}
