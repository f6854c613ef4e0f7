/*
 * Supplies the timer wheel in TimerItemsActivity with nine fixed text labels, which the base
 * adapter draws into the country_name text view of each country_layout row.
 */
package midara.talesofprophets.part5.activities;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

import midara.talesofprophets.part5.R;

/**Adapter for timer wheel labels.
*
*/
class TimeWheelAdapter extends AbstractWheelTextAdapter {    
	final TimerItemsActivity activity;
    
    // Time labels
    private String timeLabels[] =
    	{"30 sec", "1 min", "5 min", "10 min",
    	"15 min", "30 min", "1 h", "Unlimited", "Disable"};
    

    protected TimeWheelAdapter(TimerItemsActivity activity, Context context) 
    {
        super(context, R.layout.country_layout, 0);
        this.activity = activity;
        setItemTextResource(R.id.country_name);
    }

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) 
    {
        return super.getItem(index, cachedView, parent);
    }

    @Override
    public int getItemsCount() 
    {
        // The wheel has positions 0 to 8, one per label; TimerItemsActivity keeps the chosen
        // position as selectedTime, so for example 2 means "5 min".
        return timeLabels.length;
    }

    @Override
    protected CharSequence getItemText(int index) 
    {
        // No bounds check; index must lie in 0..8.
        return timeLabels[index];
    }
}
