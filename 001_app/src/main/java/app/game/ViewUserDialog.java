/*
 * Popup titled View User that shows an AccountPanel2 in a single pref-sized cell and attaches to
 * it a UserSelectionListener built with this dialog. addListener appends GameEventListeners to the
 * package-visible listeners list, keeping duplicates.
 */
package app.game;

import com.fentador.desktop.view.look.MenuPopup;
import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

/**
 * View User dialog.
 */
public class ViewUserDialog extends MenuPopup {

	// -- Fields --

	/**
	 * The listeners.
	 */
	List listeners = new ArrayList();

	// -- Widgets --

    /**
     * The list panel.
     */
    private AccountPanel2 panel;

	// -- Constructors --

	public ViewUserDialog(Component owner) {
		super(owner, Messages.get("label.ViewUser[i18n]: View User"));
		this.setLayout(new FormLayout("0px, pref, 0px", "0px, pref, 0px"));

		// face list
		this.panel = new AccountPanel2();
        panel.addListener(new UserSelectionListener(this));
		this.add(this.panel, CC.xy(2, 2));
	}

	// -- Methods --

	/**
	 * Adds a listener.
	 */
	public void addListener(GameEventListener listener) {
		this.listeners.add(listener);
	}

}
