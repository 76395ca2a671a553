/*
 * Maps the zoom slider's integer value to the map panel's scale whenever the slider changes.
 */
package app.game;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ZoomSliderListener implements ChangeListener {
	final JSlider slider;
	final MapEditorPanel owner;
	
	ZoomSliderListener(MapEditorPanel mapEditorPanel, JSlider slider) {
		this.owner = mapEditorPanel;
		this.slider = slider;
	}

	/**
	 * The value is read in thousandths, e.g. 1000 sets scale 1.0 and 250 sets 0.25.
	 */
	public void stateChanged(ChangeEvent e) {
		// update zoom
		owner.mapPanel.setScale(((float)slider.getValue()) * 0.001F);
	}
	
}
