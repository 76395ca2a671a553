/*
 * Turns a clicked image cell into a background index. The index is set only when it fits the
 * tile's background colours, and the editor refreshes on every click.
 */
package app.game;

import java.awt.Image;

import com.elvovex.lib.base.gui.swing.image.ImageIndexListener;

class ImageClickHandler implements ImageIndexListener {
  final AvatarConfig tile;
  final AvatarEditor owner;
  ImageClickHandler(AvatarEditor owner, AvatarConfig tile) {
    this.owner = owner;
    this.tile = tile;
  }
  @Override
  public void onImageIndexSelected(Image image, int x, int y) {
    // With maxColumnSize 4, a click at x=1, y=2 gives index 2*4+1 = 9.
    int n = y * owner.maxColumnSize + x;
    if (n >= 0 && n < tile.getBackgroundColors().length) {
      owner.avatarPanel.setBackgroundIndex(n);
    }
    owner.refresh();
  }
}
