/*
 * Lets the user pick a timer length from a cyclic wheel and hands it back to the caller. A
 * WheelScrollListener copies the wheel's current index into selectedTime on each change, the Set
 * button returns that index as the "time" extra with RESULT_OK, and Cancel finishes without
 * setting any result.
 */
package midara.talesofprophets.part5.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import kankan.wheel.widget.WheelView;

import midara.talesofprophets.part5.R;

public class TimerItemsActivity extends Activity {
    
   /**
    * Selected time
    */
    int selectedTime;
    
	boolean scrolling = false;

    /**
     * Button to set time
     */
    Button setButton;
    
    /**
     * Button to cancle time setting
     */
    Button cancelButton;

    /**
     * Called when activity is first created
     */
	@Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
              
        setContentView(R.layout.cities_layout);
        // setting activity layout title
        String modalTitle = getString(R.string.modal_name);
        setTitle(modalTitle);
        WheelView timeWheel = (WheelView) findViewById(R.id.country);
        // Three rows are visible and the wheel is cyclic, so scrolling past "Disable" wraps around
        // to "30 sec".
        timeWheel.setVisibleItems(3);
        timeWheel.setCyclic(true);
        timeWheel.setViewAdapter(new TimeWheelAdapter(this, this));  
        
        // setting on wheel changed listener
        timeWheel.addChangingListener(new WheelScrollListener(this, timeWheel));
        // Starts the wheel on index 1, the "1 min" label.
        timeWheel.setCurrentItem(1);
        setButton = (Button) findViewById(R.id.button_set);
        cancelButton = (Button) findViewById(R.id.button_cancel);
        cancelButton.setOnClickListener(new CancelClickListener(this));

        setButton.setOnClickListener(new SetClickListener(this));
    }
	

}
