/*
 * Swing panel that shows one clan's profile: picture, name and dates, portrait details, member
 * lists by rank, a statement, a petition button and a star rater. A spinner, an error label and
 * the content panel share one layout cell, and only their visibility decides which one shows.
 * setClan stores the clan and calls refresh, which hides content and error, shows the spinner and,
 * for a non-null clan, starts a ClanDataLoader given this view. The panel also relays
 * GameEventListener calls: non-null events go to every listener registered through addListener.
 */
package app.game;

import com.fentador.desktop.view.look.SpinnerIndicator;
import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

public class ClanView extends JPanel implements GameEventListener {

	static Logger LOGGER = Logger.getLogger("com.fentador.desktop");

	/**
	 * Raw list of relay targets, called in the order they were added; adding one listener twice
	 * makes it receive each event twice.
	 */
	private List listeners = new ArrayList();

	/**
	 * The single-int Color constructor ignores the top byte, so this color is always opaque.
	 */
	private static final Color DEFAULT_COLOR = new Color(0xFFF0F0F0);

	/**
	 * Clan currently shown; while it is null no loader runs and the spinner stays visible.
	 */
	Clan clan;
	/**
	 * Last color given to setTextColor.
	 */
	Color coloring;

	SpinnerIndicator busyPanel;

	JPanel contentPanel;
	JLabel errorLabel;

	PicturePanel pictureField;
	JLabel nameField;

	private JLabel inceptionLabel;
	JLabel inceptionField;
	private JLabel membersLabel;
	JLabel membersField;
	private JLabel creationLabel;
	JLabel creationField;

	private JLabel portraitLabel;
	private JLabel locationLabel;
	JLabel locationField;
	private JLabel websiteLabel;
	/**
	 * Shares layout cell (4,8) with websiteField below, so the two overlap and visibility decides
	 * which one is seen.
	 */
	LinkButton2 websiteLink;
	JLabel websiteField;
	private JLabel contactLabel;
	JLabel contactField;

	private JLabel allMembersLabel;
	JPanel allMembersPanel;

	private JLabel statementLabel;
	JTextArea statementArea;

	private JLabel ownerMembersLabel;
	JPanel ownerMembersPanel;
	private JLabel adminMembersLabel;
	JPanel adminMembersPanel;
	private JLabel honorMembersLabel;
	JPanel honorMembersPanel;

	StyledButton petitionButton;

	private StarRater starRater;

	/**
	 * With no clan the view only shows its spinner, since refresh starts no loader.
	 */
	public ClanView() {
		this(null);
	}

