package midara.talesofprophets.part5.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
* Set button click listener
*
*/
class SetClickListener implements android.view.View.OnClickListener
{
    final TimerItemsActivity activity;

    /**
     * Vytvori novy click listener
     * @param act aktivita s výberom času
     */
    SetClickListener(TimerItemsActivity act) 
    {
        this.activity = act;
    }
   
    @Override
    public void onClick(View v) 
    {
    	Intent intent = new Intent();
		// "time" is the wheel index, not a duration: 0 means "30 sec" and 8 means "Disable".
		intent.putExtra("time", activity.selectedTime);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
    }
}
