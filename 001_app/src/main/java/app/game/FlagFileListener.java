/*
 * Opens a modal file dialog when triggered, titled with the localized flag-image prompt and
 * starting at initialPath, and passes a ClanImageChooser built around this listener to handle the
 * chosen file.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FlagFileListener implements ActionListener {

	final String initialPath;
	final AddEmpireDialog parentWindow;

	FlagFileListener(AddEmpireDialog parentWindow, String initialPath) {
		this.parentWindow = parentWindow;
		this.initialPath = initialPath;
	}

	public void actionPerformed(ActionEvent event) {

		// choose local image file
		com.fentador.desktop.view.look.LookDialogs.showModalFileDialog(parentWindow, Messages.get("label.LoadFlagFile[i18n]: Load Flag Image (.png, .jpg, .gif)"), initialPath, new ClanImageChooser(FlagFileListener.this));
	}
}
