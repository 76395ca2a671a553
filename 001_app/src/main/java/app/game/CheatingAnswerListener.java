/*
 * Handles the answer of a yes/no dialog for a cheating check. YES shows a warning over the owner's
 * main window, and NO opens an account registration dialog.
 */
package app.game;

import com.fentador.desktop.view.look.Choice;
import com.fentador.desktop.view.look.DialogResultListener;
import com.fentador.desktop.view.look.ErrorDialog;

class CheatingAnswerListener implements DialogResultListener {

    final CheatingCheckAction owner;

    CheatingAnswerListener(CheatingCheckAction owner) {
        this.owner = owner;
    }

    public void onResult(Choice choice) {
        // Any Choice other than YES or NO falls through both branches and does nothing.
        if (choice == Choice.YES) {
            ErrorDialog.showWarning(this.owner.mainWindow, Messages.get("title.NoCheating[i18n]: No Cheating!"), Messages.get("text.NoCheatingInfo[i18n]: Please again note that cheating is not tolerated in the game. We will find you and you will get <b>banned</b> from the game. We have a dedicated team of cheat investigators standing by at all times."));
        } else if (choice == Choice.NO) {
            AccountRegistrationDialog dialog = new AccountRegistrationDialog(this.owner.mainWindow);
            dialog.setVisible(true);
        }
    }

}
