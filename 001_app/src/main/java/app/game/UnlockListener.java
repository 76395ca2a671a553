/*
 * Checks the key typed into the license dialog. A valid key is stored in the settings, saved, and
 * answered with a success message; any other key gets an invalid-license error.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.fentador.desktop.view.look.ErrorDialog;

class UnlockListener implements ActionListener {

    final LicenseDialog dialog;

    UnlockListener(LicenseDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent ae) {
        // get key...
        final String key = dialog.licenseArea.getText();

        // check...
        AbstractTextHandler checker = (AbstractTextHandler) App.getGrantor();
        // isValid is read on the same handler right after handleText, so the result reflects this
        // key.
        checker.handleText(key);
        if (checker.isValid()) {
            // save the license...
            Settings.setLicense(key);
            // Saving right after setting persists the license instead of leaving it only in
            // memory.
            Settings.save();

            // Only the success dialog carries a DismissAndNotifyListener bound to this listener;
            // the error dialog has no follow-up.
            ErrorDialog.show(dialog,
                    Messages.get("title.SuccessfullyUnlocked[i18n]: Successfully Unlocked"),
                    Messages.get("text.SuccessfullyUnlocked[i18n]: The game is now unlocked. You have been granted full access to all the game features.<br><br>Thank you for your support!"),
                    new DismissAndNotifyListener(this));
        } else {
            // report error...
            ErrorDialog.show(dialog, Messages.get("error.LicenseInvalid[i18n]: The license you entered is not valid."));
        }
    }
}
