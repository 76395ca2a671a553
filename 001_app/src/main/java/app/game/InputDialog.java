package app.game;

import com.fentador.desktop.view.look.TitledDialog;

import java.awt.BorderLayout;
import java.awt.Component;

/**
 * Asks for an account name. Listeners get the found account, or null when the user cancels; the
 * dialog closes first.
 */
class InputDialog extends TitledDialog {

	private final AddAccountPanel panel = new AddAccountPanel();

	InputDialog(Component owner, String title) {
		super(owner, title);
		setLayout(new BorderLayout());
		add(panel, BorderLayout.CENTER);
		panel.addListener(new HideOnAccountListener());
	}

	void addListener(PacketHandler listener) {
		panel.addListener(listener);
	}

	private class HideOnAccountListener implements PacketHandler {
		public void accept(Player2 account) {
			setVisible(false);
		}
	}
}
