/*
 * A button handler that first asks the controller to stop the intro music and then has the dialog
 * open the credits.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ConfirmActionListener3 implements ActionListener {
    final Dialog dialog;
    final Controller2 controller;

    ConfirmActionListener3(Controller2 controller, Dialog dialog) {
        this.controller = controller;
        this.dialog = dialog;
    }

    /**
     * Stops the intro music, then opens the credits.
     */
    public void actionPerformed(ActionEvent e) {
        controller.stopIntroMusic();
        dialog.openCredits();
    }
}
