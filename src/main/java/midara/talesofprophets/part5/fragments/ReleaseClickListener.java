/*
 * Click listener that stops playback on its PlayerFragment whenever the view it is attached to is
 * clicked.
 */
package midara.talesofprophets.part5.fragments;

import android.view.View;

class ReleaseClickListener implements View.OnClickListener {
	final PlayerFragment fragment;

	ReleaseClickListener(PlayerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.stopPlayback();
	}

}
