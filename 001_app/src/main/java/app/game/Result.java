package app.game;

/**
 * Identity and order depend on timestamp alone; turnNumber and state play no part in equals,
 * hashCode or compareTo.
 */
public class Result
implements Comparable {
    private long turnNumber;
    private Player2 state;
    private long timestamp;

    public void setTurnNumber(long turnNumber) {
        this.turnNumber = turnNumber;
    }

    public Player2 getState() {
        return this.state;
    }

    public void setState(Player2 state) {
        this.state = state;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (o != null) {
            if (o instanceof Result) {
                Result other = (Result)o;
                return this.timestamp == other.timestamp;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit timestamp into 32 bits, the same way Long.hashCode does.
        return (int)(this.timestamp ^ this.timestamp >>> 32);
    }

    /**
     * Throws ClassCastException for an argument that is not a Result.
     */
    public int compareTo(Object o) {
        long thisValue = this.timestamp;
        long otherValue = ((Result)o).timestamp;
        return thisValue < otherValue ? -1 : (thisValue == otherValue ? 0 : 1);
    }
}
