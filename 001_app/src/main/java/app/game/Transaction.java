package app.game;

/**
 * Plain holder of a player id, a name, the notification flags and a second flag set as BitFlags;
 * values are stored as given, null included.
 */
public class Transaction {

    private long playerId;
    private String name;
    private BitFlags notificationFlags;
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

    public BitFlags getSecondaryColor() {
        return secondaryColor;
    }

    public void setSecondaryColor(BitFlags secondaryColor) {
        this.secondaryColor = secondaryColor;
    }

    /** The notification settings (StateCodes bits). */
    public BitFlags getNotificationFlags() {
        return notificationFlags;
    }

    public void setNotificationFlags(BitFlags notificationFlags) {
        this.notificationFlags = notificationFlags;
    }
}
