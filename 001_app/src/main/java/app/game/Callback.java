/*
 * One-method callback through which a Proposal is handed to a receiver.
 */
package app.game;

public interface Callback {

    public void accept(Proposal proposal);
}
