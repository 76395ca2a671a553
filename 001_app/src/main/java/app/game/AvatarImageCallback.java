/*
 * Turns a click on an avatar image grid into a component choice on the owner's avatar panel, then
 * refreshes the editor.
 */
package app.game;

import java.awt.Image;

import com.elvovex.lib.base.gui.swing.image.ImageIndexListener;

class AvatarImageCallback implements ImageIndexListener {
	private int index;
	final AvatarConfig avatarHolder;
	final AvatarEditor owner;
	
	AvatarImageCallback(AvatarEditor owner, int index, AvatarConfig avatarHolder) {
		this.owner = owner;
		this.avatarHolder = avatarHolder;
		this.index = index;
	}

	@Override
	public void onImageIndexSelected(Image image, int columnIndex, int rowIndex) {
		// compute the index within the list boundaries
		int avatarIndex = rowIndex * owner.maxColumnSize + columnIndex;
		// Cells are flattened row by row: with 8 columns, row 2 column 3 gives 19, which is
		// accepted only if it is below the image count in the first row of this component's
		// Image[][].
		if (avatarIndex >= 0 && avatarIndex < ((Image[][])avatarHolder.getComponentImages().get(index))[0].length) {
			// set the avatar
			owner.avatarPanel.setComponentIndex(index, avatarIndex);
		}
		
		// update avatar panel
		owner.refresh();
	}
}
