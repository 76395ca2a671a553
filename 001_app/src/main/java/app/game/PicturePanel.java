/*
 * Displays a Picture as an image scaled to fit inside the border while keeping its aspect ratio.
 * setPicture converts the picture with PictureConverter and asks for layout and repaint; the
 * preferred size is the image's own size plus the insets, or just the insets without an image.
 * Border and backdrop colour come from UIManager entries at construction, and the backdrop fills
 * the inner area only while an image is shown.
 */
package app.game;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.JPanel;
import javax.swing.UIManager;

public class PicturePanel extends JPanel {

    private Picture picture;
    private Image image;
    private Color backdrop;

    public PicturePanel() {
        this(null);
    }

    public PicturePanel(Picture picture) {
        // setPicture below assigns the field again and also builds the image, which this line
        // alone does not.
        this.picture = picture;
        setOpaque(false);
        setLayout(null);
        setBorder(UIManager.getBorder("PicturePanel.border"));
        setBackdrop(UIManager.getColor("PicturePanel.backdrop"));
        setPicture(picture);
    }

    public Picture getPicture() {
        return picture;
    }

    public void setPicture(Picture picture) {
        this.picture = picture;
        this.image = PictureConverter.toImage(picture);
        revalidate();
        repaint();
    }

    public void setBackdrop(Color color) {
        this.backdrop = color;
        revalidate();
        repaint();
    }

    @Override
    public Dimension getPreferredSize() {
        Dimension dim = null;
        Insets insets = getInsets();
        if(image != null) {
            dim = new Dimension(
                image.getWidth(null) + insets.left + insets.right,
                image.getHeight(null) + insets.top + insets.bottom);
        } else {
            dim = new Dimension(insets.left + insets.right, insets.top + insets.bottom);
        }
        return dim;
    }

    @Override
    public void paintComponent(Graphics graphics) {
        if(image != null) {
            ((Graphics2D) graphics).setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
            Insets insets = getInsets();
            int totalWidth = getWidth() - insets.left - insets.right;
            int totalHeight = getHeight() - insets.top - insets.bottom;
            int imageWidth = image.getWidth(null);
            int imageHeight = image.getHeight(null);
            if(backdrop != null) {
                graphics.setColor(backdrop);
                graphics.fillRect(insets.left, insets.top, totalWidth, totalHeight);
            }
            // scale the image to fit the panel while keeping its aspect ratio, centered
            int width = 0;
            int height = 0;
            int x = 0;
            int y = 0;
            // Compares aspect ratios by cross-multiplying to stay in integers: an area wider than
            // the image's ratio is fitted to height, otherwise to width. Example: inner area
            // 200x100 and image 400x100 give 20000 against 40000, so the else branch draws 200x50
            // with a y offset of 25.
            if(totalWidth * imageHeight > imageWidth * totalHeight) {
                width = imageWidth * totalHeight / imageHeight;
                height = totalHeight;
                x = insets.left + (totalWidth - width) / 2;
                y = insets.top;
            } else {
                width = totalWidth;
                height = imageHeight * totalWidth / imageWidth;
                x = insets.left;
                y = insets.top + (totalHeight - height) / 2;
            }
            // Maps the whole source image onto the computed destination rectangle.
            graphics.drawImage(image, x, y, x + width, y + height, 0, 0, imageWidth, imageHeight, null);
        }
    }
}
