/*
 * Maps a click on a grid cell to a pattern color index, selects that index on the avatar panel,
 * then refreshes the editor.
 */
package app.game;

import com.elvovex.lib.base.gui.swing.image.ImageIndexListener;

import java.awt.Image;

class AvatarSelectListener implements ImageIndexListener {
	
	final AvatarConfig model;
	final AvatarEditor panel;
	
	AvatarSelectListener(AvatarEditor panel, AvatarConfig model) {
		this.panel = panel;
		this.model = model;
	}

	@Override
	public void onImageIndexSelected(Image image, int x, int y) {
		// The index is row-major, so with maxColumnSize 8, cell x=2, y=1 gives 10; out-of-range
		// indexes are ignored, but the refresh still runs.
		int index = y * panel.maxColumnSize + x;
		if (index >= 0 && index < model.getPatternColors().length) {
			// update model
			panel.avatarPanel.setPatternColorIndex(index);
		}

		// refresh who is selected etc...
		panel.refresh();
	}

}
