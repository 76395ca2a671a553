/*
 * Builds a four-tab account page (account and profile form, avatar editor, forum signature, email
 * notification settings) and then starts a background load of the account data. The spinner, the
 * "No Data" label and the tabbed pane all occupy the same single cell of the content panel. The
 * label and the tabbed pane start hidden, and AccountLoadTask is handed all three so it can decide
 * which to show. The editors are kept in package-visible fields, and every listener is constructed
 * with this page, so listeners reach the field values through it rather than through their own
 * state.
 */
package app.game;

import com.fentador.desktop.TowerMenuPanel;
import com.fentador.desktop.view.look.SpinnerIndicator;
import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

/**
 * Input components are package-visible fields because the save and change listeners are separate
 * classes that receive this page and read or enable them.
 */
public class AccountPage extends TowerMenuPanel {

	static Logger logger = Logger.getLogger("com.fentador.desktop");
	
	JPasswordField passwordField;
	JTextField emailField;
	
	JTextField locationField;
	/**
	 * Index 0 holds the "Day" placeholder string and indexes 1 to 31 hold Integer day numbers, so
	 * the selected index equals the day.
	 */
	JComboBox birthdayDayDropdown;
	/**
	 * Index 0 is the "Month" placeholder; indexes 1 to 12 hold the month numbers, so index and
	 * month agree.
	 */
	JComboBox birthdayMonthDropdown;
	/**
	 * Index 0 is the "Year" placeholder, followed by 200 years counting down from the current
	 * year.
	 */
	JComboBox birthdayYearDropdown;
	/**
	 * Index 0 is an empty string meaning no choice, then Male and Female.
	 */
	JComboBox genderDropdown;
	JTextField statementField;
	JButton accountSaveButton;
	
	AvatarEditor avatarEditor;
	JButton avatarSaveButton;
	
	/**
	 * The eight notification checkboxes all share one SettingsChangeListener and are saved by
	 * settingsSaveButton.
	 */
	JCheckBox privateMessagesNotifyCheckBox;
	JCheckBox gameStartNotifyCheckBox;
	JCheckBox gameTurnNotifyCheckBox;
	JCheckBox systemUpdatesNotifyCheckBox;
	JCheckBox newsletterNotifyCheckBox;
	JCheckBox tourneyNotifyCheckBox;
	JCheckBox leagueNotifyCheckBox;
	JCheckBox ladderNotifyCheckBox;
	JButton settingsSaveButton;
	
