/*
 * Action handler that hides the given titled dialog without disposing it, so the same dialog can
 * be shown again later.
 */
package app.game;

import java.awt.event.ActionEvent;
import com.fentador.desktop.view.look.TitledDialog;
import java.awt.event.ActionListener;

class HideWindowListener implements ActionListener {
    final TitledDialog dialog;

    HideWindowListener(TitledDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        dialog.setVisible(false);
    }
}
