/*
 * Enables the library dialog's flag remove button only while a flag row is selected, acting once
 * the selection change has settled.
 */
package app.game;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class FlagSelectionListener implements ListSelectionListener {
	final LibraryDialog panel;

	FlagSelectionListener(LibraryDialog panel1) {
		panel = panel1;
	}

	// selection change
	public void valueChanged(ListSelectionEvent event) {
		if (!event.getValueIsAdjusting()) {
			int i = panel.flagList.getSelectedIndex();
			panel.flagRemoveButton.setEnabled(i >= 0);
		}
	}

}
