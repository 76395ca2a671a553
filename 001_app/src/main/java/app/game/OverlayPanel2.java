package app.game;

import java.awt.Component;
import java.awt.event.ComponentListener;

import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

/**
 * An overlay panel adds a temporary popup panel on a given
 * parent component which may be removed again (such as any
 * modal popup).
 * 
 * NOTE: to use this panel add all components to it and call
 * setVisible(true) when done. To restore make another call
 * setVisible(false).
 */
public abstract class OverlayPanel2 extends JPanel {

	/**
	 * Layer 270 sits above the standard JLayeredPane layers, so the overlay covers the rest of the
	 * window.
	 */
	private static final Integer LAYER = new Integer(270);

	private JRootPane rootPane;
	private boolean visible;
	
	JPanel overlayPanel;
	
	private ComponentListener componentListener;
	
	protected OverlayPanel2(Component component) {
		// With no component, or one not inside a root pane, setVisible only records the flag.
		rootPane = (component != null ? SwingUtilities.getRootPane(component) : null);
		visible=false;
		
		overlayPanel = new JPanel();
		overlayPanel.setOpaque(false);
		overlayPanel.setLayout(null);
		setOpaque(false);
		// The panel is wrapped in a null-layout overlay panel, so layoutContent must set its
		// bounds.
		overlayPanel.add(this);
	}
	
	@Override
	public synchronized void setVisible(boolean visible) {
		// Repeated calls with the same value do nothing, so the overlay is never added twice.
		if (this.visible != visible) {
			if (visible) {
				// adding popup overlay panel
				if (rootPane != null) {
					JLayeredPane pane = rootPane.getLayeredPane();
					
					pane.add(overlayPanel, LAYER, 0);
					// Keeps the overlay at the layered pane's size while the window resizes.
					componentListener = new OverlayResizeListener(this, pane);
					pane.addComponentListener(componentListener);
					
					// make sure size is correct
					overlayPanel.setSize(pane.getSize());
					layoutContent();

					pane.revalidate();
					pane.repaint();
				}
				
			} else {
				// removing popup overlay panel
				if (rootPane != null) {
					JLayeredPane pane = rootPane.getLayeredPane();
					
					// The listener is removed before the panel so no resize reaches a detached
					// overlay.
					pane.removeComponentListener(componentListener);
					componentListener = null;
					pane.remove(overlayPanel);
					pane.revalidate();
					pane.repaint();
				}
			}
		}
		this.visible = visible;
	}
	
	/**
	 * Called once the overlay has the pane's size; it positions the content inside it.
	 */
	protected abstract void layoutContent();
	
}
