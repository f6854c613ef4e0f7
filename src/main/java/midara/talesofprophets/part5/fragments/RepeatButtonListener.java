/*
 * Each click advances the PlayerFragment's repeat mode and sets the repeat button's background to
 * the matching drawable.
 */
package midara.talesofprophets.part5.fragments;

import android.view.View;

import midara.talesofprophets.part5.R;

class RepeatButtonListener implements View.OnClickListener {
	final PlayerFragment fragment;

	RepeatButtonListener(PlayerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		
		// Wraps from 3 back to 0, keeping the mode in 0..3: 2 becomes 3, then 3 becomes 0.
		if (fragment.repeatMode == 3) {
			fragment.repeatMode = 0;
		} else {
			fragment.repeatMode++;
		}
		// Modes map to drawables: 0 no_repeat, 1 repeat_all, 2 repeat_one, 3 shuffle.
		if (fragment.repeatMode == 0)
			fragment.repeatButton.setBackgroundResource(R.drawable.no_repeat);
		if (fragment.repeatMode == 1)
			fragment.repeatButton.setBackgroundResource(R.drawable.repeat_all);
		if (fragment.repeatMode == 2)
			fragment.repeatButton.setBackgroundResource(R.drawable.repeat_one);
		if (fragment.repeatMode == 3)
			fragment.repeatButton.setBackgroundResource(R.drawable.shuffle);
		System.out.println("STATUS_REAPEAT_BUTTON : " + fragment.repeatMode);
	}

}
