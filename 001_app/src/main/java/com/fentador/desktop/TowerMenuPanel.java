/*
 * Abstract Swing panel that paints a menu scene behind its children: a gradient sky, two towers, a
 * draped banner, a wall and a heading. It places those children at fixed pixel offsets. Subclasses
 * add buttons through the helper methods, which put them into the left tower panels or the content
 * button row. They receive the state's content and info panels through setPanels. Positions come
 * from layoutComponents, run by addNotify and by ResizeListener on show and resize. paintComponent
 * recomputes the same wall-derived edges on every paint, so drawing and layout follow the current
 * width.
 */
package com.fentador.desktop;

import app.game.FullScreenUtil;
import app.game.MenuButton;
import app.game.Messages;
import app.game.Settings;
import app.game.TowerOverlayPainter;
import app.game.AppEnvironment;

import com.fentador.desktop.view.look.ErrorDialog;
import com.elvovex.lib.base.gui.swing.image.ImageFactory;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public abstract class TowerMenuPanel extends StatePanel {

    private final static Color backgroundTopColor = new Color(0xFF1F70BC);
    private final static Color backgroundBottomColor = new Color(0xFFF7D6D4);
    /**
     * Every image and font is loaded once, when the class initializes, and is shared by all
     * instances. Painting reads their sizes with getWidth(null) and getHeight(null).
     */
    private final static Image titleImage = ImageFactory.loadImage("jar:conf/image/gui/menu_title.png");
    private final static Font titleFont = new Font("Serif", Font.BOLD, 22);
    private final static Color textColor = new Color(0xFF303030);
    private final static Color shadowColor = new Color(0x10FFFFFF, true);
    private final static Image towerTopImage = ImageFactory.loadImage("jar:conf/image/gui/menu_tower_top.png");
    private final static Image towerTileImage = ImageFactory.loadImage("jar:conf/image/gui/menu_tower_tile.png");
    private final static Image wallLeftImage = ImageFactory.loadImage("jar:conf/image/gui/menu_wall_left.png");
    private final static Image wallLeftTileImage = ImageFactory.loadImage("jar:conf/image/gui/menu_wall_left_tile.png");
    private final static Image wallRightImage = ImageFactory.loadImage("jar:conf/image/gui/menu_wall_right.png");
    private final static Image wallRightTileImage = ImageFactory.loadImage("jar:conf/image/gui/menu_wall_right_tile.png");
    private final static Image wallHerbImage = ImageFactory.loadImage("jar:conf/image/gui/menu_wall_herb.png");
    private final static Image panelTopImage = ImageFactory.loadImage("jar:conf/image/gui/panel_tower_menu_top.png");
    private final static Image panelTileImage = ImageFactory.loadImage("jar:conf/image/gui/panel_tower_menu_tile.png");
    private final static Image panelBottomImage = ImageFactory.loadImage("jar:conf/image/gui/panel_tower_menu_bottom.png");
    private final static Image drapeTopLeftImage = ImageFactory.loadImage("jar:conf/image/gui/menu_drape_top_left.png");
    private final static Image drapeTopTileImage = ImageFactory.loadImage("jar:conf/image/gui/menu_drape_top_tile.png");
    private final static Image drapeTopRightImage = ImageFactory.loadImage("jar:conf/image/gui/menu_drape_top_right.png");
    private final static Image drapeMiddleLeftImage = ImageFactory.loadImage("jar:conf/image/gui/menu_drape_middle_left.png");
    private final static Image drapeMiddleTileImage = ImageFactory.loadImage("jar:conf/image/gui/menu_drape_middle_tile.png");
    private final static Image drapeMiddleRightImage = ImageFactory.loadImage("jar:conf/image/gui/menu_drape_middle_right.png");
    private final static Image drapeBottomLeftImage = ImageFactory.loadImage("jar:conf/image/gui/menu_drape_bottom_left.png");
    private final static Image drapeBottomTileImage = ImageFactory.loadImage("jar:conf/image/gui/menu_drape_bottom_tile.png");
    private final static Image drapeBottomRightImage = ImageFactory.loadImage("jar:conf/image/gui/menu_drape_bottom_right.png");
    private final static Color highlightColor = new Color(0x20FFFFFF, true);
    private final static Color infoColor = new Color(0x70000000, true);
    private final static Font infoFont = new Font("SansSerif", Font.PLAIN, 10);
    private JPanel towerLeftPanel;
    private JPanel towerLeftMiniPanel;
    private JPanel towerRightPanel;
    private JPanel contentButtonPanel;
    private JPanel contentPanel;
    private JPanel bottomPanel;
    private JButton hideButton;
    private JButton exitButton;
    /**
     * Kept for package code; the constructor also passes it to the hide and exit button listeners.
     */
    BaseState state;
    /**
     * Drawn as the heading in paintComponent, with a halo.
     */
    private String title;

    protected TowerMenuPanel(final BaseState state, final String title) {
        this.state = state;
        this.title = title;
        setOpaque(true);
        // With a null layout, children keep whatever bounds layoutComponents gives them, and no
        // layout manager moves them.
        setLayout(null);

        /** Add the hide button. */
        hideButton = new MenuButton(Messages.get("action.Hide[i18n]: Hide"));
        hideButton.addActionListener(new ParentActionListener(this, state));
        add(hideButton);
        // Starts hidden; layoutComponents still gives it a slot above the exit button.
        hideButton.setVisible(false);

        /** Add the exit button. */
        exitButton = new MenuButton(Messages.get("action.Exit[i18n]: Exit"));
        exitButton.addActionListener(new StateActionListener(this, state));
        add(exitButton);

        /** Setup layout in tower. */
        towerLeftPanel = new JPanel();
        towerLeftPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 2, 2));
        towerLeftPanel.setOpaque(false);
        add(towerLeftPanel);
        towerLeftMiniPanel = new JPanel();
        towerLeftMiniPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 2));
        towerLeftMiniPanel.setOpaque(false);
        add(towerLeftMiniPanel);
        towerRightPanel = new JPanel();
        towerRightPanel.setLayout(new BorderLayout());
        towerRightPanel.setOpaque(false);
        add(towerRightPanel);

        /** Set content panels. */
        contentButtonPanel = new JPanel();
        contentButtonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 2));
        contentButtonPanel.setOpaque(false);
        add(contentButtonPanel);
        contentPanel = new JPanel();
        contentPanel.setOpaque(false);
        add(contentPanel);

        /** Set bottom panels. */
        bottomPanel = new JPanel();
        bottomPanel.setLayout(new BorderLayout());
        bottomPanel.setOpaque(false);
        add(bottomPanel);

        /** Observe resizing. */
        addComponentListener(new ResizeListener(this));
    }

    protected JButton createBackButton() {
        // Arrow style: no '▸' prefix, and the default centered alignment is kept.
        final JButton armyButton = addStyledTowerButton(Messages.get("action.Back[i18n]: ↩ Back"), new ShowStateListener(this), Messages.get("text.BackButtonInfo[i18n]: Return back to the previous screen..."), true);
        return armyButton;
    }

    protected JButton addTowerButton(final String caption, ActionListener action, final String tooltipText) {
        return addStyledTowerButton(caption, action, tooltipText, false);
    }

    protected JButton addStyledTowerButton(final String caption, ActionListener action, final String tooltipText, boolean arrow) {
        // Non-arrow buttons get a '  ▸ ' prefix and, below, left-aligned text; arrow buttons keep
        // the caption as given.
        final JButton button = new WideButton(this, (arrow ? "" : "  ▸ ") + caption, arrow);
        button.setFont(button.getFont().deriveFont(Font.BOLD, 15));
        button.setForeground(new Color(0xFF808080));
        if (!arrow) {
            button.setHorizontalAlignment(SwingConstants.LEFT);
            button.setHorizontalTextPosition(SwingConstants.LEFT);
        }
        button.addActionListener(action);
        // The setting is read only when the button is built.
        if (Settings.isTooltipEnabled()) {
            button.setToolTipText(tooltipText);
        }
        towerLeftPanel.add(button);
        return button;
    }

    protected JButton addTowerIconButton(final Image image, final ActionListener action, final String tooltip) {
        final JButton button = new SquareButton(this, new ImageIcon(image));
        button.setHorizontalAlignment(SwingConstants.CENTER);
        button.setHorizontalTextPosition(SwingConstants.CENTER);
        button.addActionListener(action);
        if (Settings.isTooltipEnabled()) {
            button.setToolTipText(tooltip);
        }
        // Icon buttons go into the small row placed 216 pixels above the bottom edge, separate
        // from the text buttons.
        towerLeftMiniPanel.add(button);
        return button;
    }

   protected JButton addContentButton(final String caption, final ActionListener action, final String tooltipText) {
        final JButton button = new JButton(caption);
        button.addActionListener(action);
        // Unlike the tower buttons, this tooltip is set whatever Settings says.
        button.setToolTipText(tooltipText);
        contentButtonPanel.add(button);
        return button;
    }

    /**
     * Opens the given address, leaving full screen mode first if needed.
     *
     * @param message the address to open.
     */
    public void openUrl(final String message) {
        // Any failure, including one while leaving full screen, is shown in an ErrorDialog over
        // this panel instead of being thrown.
        try {
            // Full screen is switched off first unless FullScreenUtil reports Windows
            // compatibility.
            if (!FullScreenUtil.isWindowsCompatible()) {
                FullScreenUtil.setFullScreen(this, false);
            }
            AppEnvironment.getInstance().open(message);
        } catch (Exception e) {
            ErrorDialog.show(this, e);
        }
    }

    void layoutComponents() {
        final Dimension size = getSize();
        final int w = size.width;
        final int h = size.height;
        // A panel with no size yet is skipped; the resize listener calls again once it has one.
        if (w > 0 && h > 0) {

            // positions and sizes
            final int rightEdge = getRightEdge();
            // Hide and exit stack at the bottom left: for h = 700 they sit at y 644 and 671, each
            // 27 high, leaving 2 pixels below exit.
            hideButton.setLocation(20, h - 56);
            hideButton.setSize(80, 27);
            exitButton.setLocation(20, h - 29);
            exitButton.setSize(80, 27);
            // The left tower text buttons start at y 214 and get h - 380 in height. At h = 700
            // that is 320 pixels, ending at y 534, just above the icon row at y 484 + 50.
            towerLeftPanel.setLocation(33, 214);
            towerLeftPanel.setSize(164, h - 380);
            towerLeftMiniPanel.setLocation(33, h - 216);
            towerLeftMiniPanel.setSize(164, 50);
            // Widths derived from rightEdge track the centered right wall. With rightEdge 690, the
            // content button row is 337 wide and the bottom strip 524 wide.
            towerRightPanel.setLocation(rightEdge + 25, 129);
            towerRightPanel.setSize(185, h - 346);
            contentButtonPanel.setLocation(297, 106);
            contentButtonPanel.setSize(rightEdge - 353, 30);
            contentPanel.setLocation(297, 138);
            contentPanel.setSize(rightEdge - 355, h - 359);

            bottomPanel.setLocation(286, h - 99);
            bottomPanel.setSize(rightEdge - 166, 93);

            // repaint
            final Container container = getParent();
            if (container != null) {
                container.invalidate();
                container.validate();
                container.repaint();
            }
        }
    }

    @Override
    public void addNotify() {
        super.addNotify();

        // Lays out as soon as the panel joins a displayable hierarchy, before any resize event
        // arrives.
        layoutComponents();
    }

    protected JPanel getContentPanel() {
        return contentPanel;
    }

    @Override
    public void paintComponent(Graphics graphics) {
        Graphics2D graphics2D = (Graphics2D) graphics;
        graphics2D.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        final int w = getWidth();
        final int h = getHeight();
        final int leftEdge = getLeftMargin();
        final int rightEdge = getRightEdge();
        final int towerWidth = towerTopImage.getWidth(null);

        // gradient
        Color topColor = backgroundTopColor;
        Color bottomColor = backgroundBottomColor;
        // The gradient is non-cyclic, running from y 0 to h - 124; rows below that take the solid
        // bottom color. The fill covers every pixel before the artwork is drawn.
        GradientPaint gradient = new GradientPaint(0, 0, topColor, 0, h - 124, bottomColor);
        graphics2D.setPaint(gradient);
        graphics2D.fillRect(0, 0, w, h);

        // title image
        int titleStart = leftEdge + towerWidth + (rightEdge - towerWidth - titleImage.getWidth(null)) / 2;
        graphics2D.drawImage(titleImage, titleStart, 7, null);

        // left tower
        int x = leftEdge;
        int y = 88;
        graphics2D.drawImage(towerTopImage, x, y, null);
        y += towerTopImage.getHeight(null);
        // Whole tiles repeat downward from below the top piece until y reaches h. The last one may
        // run past the bottom edge and is clipped by the graphics.
        while (y < h) {
            graphics2D.drawImage(towerTileImage, x, y, null);
            y += towerTileImage.getHeight(null);
        }

        // left panel background
        x = leftEdge + 25;
        y = 160;
        graphics.drawImage(panelTopImage, x, y, null);
        y += panelTopImage.getHeight(null);
        // p is where the panel's bottom cap starts: 163 pixels plus the cap's height above the
        // bottom edge. Tiles fill the space from the top cap down to p.
        int p = h - panelBottomImage.getHeight(null) - 163;
        int tx = panelTileImage.getWidth(null);
        int ty = panelTileImage.getHeight(null);
        while (y < p) {
            if ((y + ty) <= p) {
                graphics.drawImage(panelTileImage, x, y, null);
            } else {
                // A tile that would cross p is cropped, so only its top p - y rows are copied. For
                // example, y 380 and p 400 copy 20 rows of a 32-high tile, which keeps the bottom
                // cap starting exactly at p.
                graphics.drawImage(panelTileImage, x, y, x + tx, p, 0, 0, tx, p - y, null);
            }
            y += ty;
        }
        graphics.drawImage(panelBottomImage, x, p, null);

        // right tower
        x = rightEdge;
        y = 88;
        graphics2D.drawImage(towerTopImage, x, y, null);
        y += towerTopImage.getHeight(null);
        while (y < h) {
            graphics2D.drawImage(towerTileImage, x, y, null);
            y += towerTileImage.getHeight(null);
        }

        // right panel background
        TowerOverlayPainter.paint(graphics, rightEdge + 20, 123, 0, h - 210);

        // drape
        final int xrs = leftEdge + 228;
        final int xre = rightEdge + 10;
        final int ys = 80;
        final int ye = h - drapeBottomTileImage.getHeight(null) - 160;
        int xs = xrs;
        // xe is where the right cap starts; tiles stop there, and the last one is cropped to xe -
        // xs columns.
        int xe = xre - drapeTopRightImage.getWidth(null);
        graphics.drawImage(drapeTopLeftImage, xs, ys, null);
        xs += drapeTopLeftImage.getWidth(null);
        int tw = drapeTopTileImage.getWidth(null);
        int th = drapeTopTileImage.getHeight(null);
        while (xs < xe) {
            if ((xs + tw) <= xe) {
                graphics.drawImage(drapeTopTileImage, xs, ys, null);
            } else {
                graphics.drawImage(drapeTopTileImage, xs, ys, xe, ys + th, 0, 0, xe - xs, th, null);
            }
            xs += tw;
        }
        graphics.drawImage(drapeTopRightImage, xe, ys, null);
        xs = xrs;
        xe = xre - drapeMiddleRightImage.getWidth(null);
        int ms = ys + drapeTopTileImage.getHeight(null);
        int me = ye;
        int lw = drapeMiddleLeftImage.getWidth(null);
        int rw = drapeMiddleRightImage.getWidth(null);
        tw = drapeMiddleTileImage.getWidth(null);
        th = drapeMiddleTileImage.getHeight(null);
        // Middle rows repeat from below the top band down to ye. The final row's height th is cut
        // to me - ms, so the bottom band starts exactly at ye. All three pieces of that final row
        // are cropped to the shorter height.
        while (ms < me) {
            if ((ms + th) > me) {
                th = me - ms;
            }
            graphics.drawImage(drapeMiddleLeftImage, xs, ms, xs + lw, ms + th, 0, 0, lw, th, null);
            xs += lw;
            while (xs < xe) {
                if ((xs + tw) <= xe) {
                    graphics.drawImage(drapeMiddleTileImage, xs, ms, xs + tw, ms + th, 0, 0, tw, th, null);
                } else {
                    graphics.drawImage(drapeMiddleTileImage, xs, ms, xe, ms + th, 0, 0, xe - xs, th, null);
                }
                xs += tw;
            }
            graphics.drawImage(drapeMiddleRightImage, xe, ms, xe + rw, ms + th, 0, 0, rw, th, null);
            // Resets to the left edge for the next row. This also leaves xs equal to xrs for the
            // bottom-left piece, which holds as well when no middle row was drawn.
            xs = xrs; // reset
            ms += th;
        }
        graphics.drawImage(drapeBottomLeftImage, xs, ye, null);
        xs = xrs + drapeBottomLeftImage.getWidth(null);
        xe = xre - drapeBottomRightImage.getWidth(null);
        tw = drapeBottomTileImage.getWidth(null);
        th = drapeBottomTileImage.getHeight(null);
        while (xs < xe) {
            if ((xs + tw) <= xe) {
                graphics.drawImage(drapeBottomTileImage, xs, ye, null);
            } else {
                graphics.drawImage(drapeBottomTileImage, xs, ye, xe, ye + th, 0, 0, xe - xs, th, null);
            }
            xs += tw;
        }
        graphics.drawImage(drapeBottomRightImage, xe, ye, null);

        // left wall
        final int imageHeight = wallLeftImage.getHeight(null);
        x = getLeftWallX();
        y = h - imageHeight;
        graphics2D.drawImage(wallLeftImage, x, y, null);
        x += wallLeftImage.getWidth(null);
        p = getRightWallX();
        tx = wallLeftTileImage.getWidth(null);
        ty = wallLeftTileImage.getHeight(null);
        while (x < p) {
            if ((x + tx) <= p) {
                graphics2D.drawImage(wallLeftTileImage, x, y, null);
            } else {
                graphics2D.drawImage(wallLeftTileImage, x, y, p, y + ty, 0, 0, p - x, ty, null);
            }
            x += tx;
        }
        graphics2D.drawImage(wallRightImage, p, y, null);
        x = p + wallRightImage.getWidth(null);
        while (x < w) {
            graphics.drawImage(wallRightTileImage, x, y, null);
            x += wallRightTileImage.getWidth(null);
        }

        // herb
        x = p + wallRightImage.getWidth(null) + 20;
        y = h - wallHerbImage.getHeight(null);
        graphics2D.drawImage(wallHerbImage, x, y, null);

        // rectangle
        x = 298;
        y = 135;
        // Draws a separator under the heading: two translucent bands, 5 and 3 pixels high, around
        // a 1-pixel line at y 135. The line ends short of the right wall x.
        int end = getRightWallX() - 14;
        graphics.setColor(shadowColor);
        graphics.fillRect(x - 2, y - 2, end - x, 5);
        graphics.fillRect(x - 1, y - 1, end - x - 2, 3);
        graphics.setColor(textColor);
        graphics.fillRect(x, y, end - x - 4, 1);

        // text
        x = 300;
        y = 132;
        graphics2D.setFont(titleFont);
        graphics2D.setColor(shadowColor);
        graphics2D.drawString(title, x - 1, y - 1);
        graphics2D.drawString(title, x - 1, y + 1);
        graphics2D.drawString(title, x + 1, y - 1);
        graphics2D.drawString(title, x + 1, y + 1);
        graphics2D.drawString(title, x - 2, y - 2);
        graphics2D.drawString(title, x - 2, y + 2);
        graphics2D.drawString(title, x + 2, y - 2);
        graphics2D.drawString(title, x + 2, y + 2);
        graphics2D.setColor(textColor);
        graphics2D.drawString(title, x, y);

        // version
        graphics.setColor(highlightColor);
        graphics.fillRoundRect(rightEdge + 24, h - 205, 100, 45, 6, 6);
        graphics.setColor(infoColor);
        graphics.setFont(infoFont);
        graphics.drawString("Version " + AppVersion.getVersion().toString(), rightEdge + 29, h - 193);
        graphics.drawString(AppVersion.getBuildDate(), rightEdge + 29, h - 179);
        graphics.drawString("VM: " + System.getProperty("java.vm.version"), rightEdge + 29, h - 165);
    }

    /**
     * Fixed at 0, so the left tower is flush with the panel's left border.
     */
    private int getLeftMargin() {
        return 0;
    }

    /**
     * The left side of the right tower, 40 pixels right of the right wall x; most right-hand
     * positions are derived from it.
     */
    private int getRightEdge() {
        return getRightWallX() + 40;
    }

    /**
     * Right wall x is at least the end of the left wall image. If more than the right wall image's
     * width is left beyond that, x moves right by half the spare space, centering the right image
     * in what remains. With a 400-wide left image and a 200-wide right image, width 1000 gives wx
     * 500 and spare 300, so 650. Width 550 leaves 50, which is not more than 200, so 500 stays.
     */
    private int getRightWallX() {
        int wx = getLeftWallX() + wallLeftImage.getWidth(null);
        if (getWidth() - wx > wallRightImage.getWidth(null)) {
            wx += (getWidth() - wx - wallRightImage.getWidth(null)) / 2;
        }
        return wx;
    }

    private int getLeftWallX() {
        return 100;
    }

    @Override
    protected void setPanels(final JPanel contentPanel, JPanel infoPanel) {
        towerRightPanel.add(contentPanel, BorderLayout.CENTER);
        bottomPanel.add(infoPanel, BorderLayout.CENTER);
    }

    @Override
    protected void detachPanels(final JPanel contentPanel, JPanel infoPanel) {
        towerRightPanel.remove(contentPanel);
        bottomPanel.remove(infoPanel);
    }

}
