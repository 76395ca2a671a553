/*
 * Swing panel that draws one avatar, scaled to fit and centred inside its border insets while
 * keeping the layout's aspect ratio. Each setter forwards the change to the AvatarConfig, which
 * holds the per-avatar values, and then repaints. The getters read those values back through the
 * same config. The layout comes from the UIManager key Avatar.layout unless one is passed, and the
 * border and backdrop colour also come from UIManager.
 */
package app.game;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;

import javax.swing.JPanel;
import javax.swing.UIManager;

public class AvatarView extends JPanel {

    /**
     * Supplies the natural width and height and reads and writes every avatar setting, so it is
     * needed for sizing, painting and all accessors.
     */
    private AvatarConfig layout;
    /**
     * Stays null until setAvatar receives one; the zero- and one-argument constructors pass null.
     */
    private Avatar avatar;

    private Color backdrop;

    public AvatarView() {
        this((AvatarConfig) UIManager.get("Avatar.layout"), null);
    }

    public AvatarView(AvatarConfig avatarLayout) {
        this(avatarLayout, null);
    }

    public AvatarView(AvatarConfig avatarLayout, Avatar avatarSetup) {
        layout = avatarLayout;
        // Non-opaque, so the parent shows through wherever no backdrop colour is set.
        setOpaque(false);
        setLayout(null);
        setBorder(UIManager.getBorder("AvatarPanel.border"));
        setBackdrop(UIManager.getColor("AvatarPanel.backdrop"));

        setAvatar(avatarSetup);
    }

    public long getId() {
        return avatar.getId();
    }

    public boolean isAvatarEnabled() {
        return layout.isEnabled(avatar);
    }

    public void setAvatarEnabled(boolean ready) {
        layout.setEnabled(avatar, ready);
        repaint();
    }

    public int getGender() {
        return layout.getGender(avatar);
    }

    public void setGender(int gender) {
        layout.setGender(avatar, gender);
        repaint();
    }

    public int getPatternIndex() {
        return layout.getPattern(avatar);
    }

    public void setPatternIndex(int pattern) {
        layout.setPattern(avatar, pattern);
        repaint();
    }

    public int getPatternColorIndex() {
        return layout.getPatternColor(avatar);
    }

    public void setPatternColorIndex(int color) {
        layout.setPatternColor(avatar, color);
        repaint();
    }

    public int getBackgroundIndex() {
        return layout.getBackground(avatar);
    }

    public void setBackgroundIndex(int background) {
        layout.setBackground(avatar, background);
        repaint();
    }

    public int getComponentIndex(int nr) {
        return layout.getComponent(avatar, nr);
    }

    public void setComponentIndex(int slot, int value) {
        layout.setComponent(avatar, slot, value);
        repaint();
    }

    public void randomize() {
        layout.randomize(avatar);
        repaint();
    }

    public Avatar getAvatar() {
        return avatar;
    }

    public void setAvatar(Avatar avatarSetup) {
        avatar = avatarSetup;
        repaint();
    }

    public void setBackdrop(Color color) {
        backdrop = color;
        repaint();
    }

    @Override
    public Dimension getPreferredSize() {
        Insets inset = getInsets();
        // Natural layout size plus the border insets on each side.
        return new Dimension(layout.getWidth() + inset.left + inset.right, layout.getHeight() + inset.top + inset.bottom);
    }

    @Override
    public void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g;

        // set basic rendering hints
        g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);

        Insets inset = getInsets();
        // Content area inside the border; the backdrop fill and the zoom both use it.
        int width = getWidth() - inset.left - inset.right;
        int height = getHeight() - inset.top - inset.bottom;
        int w = layout.getWidth();
        int h = layout.getHeight();

        // draw background
        if (backdrop != null) {
            g.setColor(backdrop);
            g.fillRect(inset.left, inset.top, width, height);
        }

        // compute zoom
        int zoomWidth;
        int zoomHeight;
        int x = inset.left;
        int y = inset.top;
        // Compares aspect ratios by cross-multiplying instead of dividing. For example, with an
        // area of 300x100 and a layout of 100x100, 300*100 > 100*100, so height limits the zoom:
        // zoomWidth = 100*100/100 = 100 and x moves right by (300-100)/2 = 100.
        if (width * h > w * height) {
            // zoom based on height:
            zoomWidth = w * height / h;
            zoomHeight = height;
            x += (width - zoomWidth) / 2;
        } else {
            // zoom based on width:
            zoomWidth = width;
            zoomHeight = h * width / w;
            y += (height - zoomHeight) / 2;
        }
        // One uniform factor for both axes; the fitted box keeps the layout's proportions, so it
        // also matches the height up to integer rounding.
        float zoom = (float) zoomWidth / w;

        // Saved so the translate and scale below do not affect later painting of the border or
        // children.
        AffineTransform transform = g2.getTransform();

        // move to avatar
        g2.translate(x, y);
        g2.scale(zoom, zoom);

        // paint avatar
        TilePainter.paintTile(g, layout, avatar);

        // move to original transform
        g2.setTransform(transform);
    }
}
