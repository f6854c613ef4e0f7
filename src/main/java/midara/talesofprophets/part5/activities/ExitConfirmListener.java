package midara.talesofprophets.part5.activities;

import android.content.DialogInterface;

/**
 * Dialogový manažér pri vypínaní aplikácie.
 *
 */
class ExitConfirmListener implements android.content.DialogInterface.OnClickListener
{
    final MainActivity activity;

    /**
     * Vytvorí objekt ExitConfirmListener
     * @param act hlavná aktivita
     */
    ExitConfirmListener(MainActivity act) 
    {
        this.activity = act;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) 
    {
    	activity.finish();
    	// System.exit ends the process after finish(), so static state like canAutoReturn starts
    	// over next launch.
    	System.exit(0);
    }
}
