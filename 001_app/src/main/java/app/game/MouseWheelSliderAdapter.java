/*
 * Moves a slider by 125 per wheel notch, kept within the slider's bounds.
 */
package app.game;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import javax.swing.JSlider;

/**
 * Moves a slider's value on mouse wheel rotation.
 *
 */
class MouseWheelSliderAdapter implements MouseWheelListener {

	final JSlider slider;
	final MapEditorPanel owner;

	MouseWheelSliderAdapter(MapEditorPanel owner, JSlider slider) {
		this.owner = owner;
		this.slider = slider;
	}

	/** {@inheritDoc} */
	public void mouseWheelMoved(MouseWheelEvent e) {
		int rotation = e.getWheelRotation();
		// A negative rotation raises the value; for example, value 1000 with rotation 2 becomes
		// 750, and any result outside the bounds is clamped to the minimum or maximum.
		int value = slider.getValue() - rotation * 125;
		if (value < slider.getMinimum()) value = slider.getMinimum();
		else if (value > slider.getMaximum()) value = slider.getMaximum();
		slider.setValue(value);
	}
}
