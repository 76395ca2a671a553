/*
 * Action listener tying one Controller2 to one Dialog, both fixed at construction, so a single
 * button press acts on the controller first and the dialog second.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogActionListener implements ActionListener {

    final Dialog dialog;
    final Controller2 controller;

    DialogActionListener(Controller2 controller, Dialog dialog) {
        this.controller = controller;
        this.dialog = dialog;
    }

    /**
     * Stops the intro music, then opens the settings.
     */
    public void actionPerformed(ActionEvent event) {
        controller.stopIntroMusic();
        dialog.openSettings();
    }
}
