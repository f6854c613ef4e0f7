/*
 * On click, shows the Entree's share ad if it has loaded, and otherwise calls shareApp directly.
 */
package midara.talesofprophets.part5.fragments;

import android.view.View;

class ToggleOrStopListener implements View.OnClickListener {

	final Entree entree;

	ToggleOrStopListener(Entree entree) {
		this.entree = entree;
	}

	@Override
	public void onClick(View v) {
		if (entree.shareAd.isLoaded()) {
			entree.shareAd.show();
		} else {
			entree.shareApp();
		}

	}

}
