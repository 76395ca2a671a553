/*
 * Loads a translation chosen in a file dialog: the file is checked by name, loaded as a message
 * bundle from a "file:" URL of its absolute path, and the outcome is shown in a dialog parented to
 * the owner's owner.
 */
package app.game;

import java.io.File;

import com.fentador.desktop.view.look.ErrorDialog;
import com.fentador.desktop.view.look.FileSelectionListener;

class TranslationFileListener implements FileSelectionListener {
	
	final LoadTranslationListener owner;
	
	TranslationFileListener(LoadTranslationListener owner) {
		this.owner = owner;
	}

	@Override
	public void onFileSelected(File file) {
		// A null file does nothing. A name ending in "MessagesBundle.properties" or not ending in
		// ".properties" is refused, so "MessagesBundle_fr.properties" loads while
		// "MessagesBundle.properties" and "fr.txt" only get the warning. Any exception is shown
		// with its message.
		try {
			// result callback when user clicks OK
			if (file != null) {
				// get the file name
				String filename = file.getAbsolutePath();
				
				// check for proper file name
				if (filename.endsWith("MessagesBundle.properties") || !filename.endsWith(".properties")) {
					// no, WRONG!
					ErrorDialog.showWarning(owner.owner, Messages.translate("title.WrongTranslationFile[i18n]: Wrong File"), 
							Messages.translate("text.WrongTranslationFileInfo[i18n]: "+
							"You have selected the wrong file. Please select on of the following:<br><br>"+
							" - \"MessagesBundle_??.properties\"<br>"+
							" - \"MessagesBundle_??_??.properties\"<br><br>"+
							"\"??\"/\"?? ??\" should contain the language code (and country code) you have chosen to translate. For example "+
							"\"MessagesBundle_fr.properties\" if you created a French (fr) translation."));
				} else {
					// yes, CORRECT!
					MessageBundleLoader.loadFromFile("file:"+filename);
					
					// play success message
					ErrorDialog.show(owner.owner, Messages.translate("title.TranslationActive[i18n]: Translation Active"), 
							Messages.translate("text.TranslationActiveInfo[i18n]: "+
							"Your translation is now active. It will stay active until you restart the application or make another language "+
							"selection. Enjoy!"));
				}
			}
		} catch (Exception e) {
			// some error
			ErrorDialog.show(owner.owner, (e != null ? e.getMessage() : "Null pointer error!"));
		}
	}

}
