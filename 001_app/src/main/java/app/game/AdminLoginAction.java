package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/*********************************************************************************
 * Submits a login using the provided admin key.
 *********************************************************************************/
class AdminLoginAction implements ActionListener {
    final AdminLoginPanel panel;

    AdminLoginAction(AdminLoginPanel panel) { this.panel=panel; }

    /**
     * Sends the typed admin key together with the client's stored admin token.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        String admin= panel.adminField.getText();
        String account=App.getClient().getAdminToken();
        panel.submitLogin(admin, account);
    }
}
