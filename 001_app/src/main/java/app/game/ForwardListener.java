/*
 * Passes each accepted Proposal straight to onUpdate on its owner's owner.
 */
package app.game;

class ForwardListener implements Callback {

    final ForwardMessageListener owner;

    ForwardListener(ForwardMessageListener owner) {
        this.owner = owner;
    }

    @Override public void accept(Proposal transaction) {
        owner.owner.onUpdate(transaction);
    }
}
