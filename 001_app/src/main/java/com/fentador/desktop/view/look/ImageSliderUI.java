/*
 * Paints a JSlider from jar images in either orientation. A tube is tiled between two end caps, a
 * fill is tiled along the part of the tube selected by the value, and a knob image is chosen from
 * the pressed and rollover flags. The constructor attaches slider mouse listeners that set those
 * flags, and uninstallUI detaches them. Values and pixels are mapped linearly inside a 14-pixel
 * margin at each end, and both the fill and the knob position come from these mappings, so a
 * change to the margins moves both.
 */
package com.fentador.desktop.view.look;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JComponent;
import javax.swing.JSlider;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicSliderUI;

import com.elvovex.lib.base.gui.swing.image.ImageFactory;

public class ImageSliderUI extends BasicSliderUI {

	private static final Image horizontalLeftImage = ImageFactory.loadImage("jar:conf/image/gui/slider_horizontal_left.png");
	private static final Image horizontalRightImage = ImageFactory.loadImage("jar:conf/image/gui/slider_horizontal_right.png");
	
	private static final Image horizontalTubeImage = ImageFactory.loadImage("jar:conf/image/gui/slider_horizontal_tube.png");
	private static final Image horizontalTubeFillImage = ImageFactory.loadImage("jar:conf/image/gui/slider_horizontal_tube_fill.png");
	private static final Image horizontalTubeFillDisabledImage = ImageFactory.loadImage("jar:conf/image/gui/slider_horizontal_tube_fill_disabled.png");

	private static final Image horizontalKnobNormalImage = ImageFactory.loadImage("jar:conf/image/gui/slider_horizontal_knob_normal.png");
	private static final Image horizontalKnobRolloverImage = ImageFactory.loadImage("jar:conf/image/gui/slider_horizontal_knob_rollover.png");
	private static final Image horizontalKnobPressedImage = ImageFactory.loadImage("jar:conf/image/gui/slider_horizontal_knob_pressed.png");

	private static final Image verticalTopImage = ImageFactory.loadImage("jar:conf/image/gui/slider_vertical_top.png");
	private static final Image verticalBottomImage = ImageFactory.loadImage("jar:conf/image/gui/slider_vertical_bottom.png");
	
	private static final Image verticalTubeImage = ImageFactory.loadImage("jar:conf/image/gui/slider_vertical_tube.png");
	private static final Image verticalTubeFillImage = ImageFactory.loadImage("jar:conf/image/gui/slider_vertical_tube_fill.png");
	private static final Image verticalTubeFillDisabledImage = ImageFactory.loadImage("jar:conf/image/gui/slider_vertical_tube_fill_disabled.png");
	
	private static final Image verticalKnobNormalImage = ImageFactory.loadImage("jar:conf/image/gui/slider_vertical_knob_normal.png");
	private static final Image verticalKnobRolloverImage = ImageFactory.loadImage("jar:conf/image/gui/slider_vertical_knob_rollover.png");
	private static final Image verticalKnobPressedImage = ImageFactory.loadImage("jar:conf/image/gui/slider_vertical_knob_pressed.png");

	/**
	 * Set by the slider mouse listeners in this package; paintThumb uses the pressed image first,
	 * then the rollover image, and otherwise the normal one.
	 */
	boolean rollover;
	boolean pressed;
	
	private MouseMotionListener mouseMotionListener;
	private MouseListener mouseStateListener;
	
	public static ComponentUI createUI(JComponent c) {
		return new ImageSliderUI((JSlider)c);
	}

	public ImageSliderUI(JSlider slider) {
		super(slider);
		
		// Making the slider unfocusable keeps it out of keyboard focus traversal.
		slider.setFocusable(false);
		rollover = false;
		pressed = false;
		
		mouseMotionListener = new SliderMouseMotionListener(this, slider);
		mouseStateListener = new SliderMouseStateListener(this, slider);
		slider.addMouseMotionListener(mouseMotionListener);
		slider.addMouseListener(mouseStateListener);
	}

