/*
 * Titled dialog with an HTML explanation, one email field, and Retrieve and Cancel buttons. The
 * email field is kept as a package-visible field rather than a local, so code holding this dialog
 * can reach the entered text. Both buttons' handlers are given this dialog: ParentDialog for
 * Retrieve and HideWindowListener for Cancel.
 */
package app.game;

import com.fentador.desktop.view.look.TitledDialog;
import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/** Asks for the account email to retrieve the account credentials. **/
public class RetrieveCredentialsDialog extends TitledDialog {
    /**
     * Single input of the dialog, placed in column 4 beside its label.
     */
    JTextField emailField;

    //constructor
    public RetrieveCredentialsDialog(Component parent) {
        super(parent, Messages.get("title.RetrieveAccountCredential[i18n]: Retrieve Account Credentials"));

        //init layout
        FormLayout layout = new FormLayout(
                "30px, pref, 2px, fill:1px:grow, 30px",
                "10px, pref, 10px, pref, fill:1px:grow, pref, 30px");

        // Labels go in column 2 and the field in column 4, between 30px side margins. Rows put the
        // message at 2, the email at 4, a growing spacer at 5 and the buttons at 6, so extra
        // height opens up above the buttons.
        this.setLayout(layout);

        //info text on top
        SimpleHtmlPane messageH = new SimpleHtmlPane();
        String message = Messages.get("text.RetrieveAccountCredentialInfo[i18n]: Account/Password Retrieval:<br> <br> (A) Please enter the <b>email</b> address you registered with to retrieve your account information.<br> (B) If you have a <b>paid account</b> but no email address registered, please <a href=\"mailto:help@support.example?subject=Age of Conquest: Password Retrieval\">contact us</a> with your order information and we will resolve your account issues manually.<br> (C) If you have no email address registered and have made no payment, there is no way for us to verify your identity, so please go ahead and register a new account.");
        messageH.appendHtml( message );
        messageH.setOpaque(false);
        messageH.setEditable(false);
        // The localized HTML message spans columns 2 to 4 in a transparent, non-editable pane.
        this.add(messageH, CC.xyw(2, 2, 3));

        //adding JLabels and Fields

        this.add(new JLabel(Messages.get("label.Email[i18n]: Email")),      CC.xy(2,4));
        this.emailField = new JTextField();
        this.add(this.emailField, CC.xy(4, 4));

        JPanel buttonBar = new JPanel();
        buttonBar.setOpaque(false);
        buttonBar.setLayout(new FlowLayout(FlowLayout.CENTER, 2, 2));
        // The centred button bar spans columns 2 to 4, the same width as the message.
        this.add(buttonBar, CC.xyw(2, 6, 3));

        JButton retrieveButton = new JButton();
        retrieveButton.setText(Messages.get("action.Retrieve[i18n]: Retrieve"));
        retrieveButton.setFont(retrieveButton.getFont().deriveFont(Font.BOLD));
        retrieveButton.addActionListener(new ParentDialog(this));
        // Both buttons get a 120px preferred width while keeping their own preferred height, so
        // the two line up at the same width.
        retrieveButton.setPreferredSize(new Dimension(120, retrieveButton.getPreferredSize().height));
        buttonBar.add(retrieveButton);

        JButton cancelButton = new JButton();
        cancelButton.setText(Messages.get("action.Cancel[i18n]: Cancel"));
        cancelButton.addActionListener(new HideWindowListener(this));
        cancelButton.setPreferredSize(new Dimension(120, cancelButton.getPreferredSize().height));
        buttonBar.add(cancelButton);
    }
}
