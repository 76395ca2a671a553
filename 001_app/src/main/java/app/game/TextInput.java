package app.game;

import javax.swing.JTextField;

class TextInput extends JTextField {
	public TextInput() {
		String info = Messages.translate("label.TypeDotDotDot[i18n]: Type...");
		setText(info);
		addFocusListener(new PlaceholderFocusListener(this, info));
	}
}