	/**
	 * Removes the constructor's listeners before the inherited uninstall runs.
	 */
	public void uninstallUI(JComponent c) {
		c.removeMouseMotionListener(mouseMotionListener);
		c.removeMouseListener(mouseStateListener);
		super.uninstallUI(c);
	}

	public void update(Graphics c, JComponent component) {
		((Graphics2D)c).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		super.update(c, component);
	}
	
	/**
	 * Both orientations report a 24 by 24 thumb to the inherited layout code.
	 */
	protected Dimension getThumbSize() { 
		if (slider.getOrientation() == JSlider.HORIZONTAL) {
			return new Dimension(24, 24);
		} else {
			return new Dimension(24, 24);
		}
	}
	
	/**
	 * Horizontal: draws the caps at both ends and tiles the tube between them, cropping the last
	 * tile at the right cap, the same way as the progress bar. The fill is then tiled from x = 10
	 * to the knob position, and disabled sliders use the disabled fill image.
	 */
	public void paintTrack(Graphics g) {
		if (slider.getOrientation() == JSlider.HORIZONTAL) {
			// get geometry
			int x = 0;
			int y = (slider.getHeight() - horizontalTubeImage.getHeight(null)) / 2;
			int width = slider.getWidth();
			
			// draw left
			g.drawImage(horizontalLeftImage, x, y, null);
			x += horizontalLeftImage.getWidth(null);
			
			// draw tube
			int stop = width - horizontalRightImage.getWidth(null); 
			int w = horizontalTubeImage.getWidth(null);
			int h = horizontalTubeImage.getHeight(null);
			while (x < stop) {
				if (x + w <= stop) {
					g.drawImage(horizontalTubeImage, x, y, null);
				} else {
					g.drawImage(horizontalTubeImage, x, y, stop, y + h, 0, 0, stop - x, h, null);  
				}
				x += w;
			}
			
			// draw right
			g.drawImage(horizontalRightImage, stop, y, null);
			
			// draw fill
			int stop2 = xPositionForValue(slider.getValue());
			Image tubeFillImage = slider.isEnabled() ? horizontalTubeFillImage : horizontalTubeFillDisabledImage;
			int w2 = tubeFillImage.getWidth(null);
			int h2 = tubeFillImage.getHeight(null);
			x = 10;
			while (x < stop2) {
				if (x + w2 <= stop2) {
					g.drawImage(tubeFillImage, x, y, null);
				} else {
					g.drawImage(tubeFillImage, x, y, stop2, y + h2, 0, 0, stop2 - x, h2, null);  
				}
				x += w2;
			}
			
		} else {
			// get geometry
			int x = (slider.getWidth() - verticalTubeImage.getWidth(null)) / 2;
			int y = 0;
			int height = slider.getHeight();
			
			// draw top
			g.drawImage(verticalTopImage, x, y, null);
			y += verticalTopImage.getHeight(null);
			
			// draw tube
			int stop = height - verticalBottomImage.getHeight(null); 
			int w = verticalTubeImage.getWidth(null);
			int h = verticalTubeImage.getHeight(null);
			while (y < stop) {
				if (y + h <= stop) {
					g.drawImage(verticalTubeImage, x, y, null);
				} else {
					g.drawImage(verticalTubeImage, x, y, x + w, stop, 0, 0, w, stop - y, null);  
				}
				y += h;
			}
			
			// draw bottom
			g.drawImage(verticalBottomImage, x, stop, null);
			
			// draw fill
			int y2 = yPositionForValue(slider.getValue());
			// The fill runs downward from the knob to 10 pixels above the bottom, so the lower
			// part of the track is filled; e.g. height 228, range 0..100 and value 25 give y2 =
			// 228 - 14 - 200 * 25 / 100 = 164, so the fill covers y 164 to 218.
			int stop2 = height - 10;
			Image tubeFillImage = slider.isEnabled() ? verticalTubeFillImage : verticalTubeFillDisabledImage;
			int w2 = tubeFillImage.getWidth(null);
			int h2 = tubeFillImage.getHeight(null);
			y = y2;
			while (y < stop2) {
				if (y + h2 <= stop2) {
					g.drawImage(tubeFillImage, x, y, null);
				} else {
					g.drawImage(tubeFillImage, x, y, x + w2, stop2, 0, 0, w2, stop2 - y, null);  
				}
				y += h2;
			}
			
		}
	}
	
