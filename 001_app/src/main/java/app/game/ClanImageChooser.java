/*
 * Handles a picked file for a flag form: the file is read as an image, accepted only at 16 by 11
 * pixels, stored as PNG bytes in form.parentWindow.data and shown as a preview in place of
 * dataButton; a wrong size or any exception opens an error dialog anchored to dataButton.
 */
package app.game;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

import com.fentador.desktop.view.look.ErrorDialog;
import com.fentador.desktop.view.look.FileSelectionListener;

class ClanImageChooser implements FileSelectionListener {
  final FlagFileListener form;

  ClanImageChooser(FlagFileListener form) {
    this.form = form;
  }
  
  public void onFileSelected(File file) {
    try {
      if (file != null) {
        // ImageIO.read returns null for a format it cannot decode; getWidth then throws and the
        // catch reports it.
        BufferedImage sourceImage = ImageIO.read(file);
        int width = sourceImage.getWidth(null);
        int height = sourceImage.getHeight(null);
        // the image must have exactly this size
        int flagWidth = 16;
        int flagHeight = 11;
        if (width == flagWidth && height == flagHeight) {
          // Whatever format was read, the stored bytes are PNG.
          ByteArrayOutputStream bout = new ByteArrayOutputStream();
          ImageIO.write(sourceImage, "png", bout);
          bout.flush();
          bout.close();
          
          form.parentWindow.data = bout.toByteArray();
          form.parentWindow.dataButton.setVisible(false);
          form.parentWindow.dataField.setIcon(new ImageIcon(sourceImage));
          form.parentWindow.dataField.setVisible(true);
        } else {
          ErrorDialog.show(form.parentWindow.dataButton, Messages.translate("text.ImageResolutionWrong[i18n]: The inputed image has the wrong size. Please make sure your image has a resolution of exactly {0}x{1} pixels.", String.valueOf(flagWidth), String.valueOf(flagHeight)));
        } 
      } 
    } catch (Exception e) {
            ErrorDialog.show(form.parentWindow.dataButton, e);
    } 
  }
}
