package com.fentador.desktop.view.look;

import java.awt.Component;
import java.awt.event.MouseAdapter;

import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * A dialog drawn inside the owner's window: shown centered on the window's layered pane. A modal
 * dialog sits on a transparent panel covering the window that takes all clicks meant for what lies
 * behind it.
 */
public abstract class BaseDialog extends JPanel {

	private final Component owner;
	private final boolean modal;

	// the layered pane while shown, and the blocking panel of a modal dialog
	private JLayeredPane pane;
	private JPanel blocker;

	protected BaseDialog(Component owner, boolean modal) {
		this.owner = owner;
		this.modal = modal;
		super.setVisible(false);
	}

	@Override
	public void setVisible(boolean visible) {
		if (visible == (pane != null)) {
			return;
		}
		if (visible) {
			pane = SwingUtilities.getRootPane(owner).getLayeredPane();
			Component top = this;
			if (modal) {
				blocker = new JPanel(null);
				blocker.setOpaque(false);
				blocker.addMouseListener(new MouseAdapter() {});
				blocker.setBounds(0, 0, pane.getWidth(), pane.getHeight());
				blocker.add(this);
				top = blocker;
			}
			setLocation((pane.getWidth() - getWidth()) / 2, (pane.getHeight() - getHeight()) / 2);
			super.setVisible(true);
			pane.add(top, JLayeredPane.MODAL_LAYER, 0);
			pane.revalidate();
			pane.repaint();
		} else {
			super.setVisible(false);
			pane.remove(modal ? blocker : this);
			if (blocker != null) {
				blocker.remove(this);
				blocker = null;
			}
			pane.revalidate();
			pane.repaint();
			pane = null;
		}
	}
}
