/*
 * Runs a game join for a screen's listener. compute gathers the form values from the listener's
 * owning dialog and calls the realm's GameMessenger. onFinished then either opens the joined game
 * or passes the exception's message to Messages.get and shows the result in an error dialog.
 */
package app.game;

import com.fentador.desktop.view.look.AsyncDialogHost;
import com.fentador.desktop.view.look.ErrorDialog;

import java.awt.Component;

/**
 * Joins the selected game off the UI thread and returns the exception, or null, to onFinished().
 */
class JoinGameTask extends AsyncDialogHost {
    final UpgradeListener owner;

    JoinGameTask(UpgradeListener listener, Component component1) {
        super(component1);
        owner = listener;
    }

    @Override
    public Object compute() {
        try {
            final EntryRecord settings = owner.screen.getGame();
            // The password text is sent only when the record's enabled flag is set; otherwise null
            // is passed.
            String passwordOrNull = settings.isEnabled() ? owner.owner.passwordField.getText() : null;
            // Dropdown positions are translated through the two mapping lists, entity first and
            // team second, and joinGame receives them in that order.
            Integer[] indices = new Integer[] {(Integer) owner.owner.entityIndexMapping.get(owner.owner.entityDropdown
                .getSelectedIndex()),
                                                (Integer) owner.owner.teamIndexMapping.get(owner.owner.teamDropdown.getSelectedIndex())};
            GameMessenger service = (GameMessenger) App.getGame().getRealm(owner.screen.getRealm().getId());
            service.joinGame(settings, passwordOrNull, indices);
            return null;
        } catch (Exception ex) {
            return ex;
        }
    }

    @Override
    public void onFinished(Object o) {
        if (o == null) {
            owner.screen.openGame(owner.screen.getGame());
        } else {
            Exception ex = (Exception) o;
            ErrorDialog.showError(owner.owner, Messages.get(ex.getMessage()));
        }
    }
}