	/**
	 * The container and the localized title go to the tower menu base class, which supplies the
	 * back and tower buttons and the content panel used below.
	 */
	public AccountPage(OptionsScreen container) {
		super(container, Messages.get("title.MyAccount[i18n]: My Account"));
		
		// --- build gui ---
		
		Cursor cursor = (Cursor)UIManager.get("Cursor.link");
		
		createBackButton();
		// The link cursor comes from the look-and-feel entry "Cursor.link"; if that entry is
		// absent, setCursor(null) makes the button inherit its parent's cursor.
		addTowerButton(Messages.get("action.Shop[i18n]: Shop"), new ShopLinkListener(this), Messages.get("text.ShopInfo[i18n]: Shop in the official store.")).setCursor(cursor);
		
		JPanel contentPanel = getContentPanel();
		// Zero-width edge tracks around one growing cell; every top-level view goes into cell (2,
		// 2), and visibility decides which one the user sees.
		contentPanel.setLayout(new FormLayout("0px, fill:1px:grow, 0px", "0px, fill:1px:grow, 0px"));
		
		// spinner
		final SpinnerIndicator spinner = new SpinnerIndicator();
		// A null background makes the spinner inherit its parent's background colour.
		spinner.setBackground(null);
		contentPanel.add(spinner, CC.xy(2, 2));
		
		// no data label
		final JLabel noDataLabel = new JLabel(Messages.get("error.NoData[i18n]: No Data"));
		noDataLabel.setVerticalAlignment(JLabel.TOP);
		contentPanel.add(noDataLabel, CC.xy(2, 2));
		// Hidden at first; the load task is given this label to show when no data arrives.
		noDataLabel.setVisible(false);
		
		// tabbed pane
		JTabbedPane tabbedPane = new JTabbedPane();
		tabbedPane.setOpaque(false);
		contentPanel.add(tabbedPane, CC.xy(2, 2));
		// Kept hidden until the load task has data to put into the tabs.
		tabbedPane.setVisible(false);
		
		// --- account editor ---
		
		JPanel accountPanel = new JPanel();
		accountPanel.setOpaque(false);
		// Column 2 holds labels, column 4 a fixed 180px field and column 6 takes the remaining
		// width; content sits on even rows, the 30px row 7 separates the Account section from the
		// Profile heading, and the 10px row 19 sits above the button row.
		accountPanel.setLayout(new FormLayout("3px, pref, 5px, 180px, 2px, fill:1px:grow, 3px", "3px, pref, 4px, pref, 2px, pref, 30px, pref, 4px, pref, 2px, pref, 2px, pref, 2px, pref, 2px, pref, 10px, pref, 3px"));
		TabContent top = new TabContent(accountPanel);
		tabbedPane.addTab(Messages.get("label.Account[i18n]: Account"), top);
		
		// One document listener is shared by the password, email, location and statement fields,
		// so typing in any of them reaches the same handler.
		AccountSaveListener2 formListener = new AccountSaveListener2(this);
		
		JLabel accountLabel2 = new JLabel(Messages.get("label.Account[i18n]: Account"));
		accountLabel2.setFont(accountLabel2.getFont().deriveFont(14f));
		// xyw(2, 2, 5) spans columns 2 through 6, so the heading runs across the label, field and
		// extra columns.
		accountPanel.add(accountLabel2, CC.xyw(2, 2, 5));
		
		JLabel passwordLabel = new JLabel(Messages.get("label.Password[i18n]: Password"));
		passwordLabel.setFont(passwordLabel.getFont().deriveFont(Font.BOLD));
		accountPanel.add(passwordLabel, CC.xy(2, 4));
		passwordField = new JPasswordField();
		accountPanel.add(passwordField, CC.xy(4, 4));
		passwordField.getDocument().addDocumentListener(formListener);
		
		JLabel emailLabel = new JLabel(Messages.get("label.Email[i18n]: Email"));
		emailLabel.setFont(emailLabel.getFont().deriveFont(Font.BOLD));
		accountPanel.add(emailLabel, CC.xy(2, 6));
		emailField = new JTextField(); 
		emailField.getDocument().addDocumentListener(formListener);
		accountPanel.add(emailField, CC.xy(4, 6));
		// The "Optional" hint goes in the growing column 6, to the right of the email field.
		accountPanel.add(new JLabel(Messages.get("label.Optional[i18n]: Optional")), CC.xy(6, 6));
		
		JLabel profileLabel = new JLabel(Messages.get("label.Profile[i18n]: Profile"));
		// Derived from the Account heading's font, so both section headings are 14pt.
		profileLabel.setFont(accountLabel2.getFont().deriveFont(14f));
		accountPanel.add(profileLabel, CC.xyw(2, 8, 5));
		
		JLabel locationLabel = new JLabel(Messages.get("label.Location[i18n]: Location"));
		locationLabel.setFont(locationLabel.getFont().deriveFont(Font.BOLD));
		accountPanel.add(locationLabel, CC.xy(2, 10));
		locationField = new JTextField();
		locationField.getDocument().addDocumentListener(formListener);
		accountPanel.add(locationField, CC.xy(4, 10));
		
		JLabel birthdayLabel = new JLabel(Messages.get("label.Birthday[i18n]: Birthday"));
		birthdayLabel.setFont(birthdayLabel.getFont().deriveFont(Font.BOLD));
		accountPanel.add(birthdayLabel, CC.xy(2, 12));
		
		JPanel birthdayPanel = new JPanel();
		birthdayPanel.setOpaque(false);
		birthdayPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
		// The birthday dropdowns share one left-aligned row spanning columns 4 to 6, because three
		// combos do not fit in the 180px field column.
		accountPanel.add(birthdayPanel, CC.xyw(4, 12, 3));
		
		birthdayDayDropdown = new JComboBox();
		birthdayDayDropdown.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 4));
		birthdayDayDropdown.addItem(Messages.get("label.Day[i18n]: Day"));
		// i runs 0 to 30 and i+1 is added, giving 1 to 31 after the placeholder; for example,
		// selecting index 5 yields the Integer 5.
		for (int i = 0; i < 31; i++) birthdayDayDropdown.addItem(i+1);
		// The day combo uses AccountSaveEnabler2, while the month and year combos use
		// AccountSaveEnabler.
		birthdayDayDropdown.addItemListener(new AccountSaveEnabler2(this));
		birthdayPanel.add(birthdayDayDropdown);
		
		birthdayMonthDropdown = new JComboBox();
		birthdayMonthDropdown.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 4));
		birthdayMonthDropdown.addItem(Messages.get("label.Month[i18n]: Month"));
		for (int i = 0; i < 12; i++) birthdayMonthDropdown.addItem(i+1);
		birthdayMonthDropdown.addItemListener(new AccountSaveEnabler(this));
		birthdayPanel.add(birthdayMonthDropdown);
		
		birthdayYearDropdown = new JComboBox();
		birthdayYearDropdown.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 4));
		birthdayYearDropdown.addItem(Messages.get("label.Year[i18n]: Year"));
		// If getYear returns Y, index 1 holds Y and index 200 holds Y-199, so index n holds Y-n+1.
		int year = new Clock().getYear();
		for (int i = 0; i < 200; i++) birthdayYearDropdown.addItem(year-i);
		birthdayYearDropdown.addItemListener(new AccountSaveEnabler(this));
		birthdayPanel.add(birthdayYearDropdown);
		
		JLabel genderLabel = new JLabel(Messages.get("label.Gender[i18n]: Gender"));
		genderLabel.setFont(genderLabel.getFont().deriveFont(Font.BOLD));
		accountPanel.add(genderLabel, CC.xy(2, 14));
		
		JPanel genderPanel = new JPanel();
		genderPanel.setOpaque(false);
		// The inner layout pins the gender combo to a 100px column instead of stretching it across
		// the spanned cells.
		genderPanel.setLayout(new FormLayout("0px, 100px, 0px", "0px, pref, 0px"));
		accountPanel.add(genderPanel, CC.xyw(4, 14, 3));
		
		genderDropdown = new JComboBox();
		genderDropdown.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		// The empty first item lets the form show that no gender has been chosen.
		genderDropdown.addItem("");
		genderDropdown.addItem(Messages.get("label.Male[i18n]: Male"));
		genderDropdown.addItem(Messages.get("label.Female[i18n]: Female"));
		genderDropdown.addItemListener(new SaveEnableListener3(this));
		genderPanel.add(genderDropdown, CC.xy(2, 2));
		
		JLabel statementLabel = new JLabel(Messages.get("label.Statement[i18n]: Statement"));
		statementLabel.setFont(statementLabel.getFont().deriveFont(Font.BOLD));
		accountPanel.add(statementLabel, CC.xy(2, 16));
		statementField = new JTextField(); 
		statementField.getDocument().addDocumentListener(formListener);
		// The statement field spans columns 4 to 6, using the full row width.
		accountPanel.add(statementField, CC.xyw(4, 16, 3));
		
		JPanel accountButtonPanel = new JPanel();
		accountButtonPanel.setOpaque(false);
		accountButtonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 0));
		accountPanel.add(accountButtonPanel, CC.xyw(2, 20, 5));
		
		accountSaveButton = new JButton(Messages.get("action.SaveChanges[i18n]: Save Changes"));
		// Clicking uses a separate AccountSaveListener, while AccountSaveListener2 reacts to edits
		// in the text fields.
		accountSaveButton.addActionListener(new AccountSaveListener(this));
		accountButtonPanel.add(accountSaveButton);
		
		// --- avatar editor ---
		
		JPanel avatarPanel = new JPanel();
		avatarPanel.setOpaque(false);
		// The avatar editor gets a fixed 175px-high row, with the button row beneath it.
		avatarPanel.setLayout(new FormLayout("3px, fill:1px:grow, 3px", "3px, fill:175px, 2px, pref, 3px"));
		tabbedPane.addTab(Messages.get("label.Avatar[i18n]: Avatar"), new TabContent(avatarPanel));

		// The avatar layout is read from the UIManager key "Avatar.layout"; any value there that
		// is not an AvatarConfig makes this cast throw ClassCastException.
		avatarEditor = new AvatarEditor((AvatarConfig)UIManager.get("Avatar.layout"));
		// Edits inside the avatar editor go to AvatarSaveListener2; the save button below uses
		// AvatarSaveListener.
		avatarEditor.addListener(new AvatarSaveListener2(this));
		avatarPanel.add(avatarEditor, CC.xy(2, 2));
		
		JPanel avatarButtonPanel = new JPanel();
		avatarButtonPanel.setOpaque(false);
		avatarButtonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 0));
		avatarPanel.add(avatarButtonPanel, CC.xy(2, 4));
		
		avatarSaveButton = new JButton(Messages.get("action.SaveChanges[i18n]: Save Changes"));
		avatarSaveButton.addActionListener(new AvatarSaveListener(this));
		avatarButtonPanel.add(avatarSaveButton);
		
        // --- signature editor ---
		
        JPanel signaturePanel = new JPanel();
        signaturePanel.setOpaque(false);
        signaturePanel.setLayout(new FormLayout("3px, fill:1px:grow, 3px", "3px, pref, 2px, fill:80px, 0px, pref, 15px, pref, 0px, pref, 3px"));
        contentPanel.add(signaturePanel, CC.xy(2, 2));
        TabContent two = new TabContent(signaturePanel);
        tabbedPane.addTab(Messages.get("label.Signature[i18n]: Signature"), two);

        JLabel signatureLabel = new JLabel(Messages.get("label.ForumSignature[i18n]: Forum Signature"));
        signatureLabel.setFont(signatureLabel.getFont().deriveFont(14f));
        signaturePanel.add(signatureLabel, CC.xy(2, 2));
        
        // The signature URL is derived from the current session's user id, so a session must
        // already exist when this page is built.
        ServerSession session = App.getGame().getUserControl();
        String url = Universe.getSignatureUrl(session.getUserId());
        // The text is BB code that embeds the signature image URL inside a link to the game site,
        // so forum users can paste it as is.
        JTextArea signatureText = new JTextArea("[url=http://www.game.example][img]"+ url +"[/img]" + "[/url]");
        signatureText.setWrapStyleWord(true);
        signatureText.setLineWrap(true);
        JScrollPane scrollPane = new JScrollPane(signatureText);
        // The alpha of 0xB0 gives the scroll pane a translucent white rounded border.
        scrollPane.setBorder(new RoundedBorder(new Color(0xB0FFFFFF, true), 1, true));
        signaturePanel.add(scrollPane, CC.xy(2, 4));
        
        JLabel info = new JLabel(Messages.get("text.SignatureInfo[i18n]: The text above is in BB Code ready for insertion into forums."));
        info.setFont(info.getFont().deriveFont(10f));
        signaturePanel.add(info, CC.xy(2, 6));
        
        JLabel url2 = new JLabel(Messages.get("label.DirectLink[i18n]: DirectLink"));
        url2.setFont(url2.getFont().deriveFont(Font.BOLD));
        signaturePanel.add(url2, CC.xy(2, 8));
        
        // The same URL is passed for both constructor arguments, so the direct link shows and uses
        // the signature URL.
        LinkButton2 urlButton2 = new LinkButton2(url, url);
        urlButton2.setHorizontalAlignment(SwingConstants.LEFT);
        signaturePanel.add(urlButton2, CC.xy(2, 10));
        
        // --- account settings editor ---
        
        JPanel settingsPanel = new JPanel();
        settingsPanel.setOpaque(false);
        settingsPanel.setLayout(new FormLayout("3px, fill:1px:grow, 3px", "3px, pref, 2px, pref, 10px, pref, 3px"));
        contentPanel.add(settingsPanel, CC.xy(2, 2));
        tabbedPane.addTab(Messages.get("label.Settings[i18n]: Settings"), new TabContent(settingsPanel));
        
        JLabel emailNotificationsLabel2 = new JLabel(Messages.get("label.EmailNotifications[i18n]: Email Notifications"));
        emailNotificationsLabel2.setFont(emailNotificationsLabel2.getFont().deriveFont(14f));
        settingsPanel.add(emailNotificationsLabel2, CC.xy(2, 2));
        
        JPanel notificationsPanel = new JPanel();
        notificationsPanel.setOpaque(false);
        // Two equal growing columns separated by 10px hold the checkboxes, four per column on rows
        // 2, 4, 6 and 8.
        notificationsPanel.setLayout(new FormLayout("20px, fill:1px:grow, 10px, fill:1px:grow, 0px", "0px, pref, 2px, pref, 2px, pref, 2px, pref, 0px"));
        settingsPanel.add(notificationsPanel, CC.xy(2, 4));
        
        // A single change listener instance serves all eight checkboxes.
        SettingsChangeListener labelListener = new SettingsChangeListener(this);
        
        privateMessagesNotifyCheckBox = new JCheckBox(Messages.get("label.PrivateMessages[i18n]: Private Messages"));
        privateMessagesNotifyCheckBox.addItemListener(labelListener);
        notificationsPanel.add(privateMessagesNotifyCheckBox, CC.xy(2, 2));
        
        gameStartNotifyCheckBox = new JCheckBox(Messages.get("label.GameStart[i18n]: Game Start"));
        gameStartNotifyCheckBox.addItemListener(labelListener);
        notificationsPanel.add(gameStartNotifyCheckBox, CC.xy(2, 4));

        gameTurnNotifyCheckBox = new JCheckBox(Messages.get("label.GameTurn[i18n]: Game Turn"));
        gameTurnNotifyCheckBox.addItemListener(labelListener);
        notificationsPanel.add(gameTurnNotifyCheckBox, CC.xy(2, 6));
        
        systemUpdatesNotifyCheckBox = new JCheckBox(Messages.get("label.SystemUpdates[i18n]: System Updates"));
        systemUpdatesNotifyCheckBox.addItemListener(labelListener);
        notificationsPanel.add(systemUpdatesNotifyCheckBox, CC.xy(2, 8));
        
        newsletterNotifyCheckBox = new JCheckBox(Messages.get("label.Newsletter[i18n]: Newsletter"));
        newsletterNotifyCheckBox.addItemListener(labelListener);
        // The right-hand column starts with Newsletter at row 2, mirroring the left column's
        // order.
        notificationsPanel.add(newsletterNotifyCheckBox, CC.xy(4, 2));

        tourneyNotifyCheckBox = new JCheckBox(Messages.get("label.TourneyNews[i18n]: Tourney News"));
        tourneyNotifyCheckBox.addItemListener(labelListener);
        notificationsPanel.add(tourneyNotifyCheckBox, CC.xy(4, 4));

        leagueNotifyCheckBox = new JCheckBox(Messages.get("label.LeagueNews[i18n]: League News"));
        leagueNotifyCheckBox.addItemListener(labelListener);
        notificationsPanel.add(leagueNotifyCheckBox, CC.xy(4, 6));

        ladderNotifyCheckBox = new JCheckBox(Messages.get("label.LadderNews[i18n]: Ladder News"));
        ladderNotifyCheckBox.addItemListener(labelListener);
        
        JPanel settingsButtonPanel = new JPanel();
        settingsButtonPanel.setOpaque(false);
        settingsButtonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 0));
        settingsPanel.add(settingsButtonPanel, CC.xy(2, 6));
        
        settingsSaveButton = new JButton(Messages.get("action.SaveChanges[i18n]: Save Changes"));
        // Saving settings goes through its own listener, separate from the account and avatar save
        // paths.
        settingsSaveButton.addActionListener(new SettingsSaveListener(this));
        settingsButtonPanel.add(settingsSaveButton);
        
        // load the account data
        AccountLoadTask loader = new AccountLoadTask(this, spinner, noDataLabel, tabbedPane);
        loader.start();
	}
	
}
