package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Keeps the chosen screen mode: tells the listeners (onModeKept, with the size for full screen) and
 * disables the button until another mode is chosen.
 */
class ResolutionApplyListener implements ActionListener {

	final ResolutionPanel owner;

	ResolutionApplyListener(ResolutionPanel owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		boolean full = owner.isFullScreen();
		for (int i = 0; i < owner.listeners.size(); i++) {
			ResizableView listener = (ResizableView) owner.listeners.get(i);
			if (full) {
				listener.onModeKept(owner.getSelectedResolution());
			} else {
				listener.onModeKept();
			}
		}
		owner.resolutionButton.setEnabled(false);
	}
}
