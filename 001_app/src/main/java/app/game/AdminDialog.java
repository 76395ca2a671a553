package app.game;

import com.fentador.desktop.view.look.MenuPopup;
import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Component;

/** 
 * Pop-up dialog holding the admin panel.
 */
public class AdminDialog extends MenuPopup {

	/**
	 * Constructor.
	 */
	public AdminDialog(Component parent) {
		super(parent, Messages.get("label.Administration[i18n]: Administration"));
		
		// A single cell, so the dialog takes the admin panel's preferred size.
		setLayout(new FormLayout(
				"0px, pref, 0px", // columns
				"0px, pref, 0px")); // rows
		
		// info panel
		add(new AdminPanel(), CC.xy(2, 2));
	}
	
}
