/*
 * A 600x400 profile view for one Player2. It stacks a busy spinner, an error label and the content
 * panel in the same grid cell, and switches between them by visibility. setAccount stores the
 * account and calls refresh. refresh hides the content and error, shows the spinner and, for a
 * non-null account, starts an AccountDataTask. saveSecurity and loadEntries likewise show the
 * spinner and start SecurityTask or AccountSubscriptionTask. The panel listens on clanField as a
 * GameEventListener and relays events with non-null arguments to its own listeners. Tasks and
 * helper listeners all receive this panel, and its fields are package-visible.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import com.fentador.desktop.view.look.SpinnerIndicator;

public class ProfilePanel extends JPanel implements GameEventListener {

	static Logger logger = Logger.getLogger("com.fentador.desktop");

	/**
	 * Receivers added by addListener. Each relay method walks it by index in registration order.
	 */
	private List listeners = new ArrayList();

	/**
	 * Opaque near-white that the constructor applies to every text component through setColoring.
	 */
	private static final Color defaultColor = new Color(0xFFF0F0F0);
	
	/**
	 * The profile being shown. It may be null, in which case refresh leaves the spinner up and
	 * starts no task.
	 */
	Player2 account;
	GameOptions security;
	private Color coloring;

	/**
	 * These three share cell (2,2) of the outer grid and overlap, so visibility alone decides
	 * which one shows.
	 */
	SpinnerIndicator busyPanel;
	JPanel contentPanel;
	JLabel errorLabel;

	AvatarView avatarPanel;
	SimpleHtmlPane securityArea;
	JLabel usernameField;
	PointsLabel clanField;
	/**
	 * Caption labels are private and only recolored. The matching value fields next to them are
	 * package-visible.
	 */
	private JLabel overallRankingLabel;
	JLabel overallRankingField;
	private JLabel overallRatingLabel;
	StatusLabel overallRatingField;
	private JLabel gamesWonLabel;
	JLabel gamesWonField;

	private JLabel seasonLabel;
	private JLabel seasonUserRankingLabel;
	JLabel seasonUserRankingField;
	private JLabel seasonUserRatingLabel;
	StatusLabel seasonUserRatingField;
	private JLabel seasonTeamRankingLabel;
	JLabel seasonTeamRankingField;
	private JLabel seasonTeamRatingLabel;
	StatusLabel seasonTeamRatingField;

	private JLabel awardLabel;
	AwardsPanel awardListPanel;
	private JLabel profileLabel;
	private JLabel locationLabel;
	JLabel locationField;
	private JLabel birthdayLabel;
	JLabel birthdayField;
	private JLabel statementLabel;
	JLabel statementField;

	/**
	 * adminPanel and userPanel are added to the same cells, so they overlap as well.
	 */
	JPanel adminPanel;
	private JLabel adminLabel;
	SimpleHtmlPane accessArea;
	JCheckBox enabledCheckBox;
	JCheckBox bannedCheckBox;
	/**
	 * The permission and upgrade rows each pair a fixed-width label, a text field and a button,
	 * all built with this panel.
	 */
	JLabel permissionLabel;
	JTextField permissionField;
	JButton permissionButton;
	JLabel upgradeLabel;
	JTextField upgradeField;
	JButton upgradeButton;

	JPanel userPanel;
	private JLabel userLabel;
	SimpleHtmlPane userAccessArea;
	JCheckBox friendCheckBox;
	JCheckBox blockCheckBox;

	public ProfilePanel() {
		this(null);
	}

	public ProfilePanel(Player2 account) {
		setOpaque(false);
		// The zero-size borders around a single fill cell pin the panel to 600 by 400 pixels.
		setLayout(new FormLayout("0px, fill:600px, 0px", "0px, fill:400px, 0px"));

		busyPanel = new SpinnerIndicator();
		// A null background makes Swing use the parent's background for the spinner.
		busyPanel.setBackground(null);
		add(busyPanel, CC.xy(2, 2));

		errorLabel = new JLabel();
		errorLabel.setHorizontalAlignment(SwingConstants.CENTER);
		errorLabel.setVerticalAlignment(SwingConstants.CENTER);
		add(errorLabel, CC.xy(2, 2));

		contentPanel = new JPanel();
		contentPanel.setOpaque(false);
		// Column 2 holds the avatar, column 4 the info, season and awards blocks, and column 6 the
		// profile and admin or user blocks. Row 8 holds the button bar.
		contentPanel.setLayout(new FormLayout("2px, pref, 5px, fill:1px:grow, 2px, fill:1px:grow, 0px", "2px, pref, 4px, pref, 2px, fill:1px:grow, 4px, pref, 0px"));
		add(contentPanel, CC.xy(2, 2));

		JPanel infoPanel, clanPanel;

		avatarPanel = new AvatarView();
		contentPanel.add(avatarPanel, CC.xy(2, 2));

		securityArea = new SimpleHtmlPane();
		securityArea.setOpaque(false);
		// Spans rows 3 and 4 of column 2, under the avatar.
		contentPanel.add(securityArea, CC.xywh(2, 3, 1, 2));

		infoPanel = new JPanel();
		infoPanel.setOpaque(false);
		// Caption column on the left, growing value column on the right, with the username and
		// clanField sharing the first row.
		infoPanel.setLayout(new FormLayout("5px, pref, 5px, fill:1px:grow, 0px", "0px, pref, 2px, pref, 2px, pref, 2px, pref, 0px"));
		contentPanel.add(infoPanel, CC.xy(4, 2));

		usernameField = new JLabel();
		usernameField.setFont(usernameField.getFont().deriveFont(Font.BOLD));
		infoPanel.add(usernameField, CC.xy(2, 2));

		clanField = new PointsLabel();
		// With this panel registered here, clanField's events reach the relay methods below.
		clanField.addListener(this);
		infoPanel.add(clanField, CC.xy(4, 2));

		overallRankingLabel = new JLabel(Messages.get("label.OverallRanking[i18n]: Overall Ranking"));
		infoPanel.add(overallRankingLabel, CC.xy(2, 4));
		overallRankingField = new JLabel();
		infoPanel.add(overallRankingField, CC.xy(4, 4));

		overallRatingLabel = new JLabel(Messages.get("label.OverallRating[i18n]: Overall Rating"));
		infoPanel.add(overallRatingLabel, CC.xy(2, 6));
		overallRatingField = new StatusLabel();
		infoPanel.add(overallRatingField, CC.xy(4, 6));

		gamesWonLabel = new JLabel(Messages.get("label.GamesWon[i18n]: Games Won"));
		infoPanel.add(gamesWonLabel, CC.xy(2, 8));
		gamesWonField = new JLabel();
		infoPanel.add(gamesWonField, CC.xy(4, 8));

		RoundedPanel4 seasonPanel = new RoundedPanel4();
		seasonPanel.setOpaque(false);
		seasonPanel.setLayout(new FormLayout("0px, pref, 5px, fill:1px:grow, 0px", "0px, pref, 2px, pref, 2px, pref, 2px, pref, 2px, pref, 0px"));
		contentPanel.add(seasonPanel, CC.xy(4, 4));

		// The heading is built once from DateFormatter.seasonEnd, so it does not change while the
		// panel exists.
		seasonLabel = new JLabel(Messages.get("label.Season[i18n]: Season") + " (ends " + DateFormatter.seasonEnd.format("MMMMM d") + ")");
		seasonLabel.setFont(seasonLabel.getFont().deriveFont(Font.BOLD));
		seasonPanel.add(seasonLabel, CC.xyw(2, 2, 3));

		seasonUserRankingLabel = new JLabel(Messages.get("label.UserRanking[i18n]: User Ranking"));
		seasonPanel.add(seasonUserRankingLabel, CC.xy(2, 4));
		seasonUserRankingField = new JLabel();
		seasonPanel.add(seasonUserRankingField, CC.xy(4, 4));

		seasonUserRatingLabel = new JLabel(Messages.get("label.UserRating[i18n]: User Rating"));
		seasonPanel.add(seasonUserRatingLabel, CC.xy(2, 6));
		seasonUserRatingField = new StatusLabel();
		seasonPanel.add(seasonUserRatingField, CC.xy(4, 6));

		seasonTeamRankingLabel = new JLabel(Messages.get("label.TeamRanking[i18n]: Team Ranking"));
		seasonPanel.add(seasonTeamRankingLabel, CC.xy(2, 8));
		seasonTeamRankingField = new JLabel();
		seasonPanel.add(seasonTeamRankingField, CC.xy(4, 8));

		seasonTeamRatingLabel = new JLabel(Messages.get("label.TeamRating[i18n]: Team Rating"));
		seasonPanel.add(seasonTeamRatingLabel, CC.xy(2, 10));
		seasonTeamRatingField = new StatusLabel();
		seasonPanel.add(seasonTeamRatingField, CC.xy(4, 10));

		RoundedPanel4 awardPanel = new RoundedPanel4();
		awardPanel.setOpaque(false);
		awardPanel.setLayout(new FormLayout("0px, fill:1px:grow, 0px", "0px, pref, 2px, pref, 0px"));
		contentPanel.add(awardPanel, CC.xy(4, 6));

		awardLabel = new JLabel(Messages.get("label.Awards[i18n]: Awards"));
		awardLabel.setFont(awardLabel.getFont().deriveFont(Font.BOLD));
		awardPanel.add(awardLabel, CC.xy(2, 2));

		awardListPanel = new AwardsPanel();
		awardPanel.add(awardListPanel, CC.xy(2, 4));

		clanPanel = new JPanel();
		clanPanel.setOpaque(false);
		// Holds the Profile heading with location, birthday and statement rows, in the same
		// caption/value grid as infoPanel.
		clanPanel.setLayout(new FormLayout("5px, pref, 5px, fill:1px:grow, 0px", "0px, pref, 2px, pref, 2px, pref, 2px, pref, 0px"));
		contentPanel.add(clanPanel, CC.xy(6, 2));

		profileLabel = new JLabel(Messages.get("label.Profile[i18n]: Profile"));
		profileLabel.setFont(profileLabel.getFont().deriveFont(Font.BOLD));
		clanPanel.add(profileLabel, CC.xyw(2, 2, 3));

		locationLabel = new JLabel(Messages.get("label.Location[i18n]: Location"));
		clanPanel.add(locationLabel, CC.xy(2, 4));
		locationField = new JLabel();
		clanPanel.add(locationField, CC.xy(4, 4));
		birthdayLabel = new JLabel(Messages.get("label.Birthday[i18n]: Birthday"));
		clanPanel.add(birthdayLabel, CC.xy(2, 6));
		birthdayField = new JLabel();
		clanPanel.add(birthdayField, CC.xy(4, 6));
		statementLabel = new JLabel(Messages.get("label.Statement[i18n]: Statement"));
		clanPanel.add(statementLabel, CC.xy(2, 8));
		statementField = new JLabel();
		clanPanel.add(statementField, CC.xy(4, 8));

		adminPanel = new RoundedPanel4();
		adminPanel.setOpaque(false);
		adminPanel.setLayout(new FormLayout("0px, fill:1px:grow, 0px", "0px, pref, 2px, fill:1px:grow, 2px, pref, 0px, pref, 0px, 24px, 0px, 24px, 0px"));
		// Spans rows 4 to 6 of column 6, the same area userPanel takes later.
		contentPanel.add(adminPanel, CC.xywh(6, 4, 1, 3));

		adminLabel = new JLabel(Messages.get("label.UserAdministration[i18n]: User Administration"));
		adminLabel.setFont(adminLabel.getFont().deriveFont(Font.BOLD));
		adminPanel.add(adminLabel, CC.xy(2, 2));

		accessArea = new SimpleHtmlPane();
		accessArea.setOpaque(false);
		accessArea.addLinkListener(new DialogOpener(this));
		adminPanel.add(accessArea, CC.xy(2, 4));

		bannedCheckBox = new JCheckBox(Messages.get("label.Banned[i18n]: Banned"));
		enabledCheckBox = new JCheckBox(Messages.get("label.Enabled[i18n]: Enabled"));
		// Goes in row 8 of adminPanel. Rows 10 and 12 are the two 24px rows for permission and
		// upgrade.
		adminPanel.add(enabledCheckBox, CC.xy(2, 8));

		{
			JPanel permissionPanel = new JPanel();
			permissionPanel.setOpaque(false);
			// Left-aligned FlowLayout with 2px gaps keeps the label, field and button on one line.
			permissionPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 0));
			adminPanel.add(permissionPanel, CC.xy(2, 10));

			permissionLabel = new FixedWidthLabel(this, "P: ");
			permissionPanel.add(permissionLabel);
			permissionField = new FixedWidthTextField(this);
			permissionField.setToolTipText(Universe.adminLegend);
			permissionPanel.add(permissionField);
			permissionButton = new FixedWidthButton(this, Messages.get("action.Update[i18n]: Update"));
			// The Update and Upgrade listeners get this panel and can read permissionField and
			// upgradeField through package access.
			permissionButton.addActionListener(new PermissionApplyListener(this));
			permissionPanel.add(permissionButton);
		}
		{
			JPanel upgradePanel = new JPanel();
			upgradePanel.setOpaque(false);
			upgradePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 0));
			adminPanel.add(upgradePanel, CC.xy(2, 12));

			upgradeLabel = new FixedWidthLabel2(this, "D: ");
			upgradePanel.add(upgradeLabel);
			upgradeField = new FixedWidthTextField2(this);
			upgradeField.setToolTipText("Enter the new subscription expiration date.");
			upgradePanel.add(upgradeField);
			upgradeButton = new FixedWidthButton(this, Messages.get("action.Upgrade[i18n]: Upgrade"));
			upgradeButton.addActionListener(new UpgradeDateListener(this));
			upgradePanel.add(upgradeButton);
		}

		userPanel = new RoundedPanel4();
		userPanel.setOpaque(false);
		userPanel.setLayout(new FormLayout("0px, fill:1px:grow, 0px", "0px, pref, 2px, pref, 0px"));
		// Added to the same cells as adminPanel, after it.
		contentPanel.add(userPanel, CC.xywh(6, 4, 1, 3));

		userLabel = new JLabel(Messages.get("label.UserInformation[i18n]: User Information"));
		userLabel.setFont(userLabel.getFont().deriveFont(Font.BOLD));
		userPanel.add(userLabel, CC.xy(2, 2));

		userAccessArea = new SimpleHtmlPane();
		userAccessArea.setOpaque(false);
		userPanel.add(userAccessArea, CC.xy(2, 4));

		{
			JPanel buttonPanel = new JPanel();
			buttonPanel.setOpaque(false);
			buttonPanel.setLayout(new FormLayout("0px, 110px, 2px, 110px, fill:1px:grow, pref, 8px, pref, 0px", "0px, pref, 0px"));
			// Spans columns 4 to 6 of row 8. Two 110px buttons sit on the left, then a growing
			// gap, then the Friend and Blocked checkboxes at the right.
			contentPanel.add(buttonPanel, CC.xyw(4, 8, 3));

			StyledButton writeButton = new FixedSizeButton7(this, Messages.get("action.Write[i18n]: Write"));
			writeButton.addActionListener(new ShowAccountListener(this));
			buttonPanel.add(writeButton, CC.xy(2, 2));

			StyledButton reportButton = new FixedSizeButton2(this, Messages.get("action.Report[i18n]: Report"));
			reportButton.addActionListener(new OpenAccountListener(this));
			buttonPanel.add(reportButton, CC.xy(4, 2));

			friendCheckBox = new JCheckBox(Messages.get("label.Friend[i18n]: Friend"));
			// An ItemListener also fires when setSelected is called from code, not only on user
			// clicks.
			friendCheckBox.addItemListener(new FriendCheckListener(this));
			buttonPanel.add(friendCheckBox, CC.xy(6, 2));
			
			blockCheckBox = new JCheckBox(Messages.get("label.Blocked[i18n]: Blocked"));
			blockCheckBox.addItemListener(new BlockCheckListener(this));
			buttonPanel.add(blockCheckBox, CC.xy(8, 2));
		}

		// Runs after every component exists, because setColoring touches them all and setAccount
		// starts loading.
		setColoring(defaultColor);
		setAccount(account);
	}

	/**
	 * Every call restarts loading through refresh, even with the same account or with null.
	 */
	public void setAccount(Player2 account) {
		this.account = account;

		refresh();
	}

	/**
	 * Applies one color to every text component. awardListPanel takes it through setTextColor
	 * instead of setForeground.
	 */
	public void setColoring(Color coloring) {
		this.coloring = coloring;

		securityArea.setForeground(coloring);
		clanField.setForeground(coloring);
		usernameField.setForeground(coloring);
		overallRankingLabel.setForeground(coloring);
		overallRankingField.setForeground(coloring);
		overallRatingLabel.setForeground(coloring);
		overallRatingField.setForeground(coloring);
		gamesWonLabel.setForeground(coloring);
		gamesWonField.setForeground(coloring);
		seasonLabel.setForeground(coloring);
		seasonUserRankingLabel.setForeground(coloring);
		seasonUserRankingField.setForeground(coloring);
		seasonUserRatingLabel.setForeground(coloring);
		seasonUserRatingField.setForeground(coloring);
		seasonTeamRankingLabel.setForeground(coloring);
		seasonTeamRankingField.setForeground(coloring);
		seasonTeamRatingLabel.setForeground(coloring);
		seasonTeamRatingField.setForeground(coloring);
		awardLabel.setForeground(coloring);
		awardListPanel.setTextColor(coloring);

		profileLabel.setForeground(coloring);
		locationLabel.setForeground(coloring);
		locationField.setForeground(coloring);
		birthdayLabel.setForeground(coloring);
		birthdayField.setForeground(coloring);
		statementLabel.setForeground(coloring);
		statementField.setForeground(coloring);

		adminLabel.setForeground(coloring);
		enabledCheckBox.setForeground(coloring);
		bannedCheckBox.setForeground(coloring);
		permissionLabel.setForeground(coloring);
		permissionField.setForeground(coloring);
		upgradeLabel.setForeground(coloring);
		upgradeField.setForeground(coloring);

		userLabel.setForeground(coloring);
		friendCheckBox.setForeground(coloring);
		blockCheckBox.setForeground(coloring);
	}

	/**
	 * Relays to each registered listener in order and drops a null proposal. The friend and block
	 * relays below follow the same pattern.
	 */
	public void onUpdate(Proposal proposal) {
		if (proposal != null) {
			for (int i=0; i < listeners.size(); i++) {
				((GameEventListener) listeners.get(i)).onUpdate(proposal);
			}
		}
	}

	public void onFriendAdded(Player2 account) {
		if (account != null) {
			for (int i=0; i < listeners.size(); i++) {
				((GameEventListener) listeners.get(i)).onFriendAdded(account);
			}
		}
	}

	public void onFriendRemoved(Player2 account) {
		if (account != null) {
			for (int i=0; i < listeners.size(); i++) {
				((GameEventListener) listeners.get(i)).onFriendRemoved(account);
			}
		}
	}

	public void onBlocked(Player2 account) {
		if (account != null) {
			for (int i=0; i < listeners.size(); i++) {
				((GameEventListener) listeners.get(i)).onBlocked(account);
			}
		}
	}

	public void onUnblocked(Player2 account) {
		if (account != null) {
			for (int i=0; i < listeners.size(); i++) {
				((GameEventListener) listeners.get(i)).onUnblocked(account);
			}
		}
	}

	/**
	 * Relays only when both arguments are non-null.
	 */
	public void onAssign(Player2 account, GameOptions player) {
		if (account != null && player != null) {
			for (int i=0; i < listeners.size(); i++) {
				((GameEventListener) listeners.get(i)).onAssign(account, player);
			}
		}
	}

	/**
	 * Hides the content and shows the spinner before starting the SecurityTask. Unlike refresh, it
	 * does not touch errorLabel.
	 */
	void saveSecurity(GameOptions security) {
		contentPanel.setVisible(false);
		busyPanel.setVisible(true);
		new SecurityTask(this, security).start();
	}

	/**
	 * Same hand-off as saveSecurity, with an AccountSubscriptionTask given the clock.
	 */
	void loadEntries(Clock clock) {
		contentPanel.setVisible(false);
		busyPanel.setVisible(true);
		new AccountSubscriptionTask(this, clock).start();
	}

	/**
	 * Being final, this method cannot be overridden, though the constructor calls it through
	 * setAccount.
	 */
	final void refresh() {
		contentPanel.setVisible(false);
		errorLabel.setVisible(false);
		busyPanel.setVisible(true);
		// With a null account no task starts, so the spinner stays visible.
		if (account != null) {
			new AccountDataTask(this).start();
		}
	}

	/**
	 * Duplicates are kept, so a listener added twice gets each event twice.
	 */
	public void addListener(GameEventListener listener) {
		listeners.add(listener);
	}

}
