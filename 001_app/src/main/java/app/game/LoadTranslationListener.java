/*
 * On click, opens a modal file dialog over the options panel, titled for a translation bundle
 * file. Its result is handled by a TranslationFileListener built with this handler.
 */
package app.game;

import com.fentador.desktop.view.look.LookDialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LoadTranslationListener implements ActionListener {
	final OptionsPanel owner;
	LoadTranslationListener(OptionsPanel owner) {
		this.owner = owner;
	}
		
	public void actionPerformed(ActionEvent e) {
       LookDialogs.showModalFileDialog(owner, Messages.get("label.LoadTranslationFile[i18n]: Load Translation File (MessagesBundle_??.properties)"), new TranslationFileListener(this));		
    }
	
	
}
