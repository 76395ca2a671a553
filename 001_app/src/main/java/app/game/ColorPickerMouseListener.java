package app.game;

import java.awt.Color;
import java.awt.event.MouseEvent;

import javax.swing.event.MouseInputListener;

class ColorPickerMouseListener implements MouseInputListener {
	final ColorGridPanel picker;
	
	ColorPickerMouseListener(ColorGridPanel picker) {
		this.picker = picker;
	}

	/**
	 * Every press reports the color under the cursor to all picker listeners, in registration
	 * order.
	 */
	@Override
	public void mousePressed(MouseEvent event) {
		// get the color that was pressed
		Color color = picker.colorAt(event.getX(), event.getY());
		
		// fire event
		for (int i = 0; i < picker.listeners.size(); i++) {
			((ColorListener)picker.listeners.get(i)).onColorChanged(color);
		}
	}

	@Override
	public void mouseMoved(MouseEvent event) {
		// update the color that is displayed when hovering the mouse
		Color color = picker.colorAt(event.getX(), event.getY());
		picker.rolloverColor = color;
		
		// request redraw
		picker.repaint();
	}
	
	/**
	 * Dragging neither updates the hover color nor fires a change.
	 */
	@Override
	public void mouseDragged(MouseEvent event) {
		// not used
	}
	
	@Override
	public void mouseReleased(MouseEvent event) {
		// not used
	}

	@Override
	public void mouseClicked(MouseEvent event) {
		// not used
	}

	@Override
	public void mouseEntered(MouseEvent event) {
		// not used
	}
	
	@Override
	public void mouseExited(MouseEvent event) {
		// Clearing rolloverColor on exit removes the hover color at the next repaint.
		picker.rolloverColor = null;
		
		// request redraw
		picker.repaint();
	}
}
