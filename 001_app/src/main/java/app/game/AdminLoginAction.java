package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/*********************************************************************************
 * Publishes the admin field's text to the admin news channel.
 *********************************************************************************/
class AdminLoginAction implements ActionListener {
    final NewsSubmitPanel panel;

    AdminLoginAction(NewsSubmitPanel panel) { this.panel=panel; }

    /**
     * Reads the admin field at click time and publishes it under the admin channel key.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        String admin= panel.adminField.getText();
        NameKey account=App.getGame().getAdminNews();
        panel.publish(admin, account);
    }
}
