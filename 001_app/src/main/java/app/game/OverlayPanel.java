package app.game;

import com.elvovex.lib.base.gui.swing.image.ImageFactory;
import com.elvovex.lib.base.gui.swing.image.NinePatchImage;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;

import javax.swing.JPanel;

/**
 * An overlay panel to be placed in the layered pane above all content.
 */
public abstract class OverlayPanel extends JPanel {
    
    /**
     * Black at alpha 0xB0, about 69% opacity.
     */
    private static final Color overlayColor = new Color(0xB0000000, true);
	private static final Color borderColor = new Color(0x60FFFFFF, true);
    /**
     * Very wide stroke so the diagonal line reads as a broad band.
     */
    private static final BasicStroke strokeStyle = new BasicStroke(160f);
    
    /** The background panel. */
    static final NinePatchImage panelImage = new NinePatchImage(ImageFactory.loadImage("jar:conf/image/gui/panel_game.9.png"));

    /** The content panel. */
    private JPanel contentPanel;

    protected OverlayPanel() {
    	this(true);
    }
    
    /**
     * Creates an overlay panel. Do not forget to add the panel to the layered pane, position it
     * in the upper left and title it.
     * 
     * @param opaque Passed on to the content panel.
     */
    protected OverlayPanel(boolean opaque) {
    	// preset
        setVisible(false);
        setOpaque(false);
        // Null layout; the subclass positions the content in layoutContent.
        setLayout(null);
        
        // add content panel
        contentPanel = new BackgroundPanel2(this, opaque);
        contentPanel.setOpaque(false);
        add(contentPanel);
        
        // prevents event to go through
        addMouseListener(new OwnedMouseAdapter(this));
        addComponentListener(new ComponentRefresher(this));
    }
    
    /** Sets the size and position of the overlay. */
    protected void fitToParent() {
    	Container parent = this.getParent();
    	// Does nothing until the overlay has a parent.
    	if (parent != null) {
            this.setSize(parent.getSize());
            
            // adjust if needed
            layoutContent(contentPanel);
    	}
    }
    
    /**
     * Lays out the content panel based on the parent's size.
     * @param content The content panel to be laid out.
     */
    protected abstract void layoutContent(JPanel content);
    
    /** Returns the content panel. */
    protected JPanel getContentPanel() {
        return contentPanel;
    }
    
    /**
     * Controls the visibility of the panel.
     */
    public void setShown(boolean show) {
        if (show) {
        	this.setVisible(true);
            // Made visible first, then sized and laid out against the parent.
            fitToParent();
        }
        else {
            this.setVisible(false);
        }
    }
    
    /** Returns whether or not the panel is currently shown. */
    public boolean isShown() {
    	return this.isVisible();
    }
    
    @Override public void paintComponent(Graphics g) {
    	Graphics2D g2D = (Graphics2D)g;
    	int width = getWidth();
    	int height = getHeight();
    	
    	// overlay it a bit... plain color!
    	g.setColor(overlayColor);
    	g.fillRect(0, 0, width, height);
    	
        //...add crossing line
        Stroke old = g2D.getStroke();
        g2D.setStroke(strokeStyle);
        g2D.setColor(borderColor);
        // The shorter side plus three stroke widths, e.g. 600 + 480 = 1080 on an 800x600 panel, so
        // the band reaches past the corners.
        int side = (int)((width > height ? height : width) + 3.0f * strokeStyle.getLineWidth());
        int x = (width + side) / 2;
        int y = (height - side) / 2;
        g2D.drawLine(x, y, x - side, y + side);
        g2D.setStroke(old);
    }
    
}
