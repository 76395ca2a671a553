package app.game;

import java.io.Serializable;

/**
 * Rank and points of a ranking entry.
 *
 */
public abstract class RankedScore implements Serializable {

    // attributes
    private int rank;
    /**
     * A float score, so ties and small differences are subject to float precision.
     */
    private float points; // ranking score

    
    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public float getPoints() {
        return points;
    }

    public void setPoints(float points) {
        this.points = points;
    }

    
} // RankedScore
