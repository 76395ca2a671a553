/*
 * Builds a titled dialog for registering a new account, with username, password, email and promo
 * code inputs on a FormLayout grid, a centered Register/Cancel button row, and an HTML note
 * explaining the two optional fields. The input fields are package-visible, and the dialog itself
 * is handed to ActionTrigger2 for the Register button. Cancel goes through HideWindowListener.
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
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class AccountRegistrationDialog extends TitledDialog {

	JTextField usernameField;
	JPasswordField passwordField;
	JTextField emailField;
	JTextField customField;

	public AccountRegistrationDialog(Component owner) {
		super(owner, Messages.translate("title.NewAccountRegistration[i18n]: New Account Registration"));
		// Columns are margin, label, gap, growing input, gap, side note, margin, so labels sit in
		// column 2, inputs in 4 and the "Optional" notes in 6. Rows 2, 4, 6 and 8 hold the four
		// fields and row 10 the buttons. Row 11 grows to absorb extra height, and row 12 holds the
		// note.
		FormLayout layout = new FormLayout(
				"30px, pref, 2px, fill:1px:grow, 2px, pref, 30px", // columns
				"30px, pref, 4px, pref, 10px, pref, 10px, pref, 15px, pref, fill:1px:grow, pref, 30px"); // rows
		setLayout(layout);
		JLabel cmp = new JLabel(Messages.translate("label.Username[i18n]: Username"));
		// Only the username and password labels are bold. The email and promo code labels below
		// keep the default font.
		cmp.setFont(cmp.getFont().deriveFont(Font.BOLD));
		add(cmp, CC.xy(2, 2));
		usernameField = new JTextField();
		add(usernameField, CC.xy(4, 2));
		cmp = new JLabel(Messages.translate("label.Password[i18n]: Password"));
		cmp.setFont(cmp.getFont().deriveFont(Font.BOLD));
		add(cmp, CC.xy(2, 4));
		passwordField = new JPasswordField();
		add(passwordField, CC.xy(4, 4));
		cmp = new JLabel(Messages.translate("label.Email[i18n]: Email"));
		add(cmp, CC.xy(2, 6));
		emailField = new JTextField();
		add(emailField, CC.xy(4, 6));
		// The "(1)" and "(2)" markers point to the matching numbered explanations in the HTML note
		// added at the end.
		cmp = new JLabel(Messages.translate("label.Optional[i18n]: Optional") + " (1)");
		add(cmp, CC.xy(6, 6));
		cmp = new JLabel(Messages.translate("label.PromoCode[i18n]: Promo Code"));
		add(cmp, CC.xy(2, 8));
		customField = new JTextField();
		add(customField, CC.xy(4, 8));
		cmp = new JLabel(Messages.translate("label.Optional[i18n]: Optional") + " (2)");
		add(cmp, CC.xy(6, 8));

		JPanel buttonPanel = new JPanel();
		buttonPanel.setOpaque(false);
		FlowLayout flow = new FlowLayout(FlowLayout.CENTER, 2, 2);
		buttonPanel.setLayout(flow);
		// The panel spans columns 2 through 6 (width 5), so the buttons center across the whole
		// form width.
		add(buttonPanel, CC.xyw(2, 10, 5));

		JButton but = new JButton();
		but.setText(Messages.translate("action.Register[i18n]: Register"));
		but.setFont(but.getFont().deriveFont(Font.BOLD));
		but.addActionListener(new ActionTrigger2(this));
		// This keeps the button's default height but fixes the width at 120 pixels, so both
		// buttons get the same width whatever their translated text.
		but.setPreferredSize(new Dimension(120, but.getPreferredSize().height));
		buttonPanel.add(but);

		but = new JButton();
		but.setText(Messages.translate("action.Cancel[i18n]: Cancel"));
		but.addActionListener(new HideWindowListener(this));
		but.setPreferredSize(new Dimension(120, but.getPreferredSize().height));
		buttonPanel.add(but);

		SimpleHtmlPane pane = new SimpleHtmlPane();
		pane.appendHtml("<font size=\"10\" face=\"SansSerif\">"
				+ Messages.translate(
				"text.RegistrationOptionalInfo[i18n]:  (1) Registering an email address is optional. "
						+ "However note, you will not be able to retrieve your password in case you lose it. "
						+ "You can register an email address later on also.<br>" + " (2) Please inquire in the "
						+ "<a href=\"http://www.forum.example/board/viewforum.php?f=47\">forums</a>. Most likely there is no promo, so just leave the field empty.<br>")
				+ "</font>");
		pane.setOpaque(false);
		pane.setEditable(false);
		// The note goes in row 12, below the growing spacer row, with the same five-column span as
		// the buttons.
		add(pane, CC.xyw(2, 12, 5));
	}

}
