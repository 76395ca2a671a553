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
     * Calls getRightEdge on the controller before opening the dialog's help. The returned value is
     * discarded.
     */
    public void actionPerformed(ActionEvent e) {
        controller.getRightEdge();
        dialog.openHelp();
    }
}
