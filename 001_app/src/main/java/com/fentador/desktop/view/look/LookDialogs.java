/*
 * Opens file chooser dialogs through four static entry points that differ only in modality and in
 * whether a start directory is given. All four pass through showFileDialog. It shows a
 * FileChooserDialog and gives the selected file to the FileSelectionListener, or, when
 * FullScreenUtil.canChangeResolution() is false, shows an ErrorDialog instead. The error dialog's
 * result goes to the same listener through a ChoiceForwarder.
 */
package com.fentador.desktop.view.look;

import app.game.FileChooserDialog;
import app.game.FullScreenUtil;
import app.game.Messages;

import java.awt.Component;

/**
 * File dialogs to be added to any gui.
 */
public final class LookDialogs {

	private LookDialogs() {
		// prevent instantiation
	}

	public static void showModalFileDialog(Component parent, String title, FileSelectionListener listener) {
		showFileDialog(parent, title, null, listener, true);
	}	

	public static void showModalFileDialog(Component parent, String title, String directory, FileSelectionListener listener) {
		showFileDialog(parent, title, directory, listener, true);
	}	

	public static void showModelessFileDialog(Component parent, String title, FileSelectionListener listener) {
		showFileDialog(parent, title, null, listener, false);
	}	

	public static void showModelessFileDialog(Component parent, String title, String directory, FileSelectionListener listener) {
		showFileDialog(parent, title, directory, listener, false);
	}	

	/**
	 * Show a file dialog. Works only in window mode; in full screen mode an error dialog is shown instead.
	 */
	private static void showFileDialog(Component parent, String title, String directory, FileSelectionListener listener, boolean modal) {
		if (FullScreenUtil.canChangeResolution()) {
			FileChooserDialog chooser = new FileChooserDialog(parent, modal);
			chooser.setTitle(title);
			// A null directory leaves the chooser's own starting directory as it is.
			if (directory != null) {
				chooser.setDirectory(directory);
			}
			chooser.setVisible(true);
			// The listener gets whatever getSelectedFile returns once setVisible(true) has
			// returned. On the error path it is reached only through the ChoiceForwarder.
			listener.onFileSelected(chooser.getSelectedFile());
		} else {
			ErrorDialog.show(parent, Messages.translate("title.WindowModeRequired[i18n]: Window Mode Required!"),
					Messages.translate("text.WindowModeRequiredForFileDialog[i18n]: You cannot open the file dialog in full screen mode. Please change the application to window mode.<br><br>Sorry for the inconvenience.")).addListener(
					new ChoiceForwarder(listener));
		}
		
	}
}
