package midara.talesofprophets.part5.model;

import java.io.Serializable;

/**
 * A single track.
 */
public class Track implements Serializable {

    private int id = 0;
    private int total = 0;
    private int remaining = 0;
  
	/**
	 * mode is public and may change after construction; id, total and remaining are fixed once
	 * built.
	 */
	public int mode = 0;

    
    public TrackState appearance;

    public int getRemaining() {
        return remaining;
    }

    public int getTotal() {
        return total;
    }

    public int getId() {
        return id;
    }


    /**
     * Gives a fresh TrackState, so appearance is non-null here; the other constructor keeps
     * whatever is passed, null included.
     */
    public Track() {
        this.id = 0; // ID
        this.mode = 0;
        this.total = 0;
        this.remaining = 0;
        appearance = new TrackState();
    }


    public TrackState getAppearance() {
		return appearance;
	}


	public Track(int id, int total, int remaining, int mode, TrackState appearance) {
        this.id = id;
        this.mode = mode;
        this.total = total;
        this.remaining = remaining;
        this.appearance = appearance;
    }
}
