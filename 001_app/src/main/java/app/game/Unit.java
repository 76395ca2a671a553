/*
 * Holds a long amount and a label, defaulting to 0 and null, with accessors for the amount and a
 * setter for the label.
 */
package app.game;

public class Unit {

    //
    // Member variables
    //

    private long amount;
    private String label;

    //
    // Constructors
    //

    public Unit() {
        this(0, null);
    }

    public Unit(long amount, String label) {
        this.amount = amount;
        this.label = label;
    }

    //
    // Getter and setter
    //

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
