package midara.talesofprophets.part5.fragments;

import android.view.View;

import midara.talesofprophets.part5.activities.MainActivity;

class PlayButtonListener implements View.OnClickListener {
	
	final Entree entree;
	
	PlayButtonListener(Entree entree) {
		this.entree = entree;
	}

	@Override
	public void onClick(View view) {
		// If the enter ad is ready it is shown instead of navigating; otherwise slide to the player page.
		if (entree.enterAd.isLoaded()) {
			entree.enterAd.show();
		} else {

			((MainActivity) entree.getActivity()).slideToPageLeft(1);
		}
	}

}
