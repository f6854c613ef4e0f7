/*
 * Forwards each touch on its view to PlayerFragment.seekTo, passing along the touched view.
 */
package midara.talesofprophets.part5.fragments;

import android.view.MotionEvent;
import android.view.View;

class ControlsTouchListener implements View.OnTouchListener {
	
	final PlayerFragment fragment;

	ControlsTouchListener(PlayerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		fragment.seekTo(view);
		// Returns false so the view still gets the event.
		return false;
	}

}
