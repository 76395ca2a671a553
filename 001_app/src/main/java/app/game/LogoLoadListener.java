/*
 * Clicking the logo picture opens a modal file dialog over the clan creation panel, and
 * ImageChooserListener receives the result with this listener as its context.
 */
package app.game;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class LogoLoadListener extends MouseAdapter {

	final PicturePanel context;
	final ClanCreatePanel panel;

	LogoLoadListener(ClanCreatePanel panel, PicturePanel context) {
		this.panel = panel;
		this.context = context;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		// pick image and save if valid...
		com.fentador.desktop.view.look.LookDialogs.showModalFileDialog(panel, Messages.get("label.LoadLogo[i18n]: Load Logo (.png, .jpg, .gif)"), new ImageChooserListener(this));
	}

} // LogoLoadListener
