/*
 * Dialog with an explanatory text, a wrapping area for the code, a paste link and Unlock and
 * Cancel buttons. The paste, unlock and cancel listeners are each given the dialog itself, which
 * is why the text area and listener list are package-visible.
 */
package app.game;

import com.fentador.desktop.view.look.TitledDialog;
import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Asks for the license code. Unlock checks it through the grantor; cancel reports false to the
 * listeners.
 */
public class LicenseDialog extends TitledDialog {

	static Logger logger = Logger.getLogger("com.fentador.desktop");

	/**
	 * Holds the BooleanCallback instances given to addListener.
	 */
	List listeners = new ArrayList();

	JTextArea licenseArea;

	public LicenseDialog(Component parent) {
		super(parent, Messages.get("title.EnterLicense[i18n]: Enter License"));
		// 30px side margins; the text-area row takes all spare height, while the intro, paste link
		// and button rows keep their preferred height.
		setLayout(new FormLayout("30px, fill:1px:grow, 30px", "10px, pref, 4px, fill:1px:grow, 4px, pref, 10px, pref, 30px"));

		SimpleHtmlPane pane = new SimpleHtmlPane();
		pane.appendHtml(Messages.get("text.EnterLicense[i18n]: Please enter your license code below to unlock the game."));
		// Transparent and read-only, so the intro reads as plain text on the dialog background.
		pane.setOpaque(false);
		pane.setEditable(false);
		add(pane, CC.xy(2, 2));

		licenseArea = new JTextArea();
		// Long codes wrap inside the scroll pane instead of running off to the right.
		licenseArea.setLineWrap(true);
		add(new JScrollPane(licenseArea), CC.xy(2, 4));

		LinkButton2 pasteLink = new LinkButton2(Messages.get("action.PasteFromClipboard[i18n]: Paste from Clipboard"));
		pasteLink.addMouseListener(new ClipboardPasteListener(this));
		add(pasteLink, CC.xy(2, 6));

		JPanel buttonPanel = new JPanel();
		buttonPanel.setOpaque(false);
		buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 2, 2));
		add(buttonPanel, CC.xy(2, 8));
		JButton unlockButton = new JButton(Messages.get("action.Unlock[i18n]: Unlock"));
		unlockButton.setFont(unlockButton.getFont().deriveFont(Font.BOLD));
		unlockButton.addActionListener(new UnlockListener(this));
		// Both buttons are fixed at 120px wide and keep their own preferred height, so they line
		// up the same size.
		unlockButton.setPreferredSize(new Dimension(120, unlockButton.getPreferredSize().height));
		buttonPanel.add(unlockButton);
		JButton cancelButton = new JButton(Messages.get("action.Cancel[i18n]: Cancel"));
		cancelButton.addActionListener(new DialogCloseListener2(this));
		cancelButton.setPreferredSize(new Dimension(120, cancelButton.getPreferredSize().height));
		buttonPanel.add(cancelButton);
	}

	public void addListener(BooleanCallback listener) {
		listeners.add(listener);
	}
}
