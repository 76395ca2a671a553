/*
 * A close handler for a LicenseDialog that hides the dialog and then reports false to the
 * callbacks registered on it.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogCloseListener2 implements ActionListener {
    final LicenseDialog owner;

    DialogCloseListener2(LicenseDialog owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.setVisible(false);
        // The size is read again on each pass, and every entry must be a BooleanCallback or the
        // cast throws.
        for (int listenerIndex = 0; listenerIndex < owner.listeners.size(); listenerIndex++) {
            ((BooleanCallback) owner.listeners.get(listenerIndex)).onResult(false);
        }
    }
}
