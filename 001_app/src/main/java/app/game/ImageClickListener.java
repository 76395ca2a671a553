/*
 * Turns a click in the pattern image grid into a pattern index for the editor's avatar panel.
 */
package app.game;

import java.awt.Image;

import com.elvovex.lib.base.gui.swing.image.ImageIndexListener;

class ImageClickListener implements ImageIndexListener {
   final AvatarConfig layout;
   final AvatarEditor owner;

   ImageClickListener(AvatarEditor editor, AvatarConfig config) {
      owner = editor;
      layout = config;
   }

   public void onImageIndexSelected(Image image, int column, int row) {
      // Row-major order: with maxColumnSize 5, row 2 and column 3 give index 13.
      int index = row * owner.maxColumnSize + column;

      // Indexes outside the pattern array are ignored, but the editor is still refreshed below.
      if (index >= 0 && index < layout.getPatterns().length) {
         owner.avatarPanel.setPatternIndex(index);
      }

      owner.refresh();
   }
}
