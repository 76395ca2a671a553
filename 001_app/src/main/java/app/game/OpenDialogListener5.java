/*
 * On each action event, starts a new LicenseGenerationTask for the license code panel, so every
 * click launches its own task.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenDialogListener5 implements ActionListener {
    final LicenseCodePanel owner;

    OpenDialogListener5(LicenseCodePanel panel) {
        super();
        this.owner = panel;
    }

    public void actionPerformed(ActionEvent e) {
        // start the task...
        new LicenseGenerationTask(this, owner).start();
    }
}
