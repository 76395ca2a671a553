package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The Petition button: opens the Membership Petition popup for the clan shown in the view.
 */
class ClanDialogListener implements ActionListener {

    final ClanView clanPanel;

    ClanDialogListener(ClanView clanView) {
        this.clanPanel = clanView;
    }

    public void actionPerformed(ActionEvent actionevent) {
        Popup dialog = new Popup(clanPanel, clanPanel.clan);
        // The listener is added before showing, in case the popup is modal.
        dialog.addListener(new PetitionListener(this));
        dialog.setVisible(true);
    }
}
