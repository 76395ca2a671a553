/*
 * Handles a color picked from the popup. It applies the color to the owner's target, finds the
 * color's cell in the grid, hides the popup and repaints. It then tells each of the target's
 * listeners the color and its cell.
 */
package app.game;

import java.awt.Color;

import javax.swing.JPopupMenu;

class ColorPickerListener implements ColorListener {

	final JPopupMenu menu;
	final ColorMenuListener owner;
	
	ColorPickerListener(ColorMenuListener owner, JPopupMenu menu) {
		this.owner = owner;
		this.menu = menu;
	}

	@Override
	public void onColorChanged(Color color) {
		// Both indexes stay -1 when the color is null or is not found in the grid.
		int selectedX = -1;
		int selectedY = -1;
		
		// did choose color?
		if (color != null) {
			owner.target.setColor(color);

			// find index of the chosen color...
			for (int y=0; y<owner.target.colors.length; y++) {
				for (int x=0; x<owner.target.colors[0].length; x++) {
					// The match is by reference, so a color equal in value but a different
					// instance is not found. A later match overwrites an earlier one.
					if (color == owner.target.colors[y][x]) {
						selectedX = x;
						selectedY = y;
					}
				}
			}
		}
		
		menu.setVisible(false);
		owner.target.getParent().repaint();
		
		// notify listeners...
		for (int i=0; i<owner.target.listeners.size(); i++) {
			owner.target.listeners.get(i).onColorChosen(color, selectedX, selectedY);
		}
	}
}
