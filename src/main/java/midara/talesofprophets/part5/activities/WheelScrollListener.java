package midara.talesofprophets.part5.activities;

import kankan.wheel.widget.WheelView;

/**
 * Wheel changed listener
 *
 */
class WheelScrollListener implements kankan.wheel.widget.OnWheelChangedListener {
    final TimerItemsActivity activity;
    final WheelView timeWheel;

    /**
     * Vytvori wheel changed listener
     * @param act aktivita s výberom času
     * @param timeWheel koliesko s časmi
     */
    WheelScrollListener(TimerItemsActivity act, WheelView timeWheel) 
    {
        this.activity = act;
        this.timeWheel = timeWheel;
    }

    @Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// Reads the wheel's current item rather than newValue, and skips the update while
		// activity.scrolling is true.
		if (!activity.scrolling)
			activity.selectedTime = timeWheel.getCurrentItem();		
	}
}
