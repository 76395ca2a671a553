package app.game;

import java.awt.event.ActionEvent;

/**
 * Listener of the user lookup panel (AccountPanel2): a found account, or the cancel action.
 */
public interface PanelListener {

	void onAccount(Player2 account);

	void onAction(ActionEvent e);
}
