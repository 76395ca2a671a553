package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HideWindowListener implements ActionListener {
    final PopupDialog dialog;

    HideWindowListener(PopupDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Only hides the dialog, so it can be shown again later.
     */
    public void actionPerformed(ActionEvent e) {
        dialog.setVisible(false);
    }
}
