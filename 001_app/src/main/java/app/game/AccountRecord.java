/*
 * Holds account details for one owner: an id, the owning player, email, status clock, nickname,
 * country and timezone. Only status and country can be read back through this class; every other
 * field is only written through its setter.
 */
package app.game;

public class AccountRecord {

    private long accountId;
    private Player2 owner;
    private String email;
    private Clock status;
    private String nickname;
    private String country;
    private String timezone;

    public AccountRecord() {

    }

    public void setAccountId(long id) { this.accountId = id; }
    public void setOwner(Player2 owner) { this.owner = owner; }
    public Clock getStatus() {
        return status;
    }
    public void setStatus(Clock status) {
        this.status = status;
    }
    public void setEmail(String email) {
        this.email = email;
    }
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
    public String getCountry() {
        return country;
    }
    public void setCountry(String country) {
        this.country = country;
    }
    public void setTimezone(String timezone) { this.timezone = timezone; }
}
