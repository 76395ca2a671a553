/*
 * Pop-up holding a single AccountsPanel, loaded for the uid given at construction. Later calls to
 * setAccessCode reload that same panel, and setAccessEntries registers a GameEventListener on it.
 */
package app.game;

import com.fentador.desktop.view.look.MenuPopup;
import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Component;

/** 
 * Menu pop-up showing access info.
 */
public class AccessInfoPanel extends MenuPopup {

	private AccountsPanel panel;
	
	/**
	 * Constructor.
	 */
	public AccessInfoPanel(Component parent, String uid) {
		super(parent, Messages.get("label.AccessInfo[i18n]: Access Info"));
		
		// Zero-width outer columns and rows leave the panel alone in the pref-sized cell 2,2.
		setLayout(new FormLayout(
				"0px, pref, 0px", // columns
				"0px, pref, 0px")); // rows
		
		// info panel
		panel = new AccountsPanel();
		add(panel, CC.xy(2, 2));
		
		// set uid and load
		setAccessCode(uid);
	}
	
	public void setAccessCode(String uid) {
		panel.setUidAndReload(uid);
	}
	
	public void setAccessEntries(GameEventListener listener) {
		panel.addListener(listener);
	}
	
}
