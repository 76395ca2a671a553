package app.game;

import javax.swing.JButton;

/** A text button of the game's panels, drawn by the application's look and feel. */
public class StyledButton extends JButton {

	public StyledButton(String text) {
		super(text);
	}
}
