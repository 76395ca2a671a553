/*
 * Popup window titled Report User that holds one AdminReportPanel for the given player; listeners
 * added to the dialog are passed straight to that panel.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Component;

import com.fentador.desktop.view.look.MenuPopup;

public class ReportUserDialog extends MenuPopup {
	private AdminReportPanel panel;

	public ReportUserDialog(Component parent, Player2 player) {
		super(parent, Messages.get("label.ReportUser[i18n]: Report User"));
		// Zero-width border rows and columns let the panel fill the popup.
		FormLayout layout = new FormLayout("0px, pref, 0px", "0px, pref, 0px");
		setLayout(layout);
		panel = new AdminReportPanel(player);
		add(panel, CC.xy(2, 2));
	}

	public void addListener(GameEventListener listener) {
		panel.addListener(listener);
	}

}
