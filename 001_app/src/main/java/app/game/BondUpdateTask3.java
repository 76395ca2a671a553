package app.game;

import java.util.logging.Level;

class BondUpdateTask3 extends BackgroundTask {
    final FriendCheckListener dialog;

    BondUpdateTask3(FriendCheckListener listener) {
        super();
        this.dialog = listener;
    }

    @Override
    public Object compute() {
        // perform change...
        try {
            DataAccessor dap = App.getGame().getClanBondControl();
            // The checkbox state at the time the task runs decides the operation: checked adds
            // the account as a friend, unchecked removes it.
            if (dialog.panel.friendCheckBox.isSelected()) {
                // add...
                dap.addFriend(dialog.panel.account);
                return null;
            } else {
                // remove...
                dap.removeFriend(dialog.panel.account);
                return null;
            }
        } catch (Exception e) {
            // Failures are only logged, and the result is null either way, so the return value
            // does not show success.
            ProfilePanel.logger.log(Level.WARNING, "Cannot update bond info: " + ((e != null) ? e.getMessage() : "null"));
            return null;
        }
    }
}
