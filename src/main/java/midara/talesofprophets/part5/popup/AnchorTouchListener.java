/*
 * Dismisses the popup's window when a touch is reported as outside it and consumes that event; any
 * other touch returns false so it passes on.
 */
package midara.talesofprophets.part5.popup;

import android.view.MotionEvent;
import android.view.View;

/**
 * Listener for popup window's dismiss when touching out side
 *
 */
class AnchorTouchListener implements View.OnTouchListener 
{
	/**
	 * the PopUp
	 */
    final BasePopup popup;

    /**
     * Constroctor
     */
    AnchorTouchListener(BasePopup aPopup) 
    {
        this.popup = aPopup;
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event) 
    {
	    boolean res = false;

	    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) 
	    {
	    	popup.popupWindow.dismiss();
	    	res = true;
	    }
        return res;
    }
}
