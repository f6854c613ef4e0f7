package midara.talesofprophets.part5.fragments;

import android.view.View;

import midara.talesofprophets.part5.activities.MainActivity;

class ResetClickListener implements View.OnClickListener {
	final PlayerFragment fragment;
	ResetClickListener(PlayerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Cleared while the picker is open, so pausing for it keeps the player page.
		MainActivity.canAutoReturn = 0;
		fragment.openTimerPicker();

	}

}
