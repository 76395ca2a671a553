/*
 * Button handler that flips the panel's menu view between shown and hidden and switches the
 * button's icon and label to match. Before that it plays a click sound when audio is enabled and
 * clears the alert view's message.
 */
package app.game;

import com.fentador.desktop.view.look.ButtonClickSound;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Toggles between the menu and the map. **/
class MenuToggleListener implements ActionListener {
    final GamePanel2 panel;
    MenuToggleListener(GamePanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        if (Settings.isPlayAudio()) ButtonClickSound.play();
        this.panel.alertView.showMessage(null, null);

        // The label names where the next click leads: Map while the menu is shown, Menu while it
        // is hidden.
        if (!this.panel.menuView.isShown()) {
            this.panel.menuButton.setIcon(this.panel.BUTTON_GAME_DOWN_ICON);
            this.panel.menuButton.setText(Messages.get("label.Map[i18n]: Map"));
            this.panel.menuView.setShown(true);
        } else {
            this.panel.menuButton.setIcon(this.panel.BUTTON_GAME_UP_ICON);
            this.panel.menuButton.setText(Messages.get("label.Menu[i18n]: Menu"));
            this.panel.menuView.setShown(false);
        }
    }
}
