/*
 * On each resize of the layered pane, stretches the dialog panel to the pane's full size before
 * laying out the dialog again.
 */
package com.fentador.desktop.view.look;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JLayeredPane;

class DialogResizeAdapter extends ComponentAdapter {
	DialogResizeAdapter(BaseDialog dialog, JLayeredPane pane) {
		this.dialog = dialog;
		this.pane = pane;
	}

	@Override
	public void componentResized(ComponentEvent event) {
		dialog.dialogPanel.setSize(pane.getSize());
		dialog.layoutDialog();
	}

	final BaseDialog dialog;
	final JLayeredPane pane;
}
