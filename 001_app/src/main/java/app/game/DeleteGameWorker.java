/*
 * Deletes the listener's entry from the realm currently selected in the game list. The delete runs
 * only if the user's rules include every flag of that realm. When compute returns null, onFinished
 * refreshes the list; otherwise it shows the exception's translated message over the parent
 * window.
 */
package app.game;

import com.fentador.desktop.view.look.ErrorDialog;

import java.awt.Component;

class DeleteGameWorker
extends com.fentador.desktop.view.look.AsyncDialogHost {
    final ConfirmListener2 listener;

    DeleteGameWorker(ConfirmListener2 confirmListener, Component parent) {
        super(parent);
        this.listener = confirmListener;
    }

    /**
     * Returns null on success or the caught exception; onFinished relies on that distinction.
     */
    @Override
    public Object compute() {
        try {
            Universe game = App.getGame();
            ServerSession users = game.getUserControl();
            GameOptions options = users.getSummary(users.getUserId());
            Event gameEntity = this.listener.owner.parentWindow.gameListPanel.getRealm();
            // If any flag of the realm is missing from the user's rules, the operation stops with
            // an exception whose message is a translation key.
            if (!options.getRules().containsAll(gameEntity.getFlag())) {
                throw new Exception("error.NoPermissionToDeleteGame[i18n]: No permission to delete the game.");
            }
            // The realm is looked up by the selected event's id and cast to GameMessenger before
            // deleting.
            GameMessenger messenger = (GameMessenger) game.getRealm(gameEntity.getId());
            messenger.deleteGame(this.listener.entry);
            return null;
        }
        catch (Exception e) {
            return e;
        }
    }

    @Override
    public void onFinished(Object result) {
        if (result == null) {
            this.listener.owner.parentWindow.gameListPanel.refresh();
        } else {
            Exception e = (Exception)result;
            ErrorDialog.showError(this.listener.owner.parentWindow, Messages.translate(e.getMessage()));
        }
    }
}
