/*
 * Passes every touch on its view to PlayerFragment.seekTo and returns false, so the view can still
 * handle the event.
 */
package midara.talesofprophets.part5.fragments;

import android.view.MotionEvent;
import android.view.View;

class VisibilityTouchListener implements View.OnTouchListener {
	
	final PlayerFragment fragment;
	
	VisibilityTouchListener(PlayerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent e) {
		fragment.seekTo(v);
		return false;
	}

}
