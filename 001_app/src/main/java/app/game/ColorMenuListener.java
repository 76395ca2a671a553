/*
 * On each action, builds a new transparent popup that holds a ColorGridPanel over the target
 * ColorButton's colors. It hooks a ColorPickerListener, given this listener and the popup, to the
 * grid, then shows the popup over the button.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;

class ColorMenuListener implements ActionListener {
	final ColorButton target;

	ColorMenuListener(ColorButton color) {
		super();
		target = color;
	}

	public void actionPerformed(ActionEvent actionevent) {
		JPopupMenu jpopupmenu = new JPopupMenu();
		jpopupmenu.setOpaque(false);
		ColorGridPanel colorgridpanel = new ColorGridPanel(target.colors);
		colorgridpanel.addListener(new ColorPickerListener(this,
				jpopupmenu));
		jpopupmenu.add(colorgridpanel);
		// Coordinates are relative to target, so half its width and height put the popup's corner
		// at the button's center.
		jpopupmenu.show(target, target.getWidth() / 2, target
				.getHeight() / 2);
	}
}
