package app.game;

import java.awt.Component;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.SecondaryLoop;
import java.awt.Toolkit;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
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
	 * Shown modeless, it returns as a modal one does only once it is hidden again, while events go
	 * on being dispatched, so that getSelectedFile holds the choice in both modes.
	 */
	@Override
	public void setVisible(boolean visible) {
		if (!visible || isModal()) {
			super.setVisible(visible);
			return;
		}
		final SecondaryLoop loop = Toolkit.getDefaultToolkit().getSystemEventQueue().createSecondaryLoop();
		addComponentListener(new ComponentAdapter() {
			@Override
			public void componentHidden(ComponentEvent e) {
				removeComponentListener(this);
				loop.exit();
			}
		});
		super.setVisible(true);
		loop.enter();
	}

	/**
	 * Returns the chosen file, or null if none was chosen.
	 */
	public File getSelectedFile() {
		return getFile() == null ? null : new File(getDirectory(), getFile());
	}
}
