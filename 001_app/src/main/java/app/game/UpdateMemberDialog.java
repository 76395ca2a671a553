package app.game;

import com.fentador.desktop.view.look.MenuPopup;
import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Component;

public class UpdateMemberDialog extends MenuPopup {
	private MemberActionPanel panel;

	public UpdateMemberDialog(Component parent, Slot slot) {
		super(parent, Messages.get("label.UpdateMember[i18n]: Update Member"));
		
		// layout components
		this.setLayout(new FormLayout("0px, pref, 0px", "0px, pref, 0px"));
		
		// make form
		panel = new MemberActionPanel(slot);
		// This closer is always registered before any listener added by addMemberListener.
		panel.addMemberListener(new HideDialogListener3(this));
		add(panel, CC.xy(2, 2));
		
	}
	
	/**
	 * Adds another listener; earlier ones stay registered.
	 */
	public void addMemberListener(Handler2 listener) {
		panel.addMemberListener(listener);
	}	
}
