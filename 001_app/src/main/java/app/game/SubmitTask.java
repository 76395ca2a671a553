/*
 * Leaves the target's game in the background and reports the outcome. compute returns null on
 * success or the caught exception, and onFinished then either cancels the target or shows an error
 * dialog whose text is the exception message looked up through Messages.
 */
package app.game;

import java.awt.Component;

import com.fentador.desktop.view.look.AsyncDialogHost;
import com.fentador.desktop.view.look.ErrorDialog;

class SubmitTask extends AsyncDialogHost {

    final DialogOpenListener owner;

    SubmitTask(DialogOpenListener owner, Component parent) {
        super(parent);
        this.owner = owner;
    }

    @Override
    public Object compute() {
        try {
            Event game = owner.target.getRealm();
            // The realm found by the event's id must be a GameMessenger, or the cast throws; that
            // exception is then caught and reported like any other.
            GameMessenger service = (GameMessenger) App.getGame().getRealm(game.getId());
            service.leaveGame(owner.target.getSettings()); // leave the game...
            return null;
        } catch (Exception ex) {
            // The exception is returned rather than thrown so that onFinished can tell failure
            // from success.
            return ex;
        }
    }

    @Override
    public void onFinished(Object obj) {
        if (obj == null) { // success...
            owner.target.onCancel();
        } else { // error...
            Exception ex = (Exception) obj;
            ErrorDialog.show(owner.owner, Messages.get(ex.getMessage()));
        }
    }

}
