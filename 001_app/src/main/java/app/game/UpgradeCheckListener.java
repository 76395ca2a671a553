/*
 * Action handler for a game-creation control. In lite mode it only shows an upgrade-required
 * message over the creation panel. Otherwise it starts a new CreateGameTask, built from this
 * listener and that panel, for every click.
 */
package app.game;

import com.fentador.desktop.view.look.ErrorDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

class UpgradeCheckListener implements ActionListener {
    final NewGamePanel game;
    final ControllerScreen host;
    final JCheckBox checkBox;
    final CreateGamePanel frame;

    UpgradeCheckListener(CreateGamePanel gameCreateFrame, NewGamePanel game, ControllerScreen host, JCheckBox checkBox) {
        this.frame = gameCreateFrame;
        this.game = game;
        this.host = host;
        this.checkBox = checkBox;
    }

    public void actionPerformed(ActionEvent e) {
        // The lite check is made on each click, not once when the listener is built.
        if (App.isLiteMode()) {
            ErrorDialog.showMessage(frame, Messages.get("title.UpgradeRequired[i18n]: Please Upgrade!"),
                Messages.get("text.UpgradeRequired[i18n]: This feature is not available in the LITE version of the game. Please upgrade for full game-play options.<br><br>" +
                           "Go back to the dashboard screen for upgrade instructions."));
        } else {
            new CreateGameTask(this, frame).start();
        }
    }
}
