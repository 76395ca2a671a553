/*
 * Skins a JScrollBar with plain painting. The track is filled with the track colour and has a
 * highlight line down its left edge. The thumb is a shadowed rounded rectangle with two small
 * arrows at its centre, each drawn in white and then in the shadow colour. The constructor
 * attaches a mouse listener and a mouse motion listener that set the package-visible hovered and
 * pressed flags and repaint, and paintThumb overlays a colour chosen from those flags. The four
 * thumb colours are read from UIManager when the inherited code configures colours.
 */
package com.fentador.desktop.view.look;

import app.game.ArrowButton;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalScrollBarUI;

public class ImageScrollBarUI extends MetalScrollBarUI {

	/** Logger. */
	private static Logger logger = Logger.getLogger("com.fentador.desktop");
	
	// transparent notch
	private static final Color transparentColor = new Color(0x10000000, true); 

	// color for drawing
	private Color thumbColor;
	/**
	 * These colours stay null until configureScrollBarColors runs, so paintThumb depends on the
	 * inherited install code having called it first.
	 */
	private Color thumbShadowColor;
	private Color thumbHighlightColor;
	private Color thumbSelectedColor;
	
	// status of the thumb
	boolean hovered = false;
	/**
	 * Written by the mouse listeners in this package and read only by paintThumb, where pressed
	 * takes priority over hovered.
	 */
	boolean pressed = false;
	
	// listeners added at construction time
	private MouseMotionListener thumbMouseMotionListener;
	private MouseListener thumbMouseListener;
	
	public static ComponentUI createUI(JComponent c) {
		return new ImageScrollBarUI((JScrollBar)c);
	}

	/**
	 * The listeners are added in the constructor, to the bar passed to createUI;
	 * uninstallListeners removes them from the inherited scrollbar field, which holds the bar this
	 * UI was installed on.
	 */
	public ImageScrollBarUI(JScrollBar scrollBar) {
		thumbMouseMotionListener = new ScrollBarMouseMotionListener(this, scrollBar);
		thumbMouseListener = new ScrollBarMouseListener(this, scrollBar);
		scrollBar.addMouseMotionListener(thumbMouseMotionListener);
		scrollBar.addMouseListener(thumbMouseListener);
	}

	protected void uninstallListeners() {
		super.uninstallListeners();
		scrollbar.removeMouseMotionListener(thumbMouseMotionListener);
		scrollbar.removeMouseListener(thumbMouseListener);
	}
	
	protected JButton createDecreaseButton(int orientation) {
		return new ArrowButton(orientation);
	}

	protected JButton createIncreaseButton(int orientation) {
		return new ArrowButton(orientation);
	}
	
	protected void configureScrollBarColors() {
		super.configureScrollBarColors();
		
		thumbColor = UIManager.getColor("ScrollBar.thumb"); 
		thumbShadowColor = UIManager.getColor("ScrollBar.thumbShadow"); 
		thumbHighlightColor = UIManager.getColor("ScrollBar.thumbHighlight"); 
		thumbSelectedColor = UIManager.getColor("ScrollBar.thumbSelected"); 
	}
	
	/**
	 * Ignores trackBounds and fills the whole component, then draws a one-pixel highlight line
	 * along x = 0; both orientations are treated the same.
	 */
	protected void paintTrack(Graphics g, JComponent c, Rectangle trackBounds) {
		g.setColor(trackColor);
		g.fillRect(0, 0, c.getWidth(), c.getHeight());
		
		g.setColor(trackHighlightColor);
		g.drawLine(0, 0, 0, c.getHeight());
	}

