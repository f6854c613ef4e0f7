package midara.talesofprophets.part5.models;

import midara.talesofprophets.part5.R;

/**
 * Describes the current visual appearance of a Track.
 */
public class TrackState {

    /**
     * iconRes and textColor are resource IDs, not drawables or color values; resolve them through
     * Resources before use.
     */
    int iconRes = R.drawable.ic_empty;
    int playing = 0;
    int textColor = R.color.music_not_playing_text;

    /**
	 * @return the iconRes
	 */
	public int getIndicatorResId() {
		return iconRes;
	}

	/**
	 * @param iconRes the iconRes to set
	 */
	public void setIndicatorResId(int iconRes) {
		this.iconRes = iconRes;
	}

	/**
	 * @return the playing
	 */
	public int getPlaying() {
		return playing;
	}

	/**
	 * @param playing the playing to set
	 */
	public void setPlaying(int playing) {
		this.playing = playing;
	}

	/**
	 * @return the textColor
	 */
	public int getTextColorResId() {
		return textColor;
	}

	/**
	 * @param textColor the textColor to set
	 */
	public void setTextColorResId(int textColor) {
		this.textColor = textColor;
	}

}