	/**
	 * A disabled slider draws no knob. Along the slider's axis, the knob is centred on the value
	 * position using the normal image's size for every state; across the axis, it is aligned with
	 * the tube's top or left edge.
	 */
	public void paintThumb(Graphics g) {
		if (slider.isEnabled()) {
			if (slider.getOrientation() == JSlider.HORIZONTAL) {
				// get geometry
				int x = xPositionForValue(slider.getValue()) - horizontalKnobNormalImage.getWidth(null) / 2;
				int y = (slider.getHeight() - horizontalTubeImage.getHeight(null)) / 2;
				
				// draw
				Image image;
				if (pressed) {
					image = horizontalKnobPressedImage;
				} else if (rollover) {
					image = horizontalKnobRolloverImage;
				} else {
					image = horizontalKnobNormalImage;
				}
				g.drawImage(image, x, y, null);
			} else {
				int x = (slider.getWidth() - verticalTubeImage.getWidth(null)) / 2;
				int y = yPositionForValue(slider.getValue()) - verticalKnobNormalImage.getHeight(null) / 2;
				Image image;
				if (pressed) {
					image = verticalKnobPressedImage;
				} else if (rollover) {
					image = verticalKnobRolloverImage;
				} else {
					image = verticalKnobNormalImage;
				}
				g.drawImage(image, x, y, null);
			}
		}
	}
	
	/**
	 * Inverse of xPositionForValue: with width 228 and range 0..100, xPos 64 gives (64 - 14) * 100
	 * / 200 + 0 = 25. Positions outside the margins give values outside the range, and vertical
	 * sliders get -1.
	 */
	public int valueForXPosition(int xPos) {
		if (slider.getOrientation() == JSlider.HORIZONTAL) {
			int minValue = slider.getMinimum();
			return (xPos - 14) * (slider.getMaximum() - minValue) / (slider.getWidth() - 28) + slider.getMinimum();
		} else {
			return -1;
		}
	}

	/**
	 * Vertical inverse, measured upward from 14 pixels above the bottom: height 228, range 0..100
	 * and yPos 164 give (228 - 14 - 164) * 100 / 200 = 25; horizontal sliders get -1.
	 */
	public int valueForYPosition(int yPos) {
		if (slider.getOrientation() == JSlider.HORIZONTAL) {
			return -1;
		} else {
			int minValue = slider.getMinimum();
			int maxValue = slider.getMaximum();
			return (slider.getHeight() - 14 - yPos) * (maxValue - minValue) / (slider.getHeight() - 28) + slider.getMinimum();
		}
	}

	/**
	 * The minimum maps to x = 14 and the maximum to width - 14, with integer division truncating
	 * in between; vertical sliders get -1.
	 */
	protected int xPositionForValue(int value) {
		if (slider.getOrientation() == JSlider.HORIZONTAL) {
			int minValue = slider.getMinimum();
			int maxValue = slider.getMaximum();
			return 14 + (slider.getWidth() - 28) * (value - minValue) / (maxValue - minValue);
		} else {
			return -1;
		}
	}

	/**
	 * Runs upward: the minimum sits 14 pixels above the bottom and the maximum 14 pixels below the
	 * top; horizontal sliders get -1.
	 */
	protected int yPositionForValue(int value) {
		if (slider.getOrientation() == JSlider.HORIZONTAL) {
			return -1;
		} else {
			int minValue = slider.getMinimum();
			int maxValue = slider.getMaximum();
			return slider.getHeight() - 14 - (slider.getHeight() - 28) * (value - minValue) / (maxValue - minValue);
		}
	}

}
