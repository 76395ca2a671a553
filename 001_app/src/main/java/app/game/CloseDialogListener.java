/*
 * Action listener that hides the license verification dialog and then notifies each of its
 * BooleanListener2 listeners with false, in list order.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseDialogListener implements ActionListener {
    final LicenseVerificationDialog dialog;

    CloseDialogListener(LicenseVerificationDialog verificationDialog) {
        super();
        dialog = verificationDialog;
    }

    public void actionPerformed(ActionEvent event) {
        dialog.setVisible(false);
        for(int i = 0; i < dialog.listeners.size(); i++)
            ((BooleanListener2)dialog.listeners.get(i)).onChanged(false);

    }
}
