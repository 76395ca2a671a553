/*
 * Draws a rectangular grid of color cells and maps mouse positions back to the cell under them.
 * Preferred size, hit testing and painting all use the same cell size, spacing and padding, so
 * they stay in step. The cell size shrinks in steps as the grid grows. The mouse adapter created
 * in the constructor is registered for both clicks and motion. Painting reads rolloverColor to
 * overlay the matching cell.
 */
package app.game;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/** Shows all colors to choose from. */
public class ColorGridPanel extends JPanel { 

	/**
	 * Half-transparent white laid over the rollover cell, so the cell's own color still shows
	 * through.
	 */
	private static final Color rolloverHighlight = new Color(0x80FFFFFF, true);

    /**
     * The listeners to be notified whenever a color is selected.
     */
    transient List listeners = new ArrayList();
    
    /**
     * The colors.
     */
    private Color[][] colors;
    
    /**
     * The color under the mouse.
     */
    Color rolloverColor = null;
    
    /**
     * Creates a color grid panel.
     */
    public ColorGridPanel() {
    	this(new Color[0][0]);
    }
    
    public ColorGridPanel(Color[][] colors) {
    	//set colors
    	this.colors = colors;
    	
    	//set params
    	this.setOpaque(true);
        this.setBackground(Color.WHITE);
        this.setBorder(BorderFactory.createLineBorder(Color.BLACK,1));
    	
    	//add listeners
        ColorPickerMouseListener adapter = new ColorPickerMouseListener(this);
    	this.addMouseListener(adapter);
    	this.addMouseMotionListener(adapter);
    }
    
    @Override public Dimension getPreferredSize() {
    	int cellSize = getCellSize();
    	int spacing = getSpacing();
    	int padding = getPadding();
    	
        // Each column takes cellSize plus spacing, minus the last gap, plus padding on both sides.
        // For example, 12 columns of 15 px give 16 * 12 + 4 - 1 = 195 px.
        return new Dimension((cellSize + spacing)*colors[0].length + (2 * padding) - spacing, (cellSize + spacing)*colors.length + (2 * padding) - spacing);
    }
    
    public int getPadding() {
        return 2;
    }
    
    /** Returns the color at point. */
    final Color colorAt(int x, int y) {
    	int padding = getPadding();
    	int cellSize = getCellSize();
    	int spacing = getSpacing();
    	
    	int dx = x - padding;
    	int dy = y - padding;
    	// Integer division picks the cell, so a point inside a gap counts as the cell to its left
    	// or above. For example, x = 40 with 15 px cells gives dx = 38 and col = 38 / 16 = 2.
    	int col = dx / (cellSize + spacing);
    	int row = dy / (cellSize + spacing);
    	
    	if ((col >= 0) && (col < colors[0].length) && (row >= 0) && (row < colors.length)) {
    		return colors[row][col];
    	}
    	else {
    		// Points past the last column or row give null, meaning no color.
    		return null;
    	}
    }

    private int getSpacing() {
        // spacing only if cell is bigger than 2x2 px
    	int cellSize = getCellSize();
        return (cellSize > 2 ? 1 : 0);
    }
    
    private int getCellSize() {
    	// Picks the largest size whose limits fit both the column count and the row count. For
    	// example, 20 columns by 8 rows fails the first test on columns and gets 7 px.
    	if (colors[0].length <= 12 && colors.length <= 8) {
    		return 15;
    	}
    	else if (colors[0].length <= 24 && colors.length <= 16) {
        	return 7;
    	}
    	else if (colors[0].length <= 48 && colors.length <= 32) {
        	return 5;
    	}
    	else if (colors[0].length <= 96 && colors.length <= 64) {
        	return 3;
    	}
    	else {
        	return 1;
    	}
    }
    
    @Override protected void paintComponent(Graphics g) {
        Graphics2D g2D = (Graphics2D) g;
        g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    	
    	//paint background
    	int w = getWidth();
    	int h = getHeight();
    	int padding = getPadding();
    	int cellSize = getCellSize();
    	int spacing = getSpacing();
		g.setColor(getBackground());
    	g.fillRect(0, 0, w, h);
    	
    	//paint a nice grid whereas each cell is of different color
    	for (int row = 0; row < colors.length; row++) {
    		for (int col = 0; col < colors[0].length; col++) {
    			Color color = colors[row][col];
    			g.setColor(color);
    			g.fillRect(
    					col*(cellSize + spacing) + padding,
    					row*(cellSize + spacing) + padding,
    					cellSize, cellSize);
    	    	
    	        //highlight the color under the mouse
    	        if (spacing > 0 && color == rolloverColor) {
    	        	g.setColor(rolloverHighlight);
    		    	g.fillRect(
    						col*(cellSize + spacing) + padding,
    						row*(cellSize + spacing) + padding,
    						cellSize, cellSize);
    	        }
    		}
    	}
    }
    
	public void addListener(ColorListener listener) {
		listeners.add(listener);
	}
	
}
