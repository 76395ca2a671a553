/*
 * Reacts when the owner's resolution list gets a new selection. It enables the apply button if one
 * exists, switches between full screen and windowed mode through FullScreenUtil, and tells each
 * ResizableView listener which mode was chosen.
 */
package app.game;

import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ResolutionListener implements ItemListener {
		
	final ResolutionPanel owner;
	
	ResolutionListener(ResolutionPanel owner) {
		this.owner = owner;
	}
	
	public void itemStateChanged(ItemEvent event) {

		if (event.getStateChange() == ItemEvent.SELECTED) {
			
			// Index 0 is skipped, so choosing it changes nothing.
			if (owner.resolutionDropdown.getSelectedIndex() > 0) {

				// enable the apply button
				if (owner.resolutionButton != null) {
					owner.resolutionButton.setEnabled(true);
				}
				
				// Full screen listeners receive the chosen size, while in windowed mode they get
				// the no-argument call.
				boolean full = owner.isFullScreen();
				Dimension resolution = owner.getSelectedResolution();

				// full screen or window mode?
				FullScreenUtil.setFullScreen(owner, full, resolution);
				
				// notify listeners
				if (full) {
					// full screen
					for (int i = 0; i < owner.listeners.size(); i++) {
						((ResizableView)owner.listeners.get(i)).onModeChosen(resolution);
					}
				}
				else {
					// windowed mode
					for (int i = 0; i < owner.listeners.size(); i++) {
						((ResizableView)owner.listeners.get(i)).onModeChosen();
					}
				}
			}			
		}
	}
}
