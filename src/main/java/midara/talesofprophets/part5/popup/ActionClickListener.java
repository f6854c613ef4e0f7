package midara.talesofprophets.part5.popup;

import android.view.View;

/**
 * Click listener for the item in the action's list.
 *
 */
class ActionClickListener implements View.OnClickListener 
{
	/**
	 * Pop up reference
	 */
    final ActionMenu popup;
    /**
     * Position of action.
     */
    final int position;
    /**
     * Id of action
     */
    final int actionId;

    /**
     * Costructs a ActionClickListener. 
     * @param apopup the popup window
     * @param pos the position of the clicked item
     * @param actId the action id of the clicked item
     */
    ActionClickListener(ActionMenu apopup, int pos, int actId) 
    {
        this.popup = apopup;
        this.position = pos;
        this.actionId = actId;
    }
    
    @Override
    public void onClick(View v) 
    {
    	// The callback runs before the menu may dismiss below.
    	if (popup.actionListener != null) 
    	{
    		popup.actionListener.onActionSelected(popup, position, actionId);
    	}
    	
    	// Items are disabled by default, so every click dismisses; dismissPending is set first so
    	// onDismiss skips the dismiss listener.
    	if (!popup.getActionItem(position).isEnabled()) 
    	{
    		popup.dismissPending = true;
    		popup.dismiss();   		
    	}
    }
}
