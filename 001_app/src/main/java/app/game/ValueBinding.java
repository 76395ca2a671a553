package app.game;

/**
 * Holds an account, a session and an amount. Only the amount can be read back.
 */
public class ValueBinding {

    private Player2 account;
    private TagRef session;
    private double amount;

    public void setAccount(Player2 account) {
        this.account=account;
    }

    public void setSession(TagRef session) {
        this.session=session;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount=amount;
    }
    
}
