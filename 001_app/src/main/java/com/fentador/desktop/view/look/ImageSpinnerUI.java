package com.fentador.desktop.view.look;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JComponent;
import javax.swing.JSpinner;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicSpinnerUI;

public class ImageSpinnerUI extends BasicSpinnerUI {

	/**
	 * Create a UI using the Image look.
	 * 
	 * @param c the component.
	 * @return UI.
	 */
	public static ComponentUI createUI(JComponent c) {
		return new ImageSpinnerUI();
	}

	/**
	 * Override to turn on some high quality settings.
	 */
	@Override
	public void update(Graphics g, JComponent c) {
		// use the highest quality settings
		Graphics2D g2d = (Graphics2D) g;
		g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		// turn off opacity
		c.setOpaque(false);

		// background
		g.setColor(c.getBackground());
		// The background is filled by hand, because the component is now non-opaque and
		// super.update skips that fill.
		g.fillRect(0, 0, c.getWidth(), c.getHeight());

		// remove editor stuff manually
		JSpinner spinner = (JSpinner) c;
		// Only default editors are handled. The text field's parent and grandparent lose opacity
		// and border, and both must be JComponents.
		if (spinner.getEditor() instanceof JSpinner.DefaultEditor) {
			JSpinner.DefaultEditor editor = (JSpinner.DefaultEditor) spinner.getEditor();
			((JComponent) editor.getTextField().getParent()).setOpaque(false);
			((JComponent) editor.getTextField().getParent()).setBorder(null);
			((JComponent) editor.getTextField().getParent().getParent()).setOpaque(false);
			((JComponent) editor.getTextField().getParent().getParent()).setBorder(null);
		}

		// and go for it ...
		super.update(g, c);
	}

}
