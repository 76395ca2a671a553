/*
 * Shows a rectangular grid of images, with every cell the size of the first image, separated by a
 * one-pixel gap inside a two-pixel margin. getPreferredSize, paintComponent and getImageAt all use
 * the same cell pitch, col*(cellW+gap)+margin, so what is drawn matches what is hit-tested. One
 * mouse listener object is attached for both clicks and motion at construction. The image held in
 * rolloverImage gets a translucent white wash when painted. Selection listeners are only collected
 * here.
 */
package com.elvovex.lib.base.gui.swing.image;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class ImageGridPanel extends JPanel {
	
	private static final Color rolloverColor = new Color(255, 255, 255, 128);
	
	/**
	 * A raw list of selection listeners, marked transient so it is skipped when the panel is
	 * serialized.
	 */
	transient List listeners = new ArrayList();
	
	private Image[][] images;

	/**
	 * Compared by reference against each cell; since null cells are skipped, null highlights
	 * nothing.
	 */
	Image rolloverImage = null; 
	
	public ImageGridPanel() {
		this(new Image[0][0]);
	}
	
	public ImageGridPanel(Image[][] images) {
		super();
		
		this.images = images;
		
		setOpaque(true);
		setBackground(new Color(0xE0E0E0));
		setBorder(BorderFactory.createLineBorder(Color.BLACK, 1));

		ImagePickerMouseListener mouseListener = new ImagePickerMouseListener(this);
		addMouseListener(mouseListener);
		addMouseMotionListener(mouseListener);
	}

	@Override
	public Dimension getPreferredSize() {
		int cellW = getCellWidth();
		int cellH = getCellHeight();
		int cellGap = getGap();
		int margin = getMargin();

		// An empty grid counts as zero columns; with 3 columns of 32-pixel cells, gap
		// 1, margin 2: 3*33+4-1 = 102.
		int cols = (images.length>0) ? images[0].length : 0;
		return new Dimension(cols * (cellW + cellGap) + 2 * margin - cellGap, images.length * (cellH + cellGap) + 2 * margin - cellGap); 
	}
	
	public int getMargin() {
		return 2;
	}
	
	final Image getImageAt(int x, int y) {
		int margin = getMargin();
		int cellW = getCellWidth();
		int cellH = getCellHeight();
		int cellGap = getGap();

		// Removes the margin, then divides by the cell pitch; e.g. with 32-pixel cells and gap 1,
		// x=70 gives col (70-2)/33 = 2.
		x = x - margin;
		y = y - margin;
		int col = (x) / (cellW + cellGap);
		int row = (y) / (cellH + cellGap);
		
		// The column bound uses the length of row 0 for every row.
		if ((row>=0) && (row<images.length) && (col>=0) && (col<images[0].length)) {
			return images[row][col];
		} else {
			return null;
		}
	}
	
	private int getGap() {
		return 1;
	}

	private int getCellWidth() {
		// Every cell is sized from image [0][0]; an empty grid yields 0.
		if ((images.length>0) && (images[0].length>0)) {
			return images[0][0].getWidth(null);			
		} else {
			return 0;
		}
	}

	private int getCellHeight() {
		if ((images.length>0) && (images[0].length>0)) {
			return images[0][0].getHeight(null);			
		} else {
			return 0;
		}
	}

	@Override
	protected void paintComponent(Graphics g) {
		Graphics2D g2d = (Graphics2D)g;
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		
		int w = getWidth();
		int h = getHeight();
		int margin = getMargin();
		int cellW = getCellWidth();
		int cellH = getCellHeight();
		int cellGap = getGap();
		
		// paint background
		g.setColor(getBackground());
		g.fillRect(0, 0, w, h);
		
		// paint each image
		for (int row=0; row<images.length; row++) {
			for (int col=0; col<images[0].length; col++) {
				Image image = images[row][col];
				// Null cells are left as plain background.
				if (image==null) {
					continue;
				}
				g.drawImage(image, col * (cellW + cellGap) + margin, row * (cellH + cellGap) + margin, null);
				if (image==rolloverImage) {
					g.setColor(rolloverColor);
					g.fillRect(col * (cellW + cellGap) + margin, row * (cellH + cellGap) + margin, cellW, cellH);
				}
			}	
		}
	}
	
	public void addSelectionListener(ImageSelectionListener l) {
		listeners.add(l);
	}
	
}
