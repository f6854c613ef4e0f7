package midara.talesofprophets.part5.fragments;

import android.view.View;

import midara.talesofprophets.part5.activities.MainActivity;

class ToggleButtonListener implements View.OnClickListener {
	final Entree entree;

	ToggleButtonListener(Entree entree) {
		this.entree = entree;
	}

	@Override
	public void onClick(View v) {
		// If the quit ad is ready it is shown first and its close shows the exit dialog.
		if (entree.quitAd.isLoaded()) {
			entree.quitAd.show();
		} else {
			((MainActivity) entree.getActivity()).showExitDialog();
		}

	}

}
