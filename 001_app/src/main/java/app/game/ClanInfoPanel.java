/*
 * Pops up a ClanView titled Clan Info in a 3x3 FormLayout whose zero-width outer rows and columns
 * leave the view alone in the centre cell at its preferred size; setClan and addListener pass
 * straight through to that view.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Component;

import com.fentador.desktop.view.look.MenuPopup;

public class ClanInfoPanel extends MenuPopup {

    private ClanView panel;

    public ClanInfoPanel(Component parent, Clan clan) {
        super(parent, Messages.get("label.ClanInfo[i18n]: Clan Info"));
        setLayout(new FormLayout("0px, pref, 0px", "0px, pref, 0px"));
        panel = new ClanView();
        add(panel, CC.xy(2, 2));
        setClan(clan);
    }

    public void setClan(Clan clan) {
        this.panel.setClan(clan);
    }

    public void addListener(GameEventListener listener) {
        panel.addListener(listener);
    }
}
