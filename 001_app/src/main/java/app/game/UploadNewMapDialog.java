/*
 * A question dialog asking whether an upload is a new map or an update to an existing one, with
 * legal and conduct notes shown as localized HTML.
 */
package app.game;

import java.awt.Component;

import com.fentador.desktop.view.look.ChoiceDialog;
import com.fentador.desktop.view.look.DialogIcon;

public class UploadNewMapDialog extends ChoiceDialog
{
	public UploadNewMapDialog(Component parent)
	{
		// The buttons appear in the order New Map, Update, Cancel.
		super(parent, Messages.get("title.UploadingNewMap[i18n]: Uploading a New Map?"), DialogIcon.QUESTION,
		      new String[] // Buttons
		{
		    Messages.get("action.NewMap[i18n]: New Map"), Messages.get("action.Update[i18n]: Update"), Messages.get("action.Cancel[i18n]: Cancel")
		});
		SimpleHtmlPane messagePanel = new SimpleHtmlPane();
		StringBuilder message = new StringBuilder();
		// Each paragraph ends with two line breaks so the blocks appear as separate paragraphs in
		// the HTML pane.
		message.append(Messages.get("text.UploadNewMapQuestion[i18n]: Are you uploading a <b>new map</b> or an <b>update</b> to an existing map?")).append("<br>").append("<br>");
		message.append(Messages.get("text.UploadNewMapLegal[i18n]: <u>Legal</u>: By uploading the map you confirm that you have the right to do so. You will give us and our clients full permission to use the map for the game or anything related to do it."))
				.append("<br>").append("<br>");
		message.append(Messages.get("text.UploadNewMapWarning[i18n]: <u>Warning</u>: Uploading obscene, racist or the like material will get you banned from the game.")).append("<br>")
				.append("<br>");
		message.append(Messages.get("text.ThankYou[i18n]: Thank you!"));
		messagePanel.appendHtml(message.toString());
		messagePanel.setEditable(false);
		// Read-only and non-opaque, so the text sits on the dialog's own background and cannot be
		// edited.
		messagePanel.setOpaque(false);
		setContent(messagePanel);
	}
}
