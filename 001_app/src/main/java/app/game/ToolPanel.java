/*
 * Panel that shows a message list at top left, a map chart with the map's name at top right and,
 * across the bottom, the details of the selected order. The setters pass the director, profiles,
 * map and flag images on to the child views. Both director and profiles must be set before a
 * non-null order is shown. showDetail fills in the other party's details, makes one of the two
 * right-hand panels that share a cell visible, and then calls the director's removePending for the
 * order.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;

/**
 * Full sized mail manager panel.
 */
public class ToolPanel extends JPanel {

	/**
	 * The list's scroll pane uses the same colour, so the list and the panel background match.
	 */
	private final Color BACKGROUND = new Color(0xFF202020);

	/**
	 * Set by setDirector; showDetail reads the current player, the turn's slots and the commands
	 * from it, so it must be set before any order is shown.
	 */
	GameLoop director;

	// this is the entity list panel:
	private EntryList profiles;
	MessageListPanel2 listPanel;

	private MapPanel chartPanel;
	private JLabel mapNameLabel;

	private JPanel detailPanel;
	private AvatarView avatarPanel;
	private EmpireLabel entityLabel;
	private JLabel titleLabel;
	private AccountButton accountLabel;
	private JLabel turnField;
	private JTextArea messageArea;
	private JPanel noReplyPanel;
	private JPanel replyArrow;
	private JPanel replyPanel;
	private JTextArea replyLabel;
	private JScrollPane replyScroll;
	JTextArea replyArea;
	private StyledButton replyButton;
	private StyledButton acceptButton;
	private StyledButton declineButton;

