/*
 * Handles an account reply: a non-null account starts a BondUpdateTask2, and the panel's
 * onFriendAdded is called either way, null included.
 */
package app.game;

class AccountChangeListener implements PacketHandler {

    final AddFriendListener owner;

    AccountChangeListener(AddFriendListener owner) {
        this.owner=owner;
    }

    @Override
    public void accept(Player2 account) {
        if (account!=null) {
            new BondUpdateTask2(this, account).start();
        }

        owner.panel.onFriendAdded(account);
    }
}
