/*
 * Click listener whose only job is toggling play and pause on the PlayerFragment it was built
 * with.
 */
package midara.talesofprophets.part5.fragments;

import android.view.View;

class OptionClickListener implements View.OnClickListener {
	final PlayerFragment fragment;

	OptionClickListener(PlayerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.togglePlayPause();
	}

}
