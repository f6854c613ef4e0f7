/*
 * On click, gets the hosting MainActivity from the PlayerFragment and asks it to slide right.
 */
package midara.talesofprophets.part5.fragments;

import android.view.View;

import midara.talesofprophets.part5.activities.MainActivity;

class TabSelectClickListener implements View.OnClickListener {

	final PlayerFragment fragment;
	TabSelectClickListener(PlayerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		// The cast requires the fragment's activity to be a MainActivity.
		MainActivity activity = ((MainActivity) fragment.getActivity());
		// Slides back to page 0, the entry page.
		activity.slideToPageRight(0);

	}

}