	/**
	 * Insets the thumb by 1 pixel on every side; e.g. bounds of 20 by 60 at (0, 40) give an 18 by
	 * 58 rectangle at (1, 41).
	 */
	protected void paintThumb(Graphics g, JComponent c, Rectangle thumbBounds) {
		int x = thumbBounds.x + 1;
		int y = thumbBounds.y + 1;
		int w = thumbBounds.width - 2;
		int h = thumbBounds.height - 2;
		
		// draw image
		g.setColor(thumbShadowColor);
		g.fillRoundRect(x, y, w, h, 5, 5);
		g.setColor(thumbColor);
		g.fillRoundRect(x + 2, y + 2, w - 4, h - 4, 3, 3);

		// eliminate corners
		g.setColor(transparentColor);
			// Overlays the translucent colour on the lower half, the bottom 3 and 4 rows, the
			// right half and the right 4 columns; where these rectangles overlap, the colour is
			// applied more than once.
			g.fillRect(x, y + h / 2, w, h / 2);
			g.fillRect(x, y + h - 3, w, 3);
			g.fillRect(x, y + h - 4, w, 4);
			g.fillRect(x + w / 2, y, w / 2, h);
			g.fillRect(x + w - 4, y, 4, h);
		
		// draw arrow
		if (((JScrollBar)c).getOrientation() == JScrollBar.VERTICAL) {
			// Vertical thumbs get an up arrow and a down arrow near the centre line; each pair is
			// drawn in white and then redrawn one pixel up and left in the shadow colour.
			g.setColor(Color.WHITE);
			drawArrow(g, x + 8, y + h / 2 - 1, 2, SwingConstants.NORTH);
			drawArrow(g, x + 8, y + h / 2 + 2, 2, SwingConstants.SOUTH);
			g.setColor(thumbShadowColor);
			drawArrow(g, x + 7, y + h / 2 - 2, 2, SwingConstants.NORTH);
			drawArrow(g, x + 7, y + h / 2 + 1, 2, SwingConstants.SOUTH);
		} else {
			// Horizontal thumbs mirror this with right and left arrows around w / 2 and the same
			// white-then-shadow offset.
			g.setColor(Color.WHITE);
			drawArrow(g, x + w / 2 + 2, y + 8, 2, SwingConstants.EAST);
			drawArrow(g, x + w / 2 - 2, y + 8, 2, SwingConstants.WEST);
			g.setColor(thumbShadowColor);
			drawArrow(g, x + w / 2 + 1, y + 7, 2, SwingConstants.EAST);
			drawArrow(g, x + w / 2 - 3, y + 7, 2, SwingConstants.WEST);
		}
		
		// draw state
		if (pressed) {
			// The state colour fills the whole inset thumb on top of the arrows that were already
			// drawn.
			g.setColor(thumbSelectedColor);
			g.fillRoundRect(x, y, w, h, 5, 5);
		} else if (hovered) {
			g.setColor(thumbHighlightColor);
			g.fillRoundRect(x, y, w, h, 5, 5);
		}
	}

	/**
	 * Draws a triangle of size one-pixel lines around a translated origin, then undoes the
	 * translation and restores the colour. size is raised to at least 2 and mid is size / 2 - 1;
	 * for size 2, mid is 0, so NORTH draws a 1-pixel line on row 0 and a 3-pixel line from -1 to 1
	 * on row 1. SOUTH, WEST and EAST flip or rotate the same rows. Any other direction is logged
	 * at SEVERE and nothing is drawn.
	 */
	private void drawArrow(Graphics g, int x, int y, int size, int direction) {
		Color oldColor = g.getColor();
		int mid, i, j;
	  
		j = 0;
		size = java.lang.Math.max(size, 2);
		mid = (size / 2) - 1;

		g.translate(x, y);
		switch(direction) {
		case NORTH:
			for (i = 0; i < size; i++) {
				g.drawLine(mid - i, i, mid + i, i);
			}
			break;

		case SOUTH:
			j = 0;
			for (i = size - 1; i >= 0; i--) {
				g.drawLine(mid - i, j, mid + i, j);
				j++;
			}
			break;

		case WEST:
			for (i = 0; i < size; i++) {
				g.drawLine(i, mid - i, i, mid + i);
			}
			break;

		case EAST:
			j = 0; 
			for (i = size - 1; i >= 0; i--) {
				g.drawLine(j, mid - i, j, mid + i);
				j++;
			}
			break;

		default:
			logger.log(Level.SEVERE, "Illegal arrow button direction: " + direction);
		}
		g.translate(-x, -y);
		g.setColor(oldColor);
	}

	/**
	 * Turns on shape antialiasing for the rounded thumb and clears opacity so the inherited update
	 * does not fill a background.
	 */
	public void update(Graphics c, JComponent component) {
		((Graphics2D)c).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		component.setOpaque(false);
		super.update(c, component);
	}
	
}
