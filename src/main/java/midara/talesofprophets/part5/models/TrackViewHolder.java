/*
 * Bundles the six views of one track row; the constructor sets them once and getters hand them
 * back under names that differ from the fields.
 */
package midara.talesofprophets.part5.models;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TrackViewHolder {

	ImageView iconView;
    ImageView badgeView;
    RelativeLayout container;
    TextView titleView, subtitleView;
    LinearLayout footer;

	public TrackViewHolder(ImageView iconView, ImageView badgeView, RelativeLayout container, TextView titleView, TextView subtitleView, LinearLayout footer) {
		this.iconView = iconView;
		this.badgeView = badgeView;
		this.container = container;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
		this.footer = footer;
	}

	public ImageView getIcon() {
		return iconView;
	}

	/**
	 * Returns badgeView.
	 */
	public ImageView getMoreOptions() {
		return badgeView;
	}

	public RelativeLayout getMusicLayout() {
		return container;
	}

	public TextView getTitle() {
		return titleView;
	}

	/**
	 * Returns subtitleView.
	 */
	public TextView getNowPlaying() {
		return subtitleView;
	}

	/**
	 * Returns footer.
	 */
	public LinearLayout getPlayingLayout() {
		return footer;
	}

}