	// constructor
	public ToolPanel() {
		// Being opaque tells Swing that nothing behind needs painting, which holds because
		// paintComponent covers the whole area.
		setOpaque(true);
		// The wide growing list column and the pref-sized chart column sit over a fixed 280px top
		// row and a growing bottom row for details.
		setLayout(new FormLayout("5px, fill:1px:grow, 5px, pref, 5px", // columns
				"5px, fill:280px, 4px, fill:1px:grow, 5px")); // rows

		final Color FG = new Color(0xFFD0D0D0);

		// With hasAlpha true the top byte 0x30 is the alpha, so this is white at about 19% opacity
		// (48 of 255).
		final Color TRANSPARENT_LIGHT = new Color(0x30FFFFFF, true);

		// entity list
		listPanel = new TrianglePanel5(this, TRANSPARENT_LIGHT);
		listPanel.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		listPanel.addListener(new EventForwarder(this));
		JScrollPane listScroll = new JScrollPane(listPanel);
		listScroll.setOpaque(true);
		listScroll.setBackground(BACKGROUND);
		listScroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		listScroll.setBorder(new RoundedBorder(new Color(0x60FFFFFF, true), 3, false));
		add(listScroll, CC.xy(2, 2));

		// chart panel
		JPanel infoPanel = new JPanel();
		infoPanel.setOpaque(false);
		// The chart frame goes in row 2 and the map name in row 4; the last row grows, so both
		// stay at the top.
		infoPanel.setLayout(new FormLayout("0px, fill:pref, 0px", // columns
				"0px, pref, 0px, pref, fill:1px:grow")); // rows
		add(infoPanel, CC.xy(4, 2));

		chartPanel = new MapPanel();
		chartPanel.setMode(ChartMode.ENTITY);
		chartPanel.setBorder(null);
		JPanel chartPanelFrame = new JPanel();
		chartPanelFrame.setOpaque(false);
		chartPanelFrame.setBorder(new RoundedBorder(new Color(0x70FFFFFF, true), 3, false));
		chartPanelFrame.setLayout(new FormLayout("4px, fill:pref, 4px", // columns
				"4px, fill:pref, 4px")); // rows
		chartPanelFrame.add(chartPanel, CC.xy(2, 2));
		infoPanel.add(chartPanelFrame, CC.xy(2, 2));

		mapNameLabel = new JLabel();
		mapNameLabel.setForeground(FG);
		mapNameLabel.setHorizontalAlignment(JLabel.CENTER);
		infoPanel.add(mapNameLabel, CC.xy(2, 4));

		// detail panel
		final Color HIGHLIGHT_COLOR = new Color(0xFF404040);
		JPanel detailPanelFrame = new RoundedPanel4(new Color(0xFF303030), 6, false);
		detailPanelFrame.setLayout(new FormLayout("0px, fill:1px:grow, 0px", // columns
				"0px, fill:1px:grow, 0px")); // rows
		// The frame spans columns 2 to 4, the full width below the list and the chart.
		add(detailPanelFrame, CC.xyw(2, 4, 3));

		detailPanel = new JPanel();
		detailPanel.setOpaque(false);
		// The player details and message text go on the left, the reply arrow in the middle and
		// the reply or no-reply panel on the right; both outer columns grow equally.
		detailPanel.setLayout(new FormLayout("0px, fill:1px:grow, 2px, pref, 2px, fill:1px:grow, 0px", // columns
				"0px, fill:pref, 4px, fill:1px:grow, 0px")); // rows
		detailPanelFrame.add(detailPanel, CC.xy(2, 2));

		// player details panel (avatar+countryFlag+rulerName+title)
		JPanel playerPanel = new RoundedPanel4(HIGHLIGHT_COLOR, 4, false);
		playerPanel.setLayout(new FormLayout("0px, pref, 4px, fill:1px:grow, 0px", // columns
				"0px, top:pref, 0px")); // rows
		detailPanel.add(playerPanel, CC.xy(2, 2));

		// avatar
		avatarPanel = new AvatarView();
		playerPanel.add(avatarPanel, CC.xy(2, 2));

		JPanel playerInfoPanel = new JPanel();
		playerInfoPanel.setOpaque(false);
		playerInfoPanel.setLayout(new FormLayout("0px, pref, 2px, fill:1px:grow, 0px", // columns
				"0px, pref, 2px, pref, 20px, pref, 0px")); // rows
		playerPanel.add(playerInfoPanel, CC.xy(4, 2));
		// country image + name
		entityLabel = new EmpireLabel();
		entityLabel.setForeground(FG);
		playerInfoPanel.add(entityLabel, CC.xyw(2, 2, 3));
		// title label
		titleLabel = new JLabel();
		titleLabel.setForeground(FG);
		playerInfoPanel.add(titleLabel, CC.xy(2, 4));
		// account label
		accountLabel = new AccountButton();
		accountLabel.setForeground(FG);
		playerInfoPanel.add(accountLabel, CC.xy(4, 4));
		// turn
		turnField = new JLabel();
		turnField.setForeground(FG);
		playerInfoPanel.add(turnField, CC.xyw(2, 6, 3));

		// message details
		messageArea = new JTextArea();
		messageArea.setBackground(new Color(0xFF303030));
		messageArea.setForeground(new Color(0xFFB0B0B0));
		messageArea.setFont(new Font("SansSerif", Font.PLAIN, 11));
		messageArea.setWrapStyleWord(true);
		messageArea.setLineWrap(true);
		messageArea.setEditable(false);
		JScrollPane messageScroll = new JScrollPane(messageArea);
		messageScroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		detailPanel.add(messageScroll, CC.xy(2, 4));

		// reply panel
		final Color TRANSPARENT_WHITE = new Color(0x60FFFFFF, true);
		final Color GREY = new Color(0xFF404040);

		// reply arrow
		replyArrow = new ArrowPanel(this, TRANSPARENT_WHITE);
		detailPanel.add(replyArrow, CC.xy(4, 2));

		// empty panel for no reply
		noReplyPanel = new RoundedPanel6(this, GREY);
		noReplyPanel.setOpaque(false);
		noReplyPanel.setLayout(null);
		// noReplyPanel and replyPanel share this cell across rows 2 to 4, and showDetail keeps
		// only one of them visible.
		detailPanel.add(noReplyPanel, CC.xywh(6, 2, 1, 3));

		// reply panel (replytext/replyarea/#reply)
		replyPanel = new JPanel();
		replyPanel.setOpaque(false);
		replyPanel.setLayout(new FormLayout("0px, fill:1px:grow, 0px", // columns
				"0px, pref, 2px, fill:1px:grow, 4px, pref, 0px")); // rows
		detailPanel.add(replyPanel, CC.xywh(6, 2, 1, 3));

		replyLabel = new JTextArea();
		// Alpha 0 lets the label text sit directly on the panel behind it.
		replyLabel.setBackground(new Color(0, true));
		replyLabel.setForeground(FG);
		replyLabel.setFont(new Font("SansSerif", Font.PLAIN, 12));
		replyLabel.setWrapStyleWord(true);
		replyLabel.setLineWrap(true);
		replyLabel.setEditable(false);
		replyPanel.add(replyLabel, CC.xy(2, 2));

		replyArea = new JTextArea();
		replyArea.setBackground(new Color(0, true));
		replyArea.setForeground(FG);
		replyArea.setFont(new Font("SansSerif", Font.PLAIN, 11));
		replyArea.setWrapStyleWord(true);
		replyArea.setLineWrap(true);
		// This is the only editable text area in the panel; it is cleared each time a Message that
		// allows a reply is shown.
		replyArea.setEditable(true);
		replyArea.setCaretColor(Color.white);
		replyScroll = new JScrollPane(replyArea);
		replyScroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		replyPanel.add(replyScroll, CC.xy(2, 4));

		JPanel replyButtonPanel = new JPanel();
		replyButtonPanel.setOpaque(false);
		// Right-aligned with 2px gaps; the three buttons below are added here, and showDetail
		// decides which of them are visible.
		replyButtonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 0));
		replyPanel.add(replyButtonPanel, CC.xy(2, 6));

		// reply button
		replyButton = new FixedSizeButton6(this, Messages.get("action.Reply[i18n]: Reply"));
		replyButton.addActionListener(new SendReplyAction(this));
		replyButtonPanel.add(replyButton);

		// accept button
		acceptButton = new FixedButton(this, Messages.get("action.Accept[i18n]: Accept"));
		acceptButton.addActionListener(new OpenGameListener(this));
		replyButtonPanel.add(acceptButton);

		// decline button
		declineButton = new FixedSizeButton4(this, Messages.get("action.Decline[i18n]: Decline"));
		declineButton.addActionListener(new OpenSelectedAction(this));
		replyButtonPanel.add(declineButton);
	}

	/**
	 * The same director goes to the chart and the list, so all three views work on one game loop.
	 */
	public void setDirector(GameLoop director) {
		this.director = director;
		chartPanel.setDirector(director);
		listPanel.setDirector(director);
	}

	/**
	 * Kept for the avatar and gender lookup in showDetail and also handed to the list.
	 */
	public void setProfiles(EntryList profiles) {
		this.profiles = profiles;
		listPanel.setProfiles(profiles);
	}

	public void setMap(MapDefinition map) {
		chartPanel.setMap(map);
		mapNameLabel.setText(map.getName());
	}

	public void setMapPreview(Image mapImage) {
		chartPanel.setImage(mapImage);
	}

	public void setMapImageSize(Dimension mapSize) {
		chartPanel.setImageSize(mapSize);
	}

	/**
	 * One flag cache serves both the list and the sender label.
	 */
	public void setFlagResource(ImageCache flagImageCache) {
		listPanel.setFlagResource(flagImageCache);
		entityLabel.setFlagResource(flagImageCache);
	}

	/**
	 * Only the list is refreshed; the detail area keeps showing the last order until another one
	 * is handled.
	 */
	public void refresh() {
		listPanel.refresh();
	}

	/**
	 * Package-visible entry that shows the given order, or hides the detail panel when it is null.
	 */
	void handleOrder(PendingOrder message) {
		showDetail(message);
	}

	/**
	 * For a non-null order, fills the left side from the other party and the right side by message
	 * type, then calls removePending; null only hides the detail panel.
	 */
	private void showDetail(PendingOrder message) {
		if (message != null) {
			// set chart
			Player thisPlayer = director.getPlayer();
			// switch seat player/ally, whichever is more interesting to us
			Player someone = (message.getOwner() == thisPlayer) ? message.getAlly() : message.getOwner();
			// The other party's position in the current turn's slot list is what the chart is
			// given to show.
			int index = director.getTurn().getSlots().indexOf(someone);
			chartPanel.setEntity(index);
			// set avatar
			Player2 account = someone.getAccount();
			MapSummary summary = profiles.findById(account);
			// With no summary the avatar is hidden and the ruler title is looked up with a null
			// gender.
			if (summary != null) {
				avatarPanel.setAvatar(summary.getAvatar());
				avatarPanel.setVisible(true);
			} else {
				avatarPanel.setVisible(false);
			}
			entityLabel.setEmpire(someone);
			titleLabel.setText(Messages.get(someone.getRulerTitle(summary != null ? summary.getGender() : null)));
			accountLabel.setAccount(account);
			// Math.abs shows a level of -3 as Turn 3.
			turnField.setText(Messages.get("label.Turn[i18n]: Turn") + " " + (Math.abs(message.getLevel())));
			// set message
			messageArea.setText(message.getName());

			// set right panel
			if (message instanceof Message) {
				// When the message's ally is this player, the no-reply panel replaces the reply
				// panel and arrow; otherwise the reply label, an emptied reply area and the Reply
				// button are shown.
				if (((Message)message).getAlly() == director.getPlayer()) {
					replyPanel.setVisible(false);
					replyArrow.setVisible(false);
					noReplyPanel.setVisible(true);
				} else {
					String str = Messages.get("label.WriteReply[i18n]: Write a reply");
					replyLabel.setText(str + ":");
					replyArea.setText("");
					replyScroll.setVisible(true);
					replyButton.setVisible(true);
					replyArrow.setVisible(true);
					replyPanel.setVisible(true);
					noReplyPanel.setVisible(false);
				}
				// For a plain Message, accept and decline stay hidden in both cases.
				acceptButton.setVisible(false);
				declineButton.setVisible(false);
			} else if (message instanceof DiplomaticMessage) {
				// check if reply was already made...
				boolean replied = false;
				// The match is by identity: an InquiryCommand counts only if it resolves, for the
				// current turn, to this very message object. Every command is checked, even after
				// a match is found.
				ItemList commands = director.getCommands();
				for (int n = 0; n < commands.size(); n++) {
					if (commands.get(n) instanceof InquiryCommand) {
						InquiryCommand inquiry = (InquiryCommand)commands.get(n);
						if (inquiry.resolveInquiry(director.getTurn()) == message) {
							replied = true;
						}
					}
				}

				// Hiding replyPanel also hides the Accept and Decline buttons, because they sit
				// inside it.
				if (replied) {
					replyArrow.setVisible(false);
					replyPanel.setVisible(false);
					noReplyPanel.setVisible(true);
				} else {
					// The reply area and Reply button are hidden, so only the request text, Accept
					// and Decline appear.
					replyScroll.setVisible(false);
					replyButton.setVisible(false);
					replyArrow.setVisible(true);
					replyPanel.setVisible(true);
					noReplyPanel.setVisible(false);
					String str = Messages.get("text.AcceptOrDeclineRequest[i18n]: Please make your choice and select [Accept] or [Decline] to respond to the request. You will not be able to respond to this inquiry after the turn is over. Choose wisely!");
					replyLabel.setText(str);
					// replied is always false in this branch, so both buttons are always shown
					// here.
					acceptButton.setVisible(!replied);
					declineButton.setVisible(!replied);
				}
			}

			// remove the message from pending
			director.removePending(message);

			// Shown for every non-null order; for types other than Message and DiplomaticMessage,
			// the right-hand panels keep whatever visibility the previous order left.
			detailPanel.setVisible(true);
		} else {
			detailPanel.setVisible(false);
		}
	}

	/**
	 * Fills the full area with BACKGROUND instead of calling the superclass painting, and the
	 * children then paint over it.
	 */
	@Override
	public void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D)g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setColor(BACKGROUND);
		g2.fillRect(0, 0, getWidth(), getHeight());
	}

}
