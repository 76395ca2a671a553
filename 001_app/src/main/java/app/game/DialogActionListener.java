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
     * Applies first and then closes the dialog.
     */
    public void actionPerformed(ActionEvent event) {
        controller.apply();
        dialog.closeDialog();
    }
}
