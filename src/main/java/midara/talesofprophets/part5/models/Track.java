package midara.talesofprophets.part5.models;

import java.io.Serializable;

/**
 * A single track.
 */
public class Track implements Serializable {

    private int id = 0;
    private int total = 0;
    private int remaining = 0;
  
	/**
	 * iconResId is public and may change after construction; id, total and remaining are fixed once
	 * built.
	 */
	public int iconResId = 0;

    
    public TrackState appearance;

    public int getRawResId() {
        return remaining;
    }

    public int getTitleResId() {
        return total;
    }

    public int getIndex() {
        return id;
    }


    /**
     * Gives a fresh TrackState, so appearance is non-null here; the other constructor keeps
     * whatever is passed, null included.
     */
    public Track() {
        this.id = 0; // ID
        this.iconResId = 0;
        this.total = 0;
        this.remaining = 0;
        appearance = new TrackState();
    }


    public TrackState getState() {
		return appearance;
	}


	public Track(int id, int total, int remaining, int iconResId, TrackState appearance) {
        this.id = id;
        this.iconResId = iconResId;
        this.total = total;
        this.remaining = remaining;
        this.appearance = appearance;
    }
}
