/*
 * Starts a tapped list row's track and makes it the adapter's current one. Setting playMode to 1
 * is what unlocks the next and previous buttons, and currentIndex is taken from the track so later
 * steps count from it.
 */
package midara.talesofprophets.part5.adapters;

import android.view.View;
import android.view.animation.AnimationUtils;

import midara.talesofprophets.part5.R;
import midara.talesofprophets.part5.models.Track;
import midara.talesofprophets.part5.models.TrackViewHolder;

class PlayClickListener implements View.OnClickListener
{
	final TrackAdapter adapter;
	final Track track;
	final TrackViewHolder holder;

	PlayClickListener(TrackAdapter adapter,Track track,TrackViewHolder holder)
	{
		this.adapter=adapter;
		this.track=track;
		this.holder=holder;
	}

	@Override
	public void onClick(View clickedView)
	{
		adapter.playMode = 1;
		adapter.playerFragment.playTrack(track.getRawResId());
		adapter.currentIndex=track.getIndex();
		System.out.println("TITLE    : "+adapter.context.getString(track.getTitleResId())+" "+adapter.currentIndex);
		this.holder.getNowPlaying().setText(adapter.context.getString(track.getTitleResId()));
		this.holder.getNowPlaying().startAnimation(AnimationUtils.loadAnimation(adapter.context, R.anim.scroltextview));
		// Clears the old current track's highlight before marking this one, so tapping the track
		// already playing leaves it marked.
		adapter.resetTrackView();
		track.getState().setIndicatorResId(R.anim.wave_animation);
		track.getState().setPlaying(1);
		track.getState().setTextColorResId(R.color.music_playing_text);
		adapter.currentTrack = track;
		System.out.println("CLIP ID : " + adapter.currentTrack.getIndex());
	}
}
