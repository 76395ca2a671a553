/*
 * Handles the clan-creation button. It reads the name, picture and statement from the form. When
 * all three are present it starts a background registration task. Otherwise it shows a translated
 * error dialog over the form.
 */
package app.game;

import com.fentador.desktop.view.look.ErrorDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextField;

class ClanCreateAction implements ActionListener {

	final JTextField nameField;
	final PicturePanel pictureChooser;
	final JTextField statementField;
	final MenuScreen2 panel;
	final ClanCreatePanel frame;

	ClanCreateAction(ClanCreatePanel frame, JTextField nameField
			, PicturePanel pictureChooser, JTextField statementField
			, MenuScreen2 panel) {
		this.frame = frame;
		this.nameField = nameField;
		this.pictureChooser = pictureChooser;
		this.statementField = statementField;
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		String name = nameField.getText();
		Picture icon = pictureChooser.getPicture();
		String statement = statementField.getText();

		// All three fields are required: an empty name, an empty statement or no chosen picture
		// leads to the error dialog, and no task is started.
		if (!name.equals("") && icon != null && !statement.equals("")) {
			ClanRegisterTask task = new ClanRegisterTask(this, frame
				, name, icon, statement);
			// The task is given this action and the form, together with the three values it will
			// register.
			task.execute();
		} else {
			ErrorDialog.show(frame, Messages.translate("text.EmptyFieldsForClanCreate[i18n]: You need to fill out all the fields. Please make sure you have a clan name, picture and statement entered."));
		}
	}
}
