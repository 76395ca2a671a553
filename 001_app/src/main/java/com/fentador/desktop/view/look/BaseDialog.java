package com.fentador.desktop.view.look;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseAdapter;

import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

/**
 * A dialog drawn inside the owner's window: it sits centered on a panel (a StripedPanel) that
 * covers the window's layered pane and follows its size. A modal dialog's panel takes all clicks
 * meant for what lies behind it and, while frontmost, dims the window with a striped shade.
 */
public abstract class BaseDialog extends JPanel {

	private final Component owner;
	final boolean modal;
	final Color background = new Color(0x30000000, true);
	final boolean stripe = true;
	final BasicStroke stripeStroke = new BasicStroke(2f);
	final Color stripeColor = new Color(0x14000000, true);

	// the panel covering the layered pane, and the root pane while shown
	final JPanel dialogPanel;
	JRootPane rootPane;
	private DialogResizeAdapter resizeListener;

	protected BaseDialog(Component owner, boolean modal) {
		this.owner = owner;
		this.modal = modal;
		dialogPanel = new StripedPanel(this);
		dialogPanel.setOpaque(false);
		dialogPanel.setLayout(null);
		if (modal) {
			dialogPanel.addMouseListener(new MouseAdapter() {});
		}
		dialogPanel.add(this);
		super.setVisible(false);
	}

	@Override
	public void setVisible(boolean visible) {
		if (visible == (rootPane != null)) {
			return;
		}
		if (visible) {
			rootPane = SwingUtilities.getRootPane(owner);
			JLayeredPane pane = rootPane.getLayeredPane();
			super.setVisible(true);
			pane.add(dialogPanel, JLayeredPane.MODAL_LAYER, 0);
			resizeListener = new DialogResizeAdapter(this, pane);
			pane.addComponentListener(resizeListener);
			dialogPanel.setSize(pane.getSize());
			layoutDialog();
			pane.revalidate();
			pane.repaint();
		} else {
			JLayeredPane pane = rootPane.getLayeredPane();
			super.setVisible(false);
			pane.removeComponentListener(resizeListener);
			pane.remove(dialogPanel);
			pane.revalidate();
			pane.repaint();
			rootPane = null;
		}
	}

	/** Centers the dialog on its panel. */
	void layoutDialog() {
		setLocation((dialogPanel.getWidth() - getWidth()) / 2, (dialogPanel.getHeight() - getHeight()) / 2);
		dialogPanel.repaint();
	}
}
