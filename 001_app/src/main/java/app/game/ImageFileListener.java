/*
 * Loads a user-chosen image file as the banner picture of the owner's panel and accepts only
 * images of exactly 240 by 90 pixels. Any other size shows a message naming the required
 * resolution, and any exception shows an error dialog.
 */
package app.game;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import com.fentador.desktop.view.look.ErrorDialog;
import com.fentador.desktop.view.look.FileSelectionListener;

class ImageFileListener implements FileSelectionListener {
  
  final LoadBannerListener owner;
  
  ImageFileListener(LoadBannerListener owner) {
    this.owner = owner;
  }
  
  @Override
  public void onFileSelected(File file) {
    try {
      // A null file means nothing was chosen, so nothing happens.
      if (file != null) {
        BufferedImage bannerImage = ImageIO.read(file);
        int width = bannerImage.getWidth(null);
        int height = bannerImage.getHeight(null);
        // The match must be exact: a 480x180 image is rejected even though its aspect ratio is the
        // same.
        if (width == 240 && height == 90) {
          ContentRef picture = PictureConverter.toPicture(bannerImage);
          owner.panel.imageField.setPicture(picture);
          owner.panel.imageField.setVisible(true);
        } else {
          ErrorDialog.showMessage(owner.panel, Messages.format("text.ImageResolutionWrong[i18n]: The inputed image has the wrong size. Please make sure your image has a resolution of exactly {0}x{1} pixels.", String.valueOf(240), String.valueOf(90)));
        }
      }
    } catch (Exception e) {
      // This also catches the NullPointerException that follows when ImageIO.read finds no reader
      // for the file and returns null.
      ErrorDialog.showError(owner.panel, e);
    }
  }
}
