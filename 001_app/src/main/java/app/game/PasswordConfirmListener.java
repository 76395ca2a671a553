/*
 * Runs when the password prompt closes. On OK it stores the entered text as the owner's password
 * and then calls joinTourney; any other choice does nothing.
 */
package app.game;

import com.fentador.desktop.view.look.Choice;
import com.fentador.desktop.view.look.DialogResultListener;
import com.fentador.desktop.view.look.ErrorDialog;

class PasswordConfirmListener
implements DialogResultListener {
    final TourneyJoinListener joinListener;
    final ErrorDialog dialog;

    PasswordConfirmListener(TourneyJoinListener tourneyJoinListener, ErrorDialog errorDialog) {
        this.joinListener = tourneyJoinListener;
        this.dialog = errorDialog;
    }

    public void onResult(Choice result) {
        if (result == Choice.OK) {
            // The password is set first so that joinTourney runs with it.
            this.joinListener.owner.password = this.dialog.getInput();
            this.joinListener.owner.joinTourney();
        }
    }
}
