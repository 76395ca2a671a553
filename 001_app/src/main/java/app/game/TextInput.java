package app.game;

import javax.swing.JTextField;

class TextInput extends JTextField {
	public TextInput() {
		String info = Locale2.translate("label.TypeDotDotDot[i18n]: Type...");
		setText(info);
		addFocusListener(new PlaceholderFocusListener(this, info));
	}
}
