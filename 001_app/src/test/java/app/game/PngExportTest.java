/*
 * Checks PNG encoding with and without alpha, and the signature check that decides whether a file
 * is a PNG. Each test decodes the encoder's bytes with ImageIO and compares pixels of a small
 * sample image.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elvovex.lib.base.gui.swing.image.ImageEncoder;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;

import javax.imageio.ImageIO;

import org.junit.Test;

public class PngExportTest {

  /**
   * A 3×2 ARGB image with opaque red at (0,0) and half-transparent blue (alpha 0x80) at (2,1). The
   * other pixels keep the default of all zeros.
   */
  private static BufferedImage sample() {
    BufferedImage image = new BufferedImage(3, 2, BufferedImage.TYPE_INT_ARGB);
    image.setRGB(0, 0, 0xFFFF0000);
    image.setRGB(2, 1, 0x800000FF);
    return image;
  }

  @Test
  public void encodedImageReadsBackWithItsPixelsAndAlpha() throws Exception {
    BufferedImage back = ImageIO.read(new ByteArrayInputStream(ImageEncoder.encode(sample(), true)));
    assertEquals(3, back.getWidth());
    assertEquals(2, back.getHeight());
    assertEquals(0xFFFF0000, back.getRGB(0, 0));
    // Alpha 0x80 must survive encoding together with the blue channel.
    assertEquals(0x800000FF, back.getRGB(2, 1));
  }

  @Test
  public void withoutAlphaEveryPixelIsOpaque() throws Exception {
    BufferedImage back = ImageIO.read(new ByteArrayInputStream(ImageEncoder.encode(sample(), false)));
    // Without alpha, the pixel at (2,1) keeps its full blue value and only its alpha becomes 0xFF.
    // The colour is not scaled by the dropped alpha.
    assertEquals(0xFF0000FF, back.getRGB(2, 1));
  }

  @Test
  public void onlyFilesWithThePngSignatureArePng() throws Exception {
    File png = File.createTempFile("test", ".png");
    File other = File.createTempFile("test", ".gif");
    png.deleteOnExit();
    other.deleteOnExit();
    try (FileOutputStream out = new FileOutputStream(png)) {
      out.write(ImageEncoder.encode(sample(), true));
    }
    try (FileOutputStream out = new FileOutputStream(other)) {
      // The second file holds nothing but a six-byte GIF header, so it has no PNG signature.
      out.write("GIF89a".getBytes("US-ASCII"));
    }
    assertTrue(ImageEncoder.isPng(png));
    assertFalse(ImageEncoder.isPng(other));
  }
}
