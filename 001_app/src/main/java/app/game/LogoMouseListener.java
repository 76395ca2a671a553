/*
 * Opens a modal file dialog titled for loading a logo image whenever the picture panel is clicked.
 * The chosen file is handed to an AvatarImageChooser built around this listener.
 */
package app.game;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import com.fentador.desktop.view.look.LookDialogs;

class LogoMouseListener extends MouseAdapter {
    final PicturePanel owner;
	final GameSetupDialog parent;

    LogoMouseListener(GameSetupDialog dialog, PicturePanel p) {
        super();
        this.parent = dialog;
        this.owner = p;
    }

    @Override
    public void mouseClicked(MouseEvent me) {
    	// show load file dialog
    	LookDialogs.showModalFileDialog(parent, 
			Messages.translate("label.LoadLogo[i18n]: Load Logo (.png, .jpg, .gif)"), new AvatarImageChooser(this));
    }
}
