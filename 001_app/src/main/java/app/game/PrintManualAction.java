/*
 * Print action that loads the stored HTML into a new JEditorPane and prints it through the
 * standard print dialog; a PrinterException is shown in an error dialog over the owner.
 */
package app.game;

import com.fentador.desktop.view.look.ErrorDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PrinterException;

import javax.swing.JEditorPane;

/**
 * Prints the manual's HTML through the print dialog.
 */
class PrintManualAction implements ActionListener {
	final Browser2 owner;
	final String html;

	PrintManualAction(Browser2 owner, String html) {
		this.owner = owner;
		this.html = html;
	}

	public void actionPerformed(ActionEvent e) {
		try {
			new JEditorPane("text/html", html).print();
		} catch (PrinterException ex) {
			ErrorDialog.show(owner, ex);
		}
	}
}
