/*
 * Opens the shared options menu at the tapped view, first pointing its action listener at this
 * row's track so the chosen action applies to it.
 */
package midara.talesofprophets.part5.adapters;

import android.view.View;

import midara.talesofprophets.part5.models.Track;

class OptionsClickListener implements View.OnClickListener
{
	final TrackAdapter adapter;
	final Track track;

	OptionsClickListener(TrackAdapter adapter,Track track)
	{
		this.adapter=adapter;
		this.track=track;
	}

	@Override
	public void onClick(View v)
	{
		adapter.menu.setActionListener(new MenuItemListener(this));
		adapter.menu.show(v);
		adapter.menu.setAnimStyle(5);
	}
}
