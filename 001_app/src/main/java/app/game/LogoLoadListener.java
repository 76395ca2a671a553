package app.game;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class LogoLoadListener extends MouseAdapter {

	final PicturePanel context;
	final DialogOwner panel;

	LogoLoadListener(DialogOwner panel, PicturePanel context) {
		this.panel = panel;
		this.context = context;
	}

	/**
	 * Any click opens the image chooser; the chosen image is handled by ImageChooserListener.
	 */
	@Override
	public void mouseClicked(MouseEvent e) {
		// pick image and save if valid...
		com.fentador.desktop.view.look.LookDialogs.chooseImage(panel, Messages.get("label.LoadLogo[i18n]: Load Logo (.png, .jpg, .gif)"), new ImageChooserListener(this));
	}

} // LogoLoadListener
