/*
 * Steps playback one track back when the player's previous button is pressed, wrapping from the
 * first track to the one at lastTrackIndex. Like the next button it waits until a list row has set
 * playMode to 1, and shows a hint toast before then. Each branch plays the chosen track, shows its
 * title in the now-playing view and makes it the adapter's current track.
 */
package midara.talesofprophets.part5.adapters;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import midara.talesofprophets.part5.R;
import midara.talesofprophets.part5.models.Track;
import midara.talesofprophets.part5.models.TrackViewHolder;

class PreviousClickListener implements View.OnClickListener
{
	final TrackAdapter adapter;
	final TrackViewHolder holder;

	PreviousClickListener(TrackAdapter adapter,TrackViewHolder holder)
	{
		this.adapter=adapter;
		this.holder=holder;
	}

	public void onClick(View v) {
		System.out.println("data[pos - 2] : ");
		if (adapter.playMode == 1) {
			// At index 0 the check fails and playback wraps to lastTrackIndex; at index 2 it plays
			// track 1.
			if (adapter.currentIndex - 1 >= 0) {
				Track track = adapter.tracks[adapter.currentIndex - 1];
				adapter.playerFragment.playTrack(track.getRawResId());
				holder.getNowPlaying().setText(adapter.context.getString(track.getTitleResId()));
				holder.getNowPlaying().startAnimation(AnimationUtils.loadAnimation(adapter.context, R.anim.scroltextview));
				track.getState().setIndicatorResId(R.anim.wave_animation);
				track.getState().setPlaying(1);
				track.getState().setTextColorResId(R.color.music_playing_text);
				// Called while currentTrack is still the old track, so that track's highlight is
				// the one cleared.
				adapter.resetTrackView();
				adapter.currentTrack = track;

				adapter.currentIndex = adapter.currentIndex - 1;

			} else {
				adapter.currentIndex = adapter.playerFragment.lastTrackIndex;
				Track track = adapter.tracks[adapter.currentIndex];
				adapter.playerFragment.playTrack(track.getRawResId());
				holder.getNowPlaying().setText(adapter.context.getString(track.getTitleResId()));
				holder.getNowPlaying().startAnimation(AnimationUtils.loadAnimation(adapter.context, R.anim.scroltextview));
				track.getState().setIndicatorResId(R.anim.wave_animation);
				track.getState().setPlaying(1);
				track.getState().setTextColorResId(R.color.music_playing_text);
				adapter.resetTrackView();
				adapter.currentTrack = track;
			}
		} else {
			Toast.makeText(adapter.context, adapter.context.getString(R.string.first_time_next_previous), Toast.LENGTH_SHORT).show();
		}
	}
}
