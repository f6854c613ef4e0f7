package midara.talesofprophets.part5.adapters;

import android.media.MediaPlayer;
import android.view.animation.AnimationUtils;

import midara.talesofprophets.part5.R;
import midara.talesofprophets.part5.models.Track;
import midara.talesofprophets.part5.models.TrackViewHolder;

/**
 * Picks what plays next when a track ends, according to the mode stored in the fragment's
 * repeatMode field: 0 stops, 1 plays the next track, 2 repeats, 3 plays a random track.
 */
class CompletionListener implements MediaPlayer.OnCompletionListener
{
	final TrackAdapter adapter;
	final TrackViewHolder holder;

	CompletionListener(TrackAdapter adapter,TrackViewHolder holder)
	{
		this.adapter=adapter;
		this.holder=holder;
	}

	@Override
	public void onCompletion(MediaPlayer mp)
	{
		switch (adapter.playerFragment.repeatMode) {
			case 0:
				// No repeat option: when the track ends, stop and rewind it
				adapter.playerFragment.getMediaPlayer().pause();
				adapter.playerFragment.getMediaPlayer().seekTo(0);
				adapter.playerFragment.playStopButton.setBackgroundResource(R.drawable.play);
				adapter.playerFragment.seekBar.setProgress(0);

				break;
			case 1:

				// Wraps around: after lastTrackIndex, playback goes back to index 0.
				adapter.currentIndex = adapter.currentIndex + 1;
				if (adapter.currentIndex > adapter.playerFragment.lastTrackIndex) {
					// play first song
					adapter.currentIndex = 0;
				}
				adapter.playerFragment.getMediaPlayer().setLooping(false);
				Track track = adapter.tracks[adapter.currentIndex];
				adapter.playerFragment.playTrack(track.getRawResId());
				holder.getNowPlaying().setText(adapter.context.getString(track.getTitleResId()));
				holder.getNowPlaying().startAnimation(AnimationUtils.loadAnimation(adapter.context, R.anim.scroltextview));
				track.getState().setIndicatorResId(R.anim.wave_animation);
				track.getState().setPlaying(1);
				track.getState().setTextColorResId(R.color.music_playing_text);
				// In this method the new track's state is set before resetTrackView. That reset
				// only clears currentTrack, which still holds the old track at this point.
				adapter.resetTrackView();
				adapter.currentTrack = track;


				break;
			case 2:
				// repeat song which is currently playing

				Track track2 = adapter.tracks[adapter.currentIndex];
				adapter.playerFragment.playTrack(track2.getRawResId());
				// Set on the new player that playTrack made, so the track keeps looping
				adapter.playerFragment.getMediaPlayer().setLooping(true);
				adapter.currentIndex = track2.getIndex();
				System.out.println("TITLE    : " + adapter.context.getString(track2.getTitleResId()) + " " + adapter.currentIndex);
				holder.getNowPlaying().setText(adapter.context.getString(track2.getTitleResId()));

				break;
			case 3:

				// play a random track

				adapter.currentIndex = TrackAdapter.randomBetween(0, adapter.playerFragment.lastTrackIndex);
				adapter.playerFragment.getMediaPlayer().setLooping(false);
				Track track3 = adapter.tracks[adapter.currentIndex];
				adapter.playerFragment.playTrack(track3.getRawResId());
				holder.getNowPlaying().setText(adapter.context.getString(track3.getTitleResId()));
				holder.getNowPlaying().startAnimation(AnimationUtils.loadAnimation(adapter.context, R.anim.scroltextview));
				// Cleared first, as the random pick may be the track that just ended.
				adapter.resetTrackView();
				track3.getState().setIndicatorResId(R.anim.wave_animation);
				track3.getState().setPlaying(1);
				track3.getState().setTextColorResId(R.color.music_playing_text);
				adapter.currentTrack = track3;


				break;

		}
	}
}
