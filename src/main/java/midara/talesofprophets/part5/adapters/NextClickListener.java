/*
 * Steps playback one track forward when the player's next button is pressed, wrapping from the
 * last track to the first. It acts only once a list row has set the adapter's playMode to 1;
 * before that it shows a hint toast. Each branch plays the track, shows its title, marks it as
 * playing and makes it the adapter's current track.
 */
package midara.talesofprophets.part5.adapters;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import midara.talesofprophets.part5.R;
import midara.talesofprophets.part5.models.Track;
import midara.talesofprophets.part5.models.TrackViewHolder;

class NextClickListener implements View.OnClickListener
{
	final TrackAdapter adapter;
	final TrackViewHolder holder;

	NextClickListener(TrackAdapter adapter,TrackViewHolder holder)
	{
		this.adapter=adapter;
		this.holder=holder;
	}

	public void onClick(View v)
	{
		if (adapter.playMode == 1) {
			// With lastTrackIndex 4, index 3 moves on to track 4, while index 4 takes the else
			// branch and wraps to track 0.
			if (adapter.currentIndex < adapter.playerFragment.lastTrackIndex) {
				Track track = adapter.tracks[adapter.currentIndex + 1];
				adapter.playerFragment.playTrack(track.getRawResId());
				holder.getNowPlaying().setText(adapter.context.getString(track.getTitleResId()));
				holder.getNowPlaying().startAnimation(AnimationUtils.loadAnimation(adapter.context, R.anim.scroltextview));
				track.getState().setIndicatorResId(R.anim.wave_animation);
				track.getState().setPlaying(1);
				track.getState().setTextColorResId(R.color.music_playing_text);
				// Runs before currentTrack is replaced, since resetTrackView clears the track that
				// currentTrack still points at.
				adapter.resetTrackView();
				adapter.currentTrack = track;

				adapter.currentIndex = adapter.currentIndex + 1;
			} else {
				adapter.currentIndex = 0;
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
