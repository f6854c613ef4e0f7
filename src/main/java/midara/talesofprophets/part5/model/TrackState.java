package midara.talesofprophets.part5.model;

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
    int flags = 0;
    int textColor = R.color.music_not_playing_text;

    /**
	 * @return the iconRes
	 */
	public int getIconRes() {
		return iconRes;
	}

	/**
	 * @param iconRes the iconRes to set
	 */
	public void setIconRes(int iconRes) {
		this.iconRes = iconRes;
	}

	/**
	 * @return the flags
	 */
	public int getFlags() {
		return flags;
	}

	/**
	 * @param flags the flags to set
	 */
	public void setFlags(int flags) {
		this.flags = flags;
	}

	/**
	 * @return the textColor
	 */
	public int getTextColor() {
		return textColor;
	}

	/**
	 * @param textColor the textColor to set
	 */
	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}

}
