package app.game;

import java.awt.Component;
import java.awt.FileDialog;
import java.awt.Frame;
import java.io.File;

import javax.swing.SwingUtilities;

/**
 * Native file dialog owned by the frame of the given component.
 */
public class FileChooserDialog extends FileDialog {

	public FileChooserDialog(Component parent, boolean modal) {
		super(parent instanceof Frame ? (Frame) parent : (Frame) SwingUtilities.getAncestorOfClass(Frame.class, parent));
		setModal(modal);
	}

	/**
	 * Returns the chosen file, or null if none was chosen.
	 */
	public File getSelectedFile() {
		return getFile() == null ? null : new File(getDirectory(), getFile());
	}
}
