/*
 * On click, opens an add-empire dialog anchored to the owner's flag add button, using the given
 * title.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FlagAddListener implements ActionListener {
	final String title;
	final ByteStore listener;
	final LibraryDialog owner;
	FlagAddListener(LibraryDialog owner, String title, ByteStore listener) {
        this.owner = owner;
        this.title = title;
		this.listener = listener;
	}
		
	public void actionPerformed(ActionEvent e) {
        final AddEmpireDialog add = new AddEmpireDialog(owner.flagAddButton, title);
        // Registered before setVisible, which blocks for a modal dialog, so the listener is
        // already attached when the dialog produces a result.
        add.addListener(new EmpireAddedListener(this, add));
       	add.setVisible(true);
    }
}
