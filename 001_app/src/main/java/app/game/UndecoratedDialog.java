/*
 * Shows a component in a borderless, fixed-size dialog sized to the component's preferred size,
 * centred on screen, and returns the dialog.
 */
package app.game;

import java.awt.BorderLayout;
import java.awt.Container;

import javax.swing.JComponent;
import javax.swing.JDialog;

public final class UndecoratedDialog extends JDialog {

	public static UndecoratedDialog showPopup(JComponent component) {
		UndecoratedDialog dialog = new UndecoratedDialog();
		dialog.setUndecorated(true);
		Container container = dialog.getContentPane();
		container.setLayout(new BorderLayout());
		container.add(component, BorderLayout.CENTER);
		// The size comes from the preferred size at this moment, and setResizable(false) keeps it
		// that size.
		dialog.setSize(component.getPreferredSize().width, component.getPreferredSize().height); 
        dialog.setResizable(false);
		// A null reference component centres the dialog on the screen.
		dialog.setLocationRelativeTo(null);
		// The no-argument JDialog is not modal, so this returns at once and the caller gets the
		// dialog while it is still open.
		dialog.setVisible(true);
		return dialog;
	}
	
} // UndecoratedDialog
