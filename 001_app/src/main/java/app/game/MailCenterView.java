/*
 * Popup menu titled Mail Center that holds a single MessagesPanel in the middle cell of a
 * three-by-three form grid whose outer rows and columns are zero pixels wide.
 */
package app.game;

import com.fentador.desktop.view.look.MenuPopup;
import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Component;

public class MailCenterView extends MenuPopup {
	
	private MessagesPanel panel;

	public MailCenterView(Component component) {
		super(component, Messages.get("label.MailCenter[i18n]: Mail Center"));
		setLayout(new FormLayout("0px, pref, 0px", "0px, pref, 0px"));
		panel = new MessagesPanel();
		add(panel, CC.xy(2, 2));
	}

}
