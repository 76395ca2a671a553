/*
 * Popup titled with the localized send-message label that wraps a message panel. The panel first
 * gets a DialogHideListener for this popup, and addListener adds further listeners to the panel.
 */
package app.game;

import com.fentador.desktop.view.look.MenuPopup;
import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Component;

public class SendMessageDialog extends MenuPopup {

	private MessagePanel3	panel;

	public SendMessageDialog(Component relative) {
		// The shorter constructors fill omitted fields with empty strings; the two-argument one
		// passes its text as the subject.
		this(relative, "");
	}

	public SendMessageDialog(Component anchor, String content) {
		this(anchor, content, "", "");
	}

	public SendMessageDialog(Component anchor, String subject, String body, String recipient) {
		super(anchor, Messages.get("label.SendMessage[i18n]: Send Message"));
		setLayout(new FormLayout("0px, pref, 0px", "0px, pref, 0px"));

		panel = new MessagePanel3(subject, body, recipient);
		panel.addListener(new DialogHideListener(this));

		add(panel, CC.xy(2, 2));
	}

	public void addListener(Callback listener) {
		panel.addListener(listener);
	}
}
