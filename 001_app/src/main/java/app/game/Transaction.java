package app.game;

/**
 * Plain holder of a player id, a name and two colours as BitFlags; values are stored as given,
 * null included.
 */
public class Transaction {

    private long playerId;
    private String name;
    private BitFlags primaryColor;
    private BitFlags secondaryColor;

    public long getPlayerId() {
        return playerId;
    }

    public void setPlayerId(long playerId) {
        this.playerId = playerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BitFlags getPrimaryColor() {
        return primaryColor;
    }

    public void setPrimaryColor(BitFlags primaryColor) {
        this.primaryColor = primaryColor;
    }

    public BitFlags getSecondaryColor() {
        return secondaryColor;
    }

    public void setSecondaryColor(BitFlags secondaryColor) {
        this.secondaryColor = secondaryColor;
    }

    /** The first flag set holds the notification settings (StateCodes). */
    public BitFlags getOptions() {
        return primaryColor;
    }

    public BitFlags getNotificationFlags() {
        return primaryColor;
    }

    public void setFlags(BitFlags flags) {
        this.primaryColor = flags;
    }
}