	public ClanView(Clan clan) {
		setOpaque(false);

		// Fixed 560 by 360 pixel area in the single middle cell; the outer rows and columns are
		// zero wide.
		setLayout(new FormLayout(
				"0px, fill:560px, 0px",
				"0px, fill:360px, 0px"));

		busyPanel = new SpinnerIndicator();
		busyPanel.setBackground(null);
		add(busyPanel, CC.xy(2,2));

		errorLabel = new JLabel();
		errorLabel.setHorizontalAlignment(SwingConstants.CENTER);
		errorLabel.setVerticalAlignment(SwingConstants.CENTER);
		add(errorLabel, CC.xy(2,2));

		contentPanel = new JPanel();
		contentPanel.setOpaque(false);
		// Content grid: column 2 holds the picture and columns 4 and 6 split the remaining width
		// equally; row 2 is the top strip, row 4 takes the leftover height, row 6 holds the button
		// and the rater.
		contentPanel.setLayout(new FormLayout(
	            "2px, pref, 5px, fill:1px:grow, 2px, fill:1px:grow, 0px",
	            "2px, top:pref, 4px, fill:1px:grow, 4px, pref, 0px"));
		add(contentPanel, CC.xy(2,2));

		pictureField = new PicturePanel();
		contentPanel.add(pictureField, CC.xy(2,2));

			// This variable is reused for each sub-panel; every panel is added to contentPanel
			// before it is reassigned, so later reuse does not affect earlier ones.
			JPanel panel;

			panel = new JPanel();
			panel.setOpaque(false);
			panel.setLayout(new FormLayout(
		            "5px, pref, 5px, fill:1px:grow, 0px",
		            "0px, pref, 2px, pref, 2px, pref, 2px, pref, 0px"));
			contentPanel.add(panel, CC.xy(4,2));

				nameField = new JLabel();
				nameField.setFont(nameField.getFont().deriveFont(Font.BOLD));
				panel.add(nameField, CC.xyw(2,2,3));

				inceptionLabel = new JLabel(Messages.translate("label.Inception[i18n]: Inception"));
				panel.add(inceptionLabel, CC.xy(2,4));
				inceptionField = new JLabel();
				panel.add(inceptionField, CC.xy(4,4));

				membersLabel = new JLabel(Messages.translate("label.Members[i18n]: Members"));
				panel.add(membersLabel, CC.xy(2,6));
				membersField = new JLabel();
				panel.add(membersField, CC.xy(4,6));

				creationLabel = new JLabel(Messages.translate("label.Added[i18n]: Added"));
				panel.add(creationLabel, CC.xy(2,8));
				creationField = new JLabel();
				panel.add(creationField, CC.xy(4,8));

			panel = new RoundedPanel4();
			panel.setOpaque(false);
			panel.setLayout(new FormLayout(
		            "0px, pref, 5px, fill:1px:grow, 0px",
		            "0px, pref, 2px, pref, 2px, pref, 2px, pref, 20px, pref, 2px, fill:80px, 0px"));
			contentPanel.add(panel, CC.xy(4,4));

				portraitLabel = new JLabel(Messages.translate("label.Portrait[i18n]: Portrait"));
				portraitLabel.setFont(portraitLabel.getFont().deriveFont(Font.BOLD));
				panel.add(portraitLabel, CC.xyw(2,2,3));

				locationLabel = new JLabel(Messages.translate("label.Location[i18n]: Location"));
				panel.add(locationLabel, CC.xy(2,4));
				locationField = new JLabel();
				panel.add(locationField, CC.xy(4,4));

				contactLabel = new JLabel(Messages.translate("label.Contact[i18n]: Contact"));
				panel.add(contactLabel, CC.xy(2,6));
				contactField = new JLabel();
				panel.add(contactField, CC.xy(4,6));

				websiteLabel = new JLabel(Messages.translate("label.Website[i18n]: Website"));
				panel.add(websiteLabel, CC.xy(2,8));
				websiteLink = new LinkButton2("Link");
				websiteLink.setHorizontalAlignment(SwingConstants.LEFT);
				panel.add(websiteLink, CC.xy(4,8));
				websiteField = new JLabel();
				panel.add(websiteField, CC.xy(4,8));

				allMembersLabel = new JLabel(Messages.translate("label.Members[i18n]: Members"));
				allMembersLabel.setFont(allMembersLabel.getFont().deriveFont(Font.BOLD));
				panel.add(allMembersLabel, CC.xyw(2,10,3));

				allMembersPanel = new JPanel();
				allMembersPanel.setOpaque(false);
				allMembersPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 4, 0));
				panel.add(allMembersPanel, CC.xyw(2,12,3));

			panel = new JPanel();
			panel.setOpaque(false);
			panel.setLayout(new FormLayout(
		            "5px, fill:1px:grow, 0px",
		            "0px, pref, 2px, pref, 0px"));
			contentPanel.add(panel, CC.xy(6,2));

				statementLabel = new JLabel(Messages.translate("label.Statement[i18n]: Statement")+": ");
				statementLabel.setFont(statementLabel.getFont().deriveFont(Font.BOLD));
				panel.add(statementLabel, CC.xy(2,2));
				statementArea = new JTextArea();
				statementArea.setFont(new Font("SansSerif", Font.PLAIN, 11));
				// A color of 0 with alpha enabled is fully transparent, so the text area does not
				// cover the rounded panel behind it.
				statementArea.setBackground(new Color(0, true));
				statementArea.setLineWrap(true);
				statementArea.setWrapStyleWord(true);
				// Read-only, and long statements wrap at word boundaries inside the column width.
				statementArea.setEditable(false);
				panel.add(statementArea, CC.xy(2,4));

			panel = new RoundedPanel4();
			panel.setOpaque(false);
			// Three label rows, each followed by a fixed 50 pixel row for the owner, admin and
			// honor member panels.
			panel.setLayout(new FormLayout(
		            "0px, fill:1px:grow, 0px",
		            "0px, pref, 0px, fill:50px, 2px, pref, 0px, fill:50px, 2px, pref, 0px, fill:50px, 0px"));
			contentPanel.add(panel, CC.xy(6,4));

				ownerMembersLabel = new JLabel(Messages.translate("label.Onwers[i18n]: Owners"));
				ownerMembersLabel.setFont(ownerMembersLabel.getFont().deriveFont(Font.BOLD));
				panel.add(ownerMembersLabel, CC.xy(2,2));

				ownerMembersPanel = new JPanel();
				ownerMembersPanel.setOpaque(false);
				ownerMembersPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 4, 0));
				panel.add(ownerMembersPanel, CC.xy(2,4));

				adminMembersLabel = new JLabel(Messages.translate("label.Admins[i18n]: Admins"));
				adminMembersLabel.setFont(adminMembersLabel.getFont().deriveFont(Font.BOLD));
				panel.add(adminMembersLabel, CC.xy(2,6));

				adminMembersPanel = new JPanel();
				adminMembersPanel.setOpaque(false);
				adminMembersPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 4, 0));
				panel.add(adminMembersPanel, CC.xy(2,8));

				honorMembersLabel = new JLabel(Messages.translate("label.HonorMembers[i18n]: Honor Members"));
				honorMembersLabel.setFont(honorMembersLabel.getFont().deriveFont(Font.BOLD));
				panel.add(honorMembersLabel, CC.xy(2,10));

				honorMembersPanel = new JPanel();
				honorMembersPanel.setOpaque(false);
				honorMembersPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 4, 0));
				panel.add(honorMembersPanel, CC.xy(2,12));

			panel = new JPanel();
			panel.setOpaque(false);
			panel.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 2));
			contentPanel.add(panel, CC.xy(4,6));

				petitionButton = new PetitionButton(this, Messages.translate("label.Petition[i18n]: Petition"));
				petitionButton.setToolTipText(Messages.translate("text.PetitionToolTip[i18n]: Submit a petition to become a clan member."));
				// The button's action goes to a ClanDialogListener that is handed this view.
				petitionButton.addActionListener(new ClanDialogListener(this));
				panel.add(petitionButton);

			// Partly transparent white box holding the rating label and the star rater.
			RoundedPanel4 roundedPanel = new RoundedPanel4(new Color(0x80FFFFFF, true), 5, true);
			roundedPanel.setOpaque(false);
			roundedPanel.setLayout(new FormLayout(
		            "0px, pref, 5px, pref, 0px",
		            "0px, pref, 0px"));

			panel = new JPanel();
			panel.setOpaque(false);
			// The growing first column pushes the rating box to the right edge of cell (6,6).
			panel.setLayout(new FormLayout(
		            "fill:1px:grow, pref, 0px",
		            "0px, pref, 0px"));
			panel.add(roundedPanel, CC.xy(2,2));

			contentPanel.add(panel, CC.xy(6,6));

				roundedPanel.add(new JLabel(Messages.translate("label.RateClan[i18n]: Rate Clan")+":"), CC.xy(2,2));

				starRater = new StarRater(5);
				starRater.addListener(new NoOpValueListener(this));
				roundedPanel.add(starRater, CC.xy(4,2));

		// Must run after every label and field above exists, because setTextColor touches each of
		// them.
		setTextColor(DEFAULT_COLOR);

		// Called last so refresh finds busyPanel, errorLabel and contentPanel already built.
		setClan(clan);
	}

	/**
	 * Replacing the clan always restarts loading; passing null hides the content and leaves only
	 * the spinner.
	 */
	public void setClan(Clan clan) {
		this.clan = clan;
		refresh();
	}

	/**
	 * Recolors the labels, value fields, statement and website link, using brighter and darker
	 * shades of c for the link's rollover and pressed states. The member panels and picture are
	 * left as they are. c must not be null, since brighter is called on it.
	 */
	public void setTextColor(Color c) {
		coloring = c;

		nameField.setForeground(c);

		inceptionLabel.setForeground(c);
		inceptionField.setForeground(c);
		membersLabel.setForeground(c);
		membersField.setForeground(c);
		creationLabel.setForeground(c);
		creationField.setForeground(c);

		portraitLabel.setForeground(c);
		locationLabel.setForeground(c);
		locationField.setForeground(c);
		websiteLabel.setForeground(c);
		websiteField.setForeground(c);
		websiteLink.setNormalColor(c);
		websiteLink.setRolloverColor(c.brighter());
		websiteLink.setPressedColor(c.darker());
		contactLabel.setForeground(c);
		contactField.setForeground(c);

		allMembersLabel.setForeground(c);

		statementLabel.setForeground(c);
		statementArea.setForeground(c);

		ownerMembersLabel.setForeground(c);
		adminMembersLabel.setForeground(c);
		honorMembersLabel.setForeground(c);
	}

	/**
	 * Null updates are dropped. The loop reads the list size on each pass, so a listener added
	 * during dispatch is also called for this event. The other relay methods below follow the same
	 * pattern.
	 */
	@Override
	public void onUpdate(Proposal update) {
		if(update != null)
			for(int i = 0;i < listeners.size();i++)
				((GameEventListener)listeners.get(i)).onUpdate(update);
	}

	@Override
	public void onFriendAdded(Player2 id) {
		if(id != null)
			for(int i = 0;i < listeners.size();i++)
				((GameEventListener)listeners.get(i)).onFriendAdded(id);
	}

	@Override
	public void onFriendRemoved(Player2 id) {
		if(id != null)
			for(int i = 0;i < listeners.size();i++)
				((GameEventListener)listeners.get(i)).onFriendRemoved(id);
	}

	@Override
	public void onBlocked(Player2 aId) {
		if(aId != null && aId != null)
			for(int i = 0;i < listeners.size();i++)
				((GameEventListener)listeners.get(i)).onBlocked(aId);
	}

	@Override
	public void onUnblocked(Player2 aId) {
		if(aId != null)
			for(int i = 0;i < listeners.size();i++)
				((GameEventListener)listeners.get(i)).onUnblocked(aId);
	}

	/**
	 * Forwarded only when both the player and the options are non-null.
	 */
	@Override
	public void onAssign(Player2 aId, GameOptions aChange) {
		if(aId != null && aChange != null)
			for(int i = 0;i < listeners.size();i++)
				((GameEventListener)listeners.get(i)).onAssign(aId, aChange);
	}

	/**
	 * Each call creates and starts a new ClanDataLoader, so several calls in a row start several
	 * loaders.
	 */
	private void refresh() {
		contentPanel.setVisible(false);
		errorLabel.setVisible(false);

		// show the busy indicator while the clan data is loaded
		busyPanel.setVisible(true);

		if(clan != null) {
			ClanDataLoader loader = new ClanDataLoader(this);
			loader.start();
		}
	}

	/**
	 * The listener is appended as given, after any already registered.
	 */
	public void addListener(GameEventListener list) {
		listeners.add(list);
	}
}
