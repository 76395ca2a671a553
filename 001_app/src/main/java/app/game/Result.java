/*
 * A record pairing a Player2 account with a rank and a timestamp, sortable by time.
 */
package app.game;

/**
 * Identity and order depend on timestamp alone; rank and account play no part in equals,
 * hashCode or compareTo.
 */
public class Result
implements Comparable {
    private long rank;
    private Player2 account;
    private long timestamp;

    public long getRank() {
        return this.rank;
    }

    public void setRank(long rank) {
        this.rank = rank;
    }

    public Player2 getAccount() {
        return this.account;
    }

    public void setAccount(Player2 account) {
        this.account = account;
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
        // Folds the high 32 bits into the low ones, as Long.hashCode does, so equal timestamps
        // give equal hashes.
        return (int)(this.timestamp ^ this.timestamp >>> 32);
    }

    /**
     * The argument is cast to Result, so a non-Result throws ClassCastException and a null throws
     * NullPointerException.
     */
    public int compareTo(Object o) {
        long thisValue = this.timestamp;
        long otherValue = ((Result)o).timestamp;
        // An explicit three-way comparison avoids the overflow that subtracting two longs could
        // cause. For example, 5 against 9 gives -1.
        return thisValue < otherValue ? -1 : (thisValue == otherValue ? 0 : 1);
    }
}
