package app.game;

/**
 * Mutable holder of an account, a tag and a double value; only the value can be read back here.
 */
public class ValueBinding {

    private Player2 account;
    private TagRef session;
    private double amount;

    public void setAccount(Player2 account) {
        this.account=account;
    }

    public void setTag(TagRef session) {
        this.session=session;
    }

    public double getValue() {
        return amount;
    }

    public void setValue(double amount) {
        this.amount=amount;
    }
    
}
