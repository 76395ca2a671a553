/*
 * Button whose label is the translated Send action text.
 */
package app.game;

import javax.swing.JButton;

class SendButton extends JButton {

	public SendButton() {
		super(Messages.translate("action.Send[i18n]: Send"));
	}
}
