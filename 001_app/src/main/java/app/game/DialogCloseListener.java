package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the dialog and notifies its listeners.
 */
class DialogCloseListener implements ActionListener {

    final ApplicationSetupDialog dialog;

    DialogCloseListener(ApplicationSetupDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Closing marks the first-time setup as done and saves it before hiding the dialog and
     * notifying its listeners in order.
     */
    public void actionPerformed(ActionEvent ae) {
        // user has set this up now...
        Settings.setFirstTimeSetup(true);
        Settings.save();

        // make the dialog invisible
        this.dialog.setVisible(false);

        // then, notify the closing...
        for (int i = 0; i < dialog.listeners.size(); i++) {
            ((Callback3) dialog.listeners.get(i)).run();
        }
    }
}
