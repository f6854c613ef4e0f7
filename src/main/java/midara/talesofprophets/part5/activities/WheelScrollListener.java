package midara.talesofprophets.part5.activities;

import kankan.wheel.widget.WheelView;

/**
 * Wheel changed listener
 *
 */
class WheelScrollListener implements kankan.wheel.widget.OnWheelChangedListener {
    final TimerItemsActivity activity;
    final WheelView country;

    /**
     * Vytvori wheel changed listener
     * @param act aktivita s výberom času
     * @param wCountry koliesko s časmi
     */
    WheelScrollListener(TimerItemsActivity act, WheelView wCountry) 
    {
        this.activity = act;
        country = wCountry;
    }

    @Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// Reads the wheel's current item rather than newValue, and skips the update while
		// activity.scrolling is true.
		if (!activity.scrolling)
			activity.selectedTime = country.getCurrentItem();		
	}
}
