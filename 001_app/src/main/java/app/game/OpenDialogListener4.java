/*
 * Each click starts a new NewsLoader built with this handler and the main window.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenDialogListener4 implements ActionListener {
	final MainWindow dialog;
	OpenDialogListener4(MainWindow dialog) {
		this.dialog = dialog;
	}
  
	public void actionPerformed(ActionEvent e) {
      new NewsLoader(this, dialog).start();
	}
}
