/*
 * Drives a picker grid from mouse input. A press sends the image under the pointer to every
 * registered ImageSelectionListener, while moving or leaving updates the grid's shared
 * rolloverImage field and repaints the grid.
 */
package com.elvovex.lib.base.gui.swing.image;

import java.awt.Image;
import java.awt.event.MouseEvent;

import javax.swing.event.MouseInputListener;

class ImagePickerMouseListener implements MouseInputListener {

	final ImageGridPanel picker;
	
	ImagePickerMouseListener(ImageGridPanel picker) {
		this.picker = picker;
	}
	
	public void mousePressed(MouseEvent e) {
		Image image = picker.getImageAt(e.getX(), e.getY());
		for (int i = 0; i < picker.listeners.size(); i++) {
			((ImageSelectionListener) picker.listeners.get(i)).imageSelected(image);
		}
	}

	public void mouseMoved(MouseEvent e) {
		picker.rolloverImage = picker.getImageAt(e.getX(), e.getY());
		picker.repaint();
	}
	
	public void mouseReleased(MouseEvent e) {
	}

	public void mouseClicked(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	/**
	 * Clearing the field when the pointer leaves stops the last hovered image from remaining the
	 * rollover image.
	 */
	public void mouseExited(MouseEvent e) {
		picker.rolloverImage = null;
		picker.repaint();
	}

	public void mouseDragged(MouseEvent e) {
	}
	
}
