/*
 * An abstract translucent panel that blocks the window while shown. setVisible(true) places it
 * inside an IndicatorBackgroundPanel, which goes into the root pane's layered pane at layer 260
 * and covers the whole pane with a busy cursor and a mouse listener. A resize listener keeps that
 * panel matched to the layered pane. setVisible(false) removes each of these in turn. The parent
 * must already be inside a root pane, because setVisible and center both dereference rootPane.
 */
package app.game;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ComponentListener;
import java.awt.event.MouseListener;

import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public abstract class LoadingOverlay extends JPanel 
{
	/**
	 * 260 is above JLayeredPane.MODAL_LAYER (200) and below POPUP_LAYER (300), so popups still
	 * appear over the overlay.
	 */
	private static final Integer LAYER = new Integer(260);
	
	JRootPane rootPane;
	/**
	 * Tracks the overlay's own shown state; super.setVisible is never called.
	 */
	private boolean visible;
	Color background;
	JPanel indicatorPanel;
	
    private MouseListener mouseListener;
	private ComponentListener componentListener;

	protected LoadingOverlay(Component parent) 
	{
		// Black with alpha 0x40, about a quarter opaque, kept in a field that the getBackground
		// and setBackground overrides use instead of Component's.
		this.background = new Color(0x40000000, true);
		
		setOpaque(false);
		setLayout(null);
		setBorder(null);
		rootPane = parent != null ? SwingUtilities.getRootPane(parent) : null;
		visible = false;
		
		// create our background indicator panel in case we need it later
		indicatorPanel = new IndicatorBackgroundPanel(this);
		indicatorPanel.setOpaque(false);
		indicatorPanel.setLayout(null);
		indicatorPanel.setBorder(null);
		// The overlay is a child of the indicator panel, and only the indicator panel is added to
		// the layered pane.
		indicatorPanel.add(this);
	}
	
	// ----------------------------------------------------------------------------

	@Override
	public Color getBackground() 
	{
		return background; 
	}
	
	@Override
	public void setBackground(Color color) 
	{ 
		background = color; 
	}
	
	@Override
	public synchronized void setVisible(boolean visible) 
	{
		// Acts only on a real change, so repeated calls cannot add the panel or its listeners
		// twice.
		if (this.visible != visible) 
		{
			if (visible) 
			{
				JLayeredPane layeredPane = rootPane.getLayeredPane(); 
				
				// see if we have a busy cursor or use system default...
				Cursor busy = (Cursor)UIManager.get("Cursor.busy");
				indicatorPanel.setCursor(busy != null ? busy : Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR)); 
				
				// center now
				center();
				
				// create blocker to prevent user from clicking
				mouseListener = new PanelMouseListener(this);
			    indicatorPanel.addMouseListener(mouseListener);
			
				// Index 0 puts the panel at the front of its layer.
				layeredPane.add(indicatorPanel, LAYER, 0);
				componentListener = new LayeredPaneResizeListener(this, layeredPane);
				layeredPane.addComponentListener(componentListener);
				
				// Sized to the whole layered pane now; the listener keeps it matched on later
				// resizes.
				indicatorPanel.setSize(layeredPane.getSize());
				layeredPane.revalidate();
				layeredPane.repaint();
			}
			else 
			{
				JLayeredPane layeredPane = rootPane.getLayeredPane();
				// The resize listener is detached before the panel is removed, so a late resize no
				// longer touches it.
				layeredPane.removeComponentListener(componentListener);
				componentListener = null;
				layeredPane.remove(indicatorPanel);
				
				if (mouseListener != null) {
					indicatorPanel.removeMouseListener(mouseListener);
					mouseListener = null;
				}
				
				Cursor defaultCursor = (Cursor)UIManager.get("Cursor.default");
				indicatorPanel.setCursor(defaultCursor != null ? defaultCursor : Cursor.getDefaultCursor());
				
				layeredPane.revalidate();
				layeredPane.repaint();
			}
		}

		this.visible = visible;
	}
	
	/**
	 * Centres the overlay in the layered pane, e.g. an 800x600 pane and a 200x100 overlay give
	 * location (300, 250).
	 */
	public void center() 
	{
		JLayeredPane layeredPane = rootPane.getLayeredPane();
		int w = layeredPane.getWidth();
		int h = layeredPane.getHeight();
		int width = this.getWidth();
		int height = this.getHeight();

		// if it is not displayable yet, we can only guess its size
		if (width == 0 || height == 0) {
			// A size of zero means it has not been laid out yet, so the preferred size is applied
			// first and then used for centring.
			width = this.getPreferredSize().width;
			height = this.getPreferredSize().height;
			this.setSize(width, height);
		}

		this.setLocation((w - width) / 2, (h - height) / 2);
	}
}
