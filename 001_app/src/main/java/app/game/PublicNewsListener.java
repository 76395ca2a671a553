/*
 * A Publish-button handler that sends the public field's text, tagged with the game's public news
 * key, to the panel's publish method.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PublicNewsListener implements ActionListener {
    final NewsSubmitPanel panel;

    PublicNewsListener(NewsSubmitPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        panel.publish(panel.publicField.getText(), App.getGame().getPublicNews());
    }
}
