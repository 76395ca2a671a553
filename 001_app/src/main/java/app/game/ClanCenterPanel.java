/*
 * A popup menu titled Clan Center, created for the owner component. Its only content is a
 * BusyTabPanel shown at its preferred size in a one-cell FormLayout.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Component;

public class ClanCenterPanel
extends com.fentador.desktop.view.look.MenuPopup {
    private BusyTabPanel panel;

    public ClanCenterPanel(Component owner) {
        super(owner, Messages.translate("label.ClanCenter[i18n]: Clan Center"));
        this.setLayout(new FormLayout("0px, pref, 0px", "0px, pref, 0px"));
        this.panel = new BusyTabPanel();
        this.add(this.panel, CC.xy(2, 2));
    }
}
