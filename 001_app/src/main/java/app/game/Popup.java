/*
 * Popup holding a membership petition panel for a clan, laid out as one cell framed by zero-size
 * rows and columns. It registers a HideOnEventListener for itself on the panel, and addListener
 * adds further listeners to that same panel.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Component;

import com.fentador.desktop.view.look.MenuPopup;

public class Popup extends MenuPopup {

	private PetitionPanel2 panel;
	
	public Popup(Component parent, Clan clan) {
		super(parent, Messages.translate("label.MembershipPetition[i18n]: Membership Petition"));
		setLayout(new FormLayout("0px, pref, 0px", "0px, pref, 0px"));
		
		// add the main panel
		panel = new PetitionPanel2(clan);
		panel.addListener(new HideOnEventListener(this));
		add(panel, CC.xy(2, 2));
	}
	
	public void addListener(EventListener l) {
		panel.addListener(l);
	}
	
}
