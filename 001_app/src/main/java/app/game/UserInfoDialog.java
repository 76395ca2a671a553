/*
 * Popup showing a profile panel for one account, framed as a single cell by zero-size form
 * borders; setIdentifier can switch the shown account later, and addListener adds listeners to the
 * panel.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Component;

import com.fentador.desktop.view.look.MenuPopup;

public class UserInfoDialog extends MenuPopup {

	private ProfilePanel panel;
	
	public UserInfoDialog(Component parent, String name) {
		// Only a name is known here, so the account is built from 0L and that name.
		this(parent, new Player2(0L, name));
	}
	
	public UserInfoDialog(Component parent, Player2 account) {
		super(parent, Messages.translate("label.UserInfo[i18n]: User Info"));
		setLayout(new FormLayout("0px, pref, 0px", "0px, pref, 0px"));
		
		// add the panel
		panel = new ProfilePanel();
		add(panel, CC.xy(2, 2));
		
		// set the account
		setIdentifier(account);
	}
	
	public void setIdentifier(Player2 account) {
		panel.setAccount(account);
	}
	
	public void addListener(GameEventListener l) {
		panel.addListener(l);
	}
	
}
