/*
 * Builds the login dialog: username and password fields filled from Settings, Login and Cancel
 * buttons, a notice about accounts, and links for registering or retrieving a password. Each
 * button or link is handed to its own action object, which receives this window. Callers register
 * BooleanCallback2 listeners through addListener, which only appends to a list that those action
 * classes can reach.
 */
package app.game;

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
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import com.fentador.desktop.view.look.TitledDialog;

public class MainWindow extends TitledDialog {

    /**
     * Logger named for the desktop package; the constructor does not log anything.
     */
    static Logger log = Logger.getLogger("com.fentador.desktop");
    
	/**
	 * Raw list of BooleanCallback2. It is package-visible, like the two fields below, so that code
	 * holding this window can reach it.
	 */
	List listeners = new ArrayList();

	JTextField usernameField;
	JPasswordField passwordField;
	
    public MainWindow(Component parent) {
        super(parent, Messages.get("title.LoginToAgeOfConquest[i18n]: Login to Age of Conquest"));

        // Column 2 holds labels and column 4 holds fields. Rows 2 and 4 are username and password,
        // row 6 the buttons, row 8 the notice, rows 10 and 12 the links. The growing row 7 pushes
        // the lower rows to the bottom.
        setLayout(new FormLayout(
                "30px, pref, 2px, fill:1px:grow, 30px", 
                "30px, pref, 4px, pref, 10px, pref, fill:1px:grow, pref, 2px, pref, 0px, pref, 30px"));

		// username
		JLabel usernameLabel = new JLabel(Messages.get("label.Username[i18n]: Username"));
		usernameLabel.setFont(usernameLabel.getFont().deriveFont(Font.BOLD));
		add(usernameLabel, CC.xy(2, 2));
		usernameField = new JTextField();
		add(usernameField, CC.xy(4, 2));
		// Pre-filled with the name stored in Settings, so a returning user only needs to press
		// Login.
		usernameField.setText(Settings.getUserName());
		JLabel passwordLabel = new JLabel(Messages.get("label.Password[i18n]: Password"));
		passwordLabel.setFont(passwordLabel.getFont().deriveFont(Font.BOLD));
		add(passwordLabel, CC.xy(2, 4));
		passwordField = new JPasswordField();
		add(passwordField, CC.xy(4, 4));
		// The stored password is also pre-filled.
		passwordField.setText(Settings.getUserPassword());

		// buttons
		JPanel buttonPanel = new JPanel();
		buttonPanel.setOpaque(false);
		buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 2, 2));
		// Spans columns 2 to 4, so the centred FlowLayout centres the buttons under both the
		// labels and the fields.
		add(buttonPanel, CC.xyw(2, 6, 3));
		// action button 1
		JButton button1 = new JButton();
		button1.setText(Messages.get("action.Login[i18n]: Login"));
		button1.setFont(button1.getFont().deriveFont(Font.BOLD));
		// The login action receives this window, so it can read the fields and listeners.
		button1.addActionListener(new ShowDialogAction(this));
		// A fixed width of 120 with the button's natural height keeps Login and Cancel the same
		// size.
		button1.setPreferredSize(new Dimension(120, button1.getPreferredSize().height));
		buttonPanel.add(button1);
		// action button 2
		JButton button2 = new JButton();
		button2.setText(Messages.get("action.Cancel[i18n]: Cancel"));
		button2.addActionListener(new OpenDialogListener4(this));
		button2.setPreferredSize(new Dimension(120, button2.getPreferredSize().height));
		buttonPanel.add(button2);

		// message text
		SimpleHtmlPane pane = new SimpleHtmlPane();
		// The HTML text is looked up through Messages, like every visible string here, so it can
		// be translated.
		pane.appendHtml(Messages.get(
				"text.RegisterOrRetrieve[i18n]: You need an account to play; registration is <b>free</b>!<br>" +
				"<u>Please Note</u>: using multiple accounts for the same game is considered <b>cheating</b> and will get you banned."));
		pane.setOpaque(false);
		pane.setEditable(false);
		add(pane, CC.xyw(2, 8, 3));

		// register panel
		JPanel registerPanel = new JPanel();
		registerPanel.setOpaque(false);
		// A 10px column for the arrow prompt, then a preferred-width column for the link; the
		// retrieve panel below uses the same layout.
		registerPanel.setLayout(new FormLayout(
				"0px, 10px, 2px, pref, 0px", 
				"0px, pref, 0px"));
		add(registerPanel, CC.xyw(2, 10, 3));
		// register label
		JLabel promptLabel2 = new JLabel("▸");
		registerPanel.add(promptLabel2, CC.xy(2, 2));
		// register link
		LinkButton2 linkButton2 = new LinkButton2(Messages.get("action.RegisterAccount[i18n]: Register a New Account"));
		linkButton2.setHorizontalAlignment(SwingConstants.LEFT);
		// The register link runs CheatingCheckAction, which also receives this window.
		linkButton2.addActionListener(new CheatingCheckAction(this));
		registerPanel.add(linkButton2, CC.xy(4, 2));

		// retrieve panel
		JPanel retrievePanel = new JPanel();
		retrievePanel.setOpaque(false);
		retrievePanel.setLayout(new FormLayout(
				"0px, 10px, 2px, pref, 0px", 
				"0px, pref, 0px"));
		add(retrievePanel, CC.xyw(2, 12, 3));
		// retrieve label
		JLabel promptLabel3 = new JLabel("▸");
		retrievePanel.add(promptLabel3, CC.xy(2, 2));
		// retrieve link
		LinkButton2 linkButton3 = new LinkButton2(Messages.get("action.RetrieveAccount[i18n]: Password Retrieval"));
		linkButton3.setHorizontalAlignment(SwingConstants.LEFT);
		// The password retrieval link opens its dialog through OpenDialogListener.
		linkButton3.addActionListener(new OpenDialogListener(this));
		retrievePanel.add(linkButton3, CC.xy(4, 2));
    }
    
	public void addListener(BooleanCallback2 listener) {
		listeners.add(listener);
	}
}
