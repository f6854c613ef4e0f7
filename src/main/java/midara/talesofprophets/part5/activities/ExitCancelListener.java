package midara.talesofprophets.part5.activities;

import android.content.DialogInterface;

/**
 * Dialogový manažér pri zrušení vypínania apliácie.
 *
 */
class ExitCancelListener implements android.content.DialogInterface.OnClickListener
{
    final MainActivity activity;

    /**
     * Vytvorí ExitCancelListener
     * @param act hlavná aktivita
     */
    ExitCancelListener(MainActivity act) 
    {
        this.activity = act;
    }
    
    /**
     * Empty body: the dialog closes itself on a button click, so the current page stays shown.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) 
    {    	
    }
}
