/*
 * Shows an info dialog over the options panel. Its localized text explains how to obtain, edit,
 * test and send back translation bundle files.
 */
package app.game;

import com.fentador.desktop.view.look.ErrorDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TranslateHelpAction implements ActionListener {

    final OptionsPanel owner;

    TranslateHelpAction(final OptionsPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(final ActionEvent actionevent) {
        // Both title and text are looked up through Messages. The text carries HTML line breaks
        // and anchors, so any change must keep the markup balanced for the dialog to lay it out as
        // intended.
        ErrorDialog.showInfo(this.owner, Messages.get("title.HelpToTranslateGame[i18n]: Help to Translate the Game"), Messages.get("text.TranslateInfo[i18n]: Update an existing translation or contribute a new one:<br><br>1. <a href=\"mailto:contact@game.example?subject=Age of Conquest: Contribute Translation\">Inquire</a> with us and obtain the latest translations.<br>2. Download the translation tool: <a href=\"http://attesoro.org/download.html\">Attesoro</a>.<br>3. Run Attesoro (double click on it) and open the MessagesBundle file you received from us. You can either start a new translation or continue an incomplete one. To test your translation, click on the [Test...] button and select the MessagesBundle_??.properties file you are editing to view it live in action.<br>4. When done, <a href=\"mailto:contact@game.example\">send</a> the MessagesBundle_??.properties file to us.<br><br>Thanks ]:-)"));
    }

}
