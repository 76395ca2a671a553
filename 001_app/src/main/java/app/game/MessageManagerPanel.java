/*
 * Builds a dark two-pane mail view: a scrolling message list on the left and a reading pane on the
 * right showing the selected message's subject, sent time, peer, avatar and HTML body. Selecting a
 * message fills the reading pane and, in inbox mode, marks it read. Updates and friend, block and
 * permission events are passed on to registered listeners. The profiles list must be set before
 * messages are selected or updated.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class MessageManagerPanel extends JPanel implements ReportListener {

	static Logger logger = Logger.getLogger("com.fentador.desktop");

	/**
	 * Listeners are called in the order added; one added twice is called twice per event.
	 */
	private List listeners = new ArrayList(); 

	// inbox or outbox?
	private boolean inbox = false;

	// peer profiles...
	EntryList profiles;

	// list panel...
	MessageListPanel listPanel;

	// reading pane
	private JPanel detailPanel;
	private AvatarView avatarPanel;
	private JLabel subjectField;
	private JLabel userLabel;
	private AccountButton userField;
	private JLabel dateTimeLabel;
	private JLabel dateTimeField;
	private SimpleHtmlPane bodyArea;


	/**
	 * Inbox mode adds Reply and shows each message's sender; outbox mode shows the recipient and
	 * offers only Forward and Delete.
	 */
	public MessageManagerPanel(boolean inbox) {
		this.inbox = inbox;

		// background
		setOpaque(true);
		setBackground(new Color(0xff404040));

		// layout everything!
		setLayout(new FormLayout("5px, fill:360px, 4px, fill:1px:grow, 5px", "5px, fill:1px:grow, 5px"));

		// define colors!
		Color fontColor = new Color(0xffd0d0d0);
		// The true flag makes Color read the top byte as alpha, so 0x30 gives a faint white tint
		// over the list.
		Color listColor = new Color(0x30ffffff, true);

		// left: list of messages!
		listPanel = new TriangleOverlay(this, inbox, listColor);
		listPanel.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		listPanel.addListener(this);
		JScrollPane left = new JScrollPane(listPanel);
		left.setOpaque(true);
		left.setBackground(new Color(0xff373737));
		// With horizontal scrolling off, the list is shown only as wide as the 360px column.
		left.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		left.setBorder(new RoundedBorder(new Color(0x80ffffff, true), 3, false));
		// Column 2 is the fixed 360px list and column 4 grows with the window for the reading
		// pane, with 5px and 4px margins.
		add(left, CC.xy(2, 2));

		// right panel (reading pane)
		Color readingPaneColor = new Color(0xff505050);
		JPanel right = new RoundedPanel4(new Color(0xff282828), 6, false);
		right.setLayout(new FormLayout("0px, fill:1px:grow, 0px", "0px, fill:1px:grow, 0px"));
		add(right, CC.xy(4, 2));

		// detail reading panel...
		detailPanel = new JPanel();
		detailPanel.setOpaque(false);
		// Rows hold the header at preferred height, the growing body, then the button bar, with
		// 4px gaps between them.
		detailPanel.setLayout(new FormLayout("0px, fill:1px:grow, 0px", "0px, pref, 4px, fill:1px:grow, 4px, pref, 0px"));
		right.add(detailPanel, CC.xy(2, 2));
		// Stays hidden until a message is selected; selecting null hides it again.
		detailPanel.setVisible(false);

		// top panel
		JPanel topPanel = new RoundedPanel4(readingPaneColor, 4, false);
		topPanel.setLayout(new FormLayout("0px, pref, 4px, fill:1px:grow, 0px", "0px, top:pref, 0px"));
		detailPanel.add(topPanel, CC.xy(2, 2));

		// avatar...
		avatarPanel = new AvatarView();
		topPanel.add(avatarPanel, CC.xy(2, 2));

		// info panel
		JPanel infoPanel = new JPanel();
		infoPanel.setOpaque(false);
		// Rows hold the subject, a 20px gap, then the user row and the sent-time row.
		infoPanel.setLayout(new FormLayout("0px, pref, 8px, fill:1px:grow, 0px", "0px, pref, 20px, pref, 2px, pref, 0px"));
		topPanel.add(infoPanel, CC.xy(4, 2));

		// top area info
		subjectField = new JLabel();
		subjectField.setForeground(fontColor);
		infoPanel.add(subjectField, CC.xyw(2, 2, 3));

		// user and date fields
		userLabel = new JLabel(Messages.lookup("label.User[i18n]: User"));
		userLabel.setFont(userLabel.getFont().deriveFont(Font.BOLD));
		userLabel.setForeground(fontColor);
		infoPanel.add(userLabel, CC.xy(2, 4));
		userField = new AccountButton();
		userField.setForeground(fontColor);
		infoPanel.add(userField, CC.xy(4, 4));
		dateTimeLabel = new JLabel(Messages.lookup("label.Sent[i18n]: Sent"));
		dateTimeLabel.setFont(dateTimeLabel.getFont().deriveFont(Font.BOLD));
		dateTimeLabel.setForeground(fontColor);
		infoPanel.add(dateTimeLabel, CC.xy(2, 6));
		dateTimeField = new JLabel();
		dateTimeField.setForeground(fontColor);
		infoPanel.add(dateTimeField, CC.xy(4, 6));

		// message text area
		bodyArea = new SimpleHtmlPane();
		bodyArea.setTextColor(new Color(0xff00aeef));
		bodyArea.setOpaque(false);
		bodyArea.setEditable(false);
		JScrollPane bodyPane = new JScrollPane(bodyArea);
		bodyPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		detailPanel.add(bodyPane, CC.xy(2, 4));

		// action panel
		JPanel bodyPanel = new JPanel();
		bodyPanel.setOpaque(false);
		// The growing first column pushes three 110px slots to the right: Reply goes in column 2,
		// Forward in 4, Delete in 6.
		bodyPanel.setLayout(new FormLayout("fill:1px:grow, 110px, 2px, 110px, 2px, 110px, 0px", "0px, 27px, 0px"));
		detailPanel.add(bodyPanel, CC.xy(2, 6));

		// actions
		if (inbox) {
			StyledButton replyMail = new StyledButton(Messages.lookup("action.Reply[i18n]: Reply"));
			replyMail.addActionListener(new ReplyActionListener(this));
			bodyPanel.add(replyMail, CC.xy(2, 2));
		}
		StyledButton forwardMail = new StyledButton(Messages.lookup("action.Forward[i18n]: Forward"));
		forwardMail.addActionListener(new ForwardMessageListener(this));
		bodyPanel.add(forwardMail, CC.xy(4, 2));
		StyledButton deleteMail = new StyledButton(Messages.lookup("action.Delete[i18n]: Delete"));
		deleteMail.addActionListener(new RefreshListener5(this));
		bodyPanel.add(deleteMail, CC.xy(6, 2));
	}

	/**
	 * A null message hides the reading pane; any other fills each field from the message and shows
	 * the pane.
	 */
	public void onMessageSelected(Proposal message) {
		if (message != null) {
			// set text
			subjectField.setText(message.getSubject());
			dateTimeField.setText(message.getDateTime().format("MMM d, yyyy 'at' H:mm"));

			// set text
			bodyArea.clear();
			// URLs become links before newlines become breaks, and the whole text is wrapped in a
			// font tag for face, size and color.
			bodyArea.appendHtml("<font face=\"SansSerif\" size=\"12\" color=\"#d0d0d0\">" + TextUtil.newlinesToBr(TextUtil.linkifyUrls(message.getText())) + "</font>");
			// Moving the caret to 0 scrolls the body back to the top for each newly shown message.
			bodyArea.setCaretPosition(0);

			// set user...
			Player2 player = (inbox ? message.getSender() : message.getRecipient());
			// Inbox shows the sender and outbox the recipient; if that player is null, the user
			// row is hidden.
			if (player != null) {
				userLabel.setVisible(true);
				userField.setAccount(player);
				userField.setVisible(true);
			} else {
				userLabel.setVisible(false);
				userField.setVisible(false);
			}
			// set avatar...
			MapSummary map = profiles.findById(player);
			// With no matching profile the avatar is hidden, so no earlier picture stays on
			// screen.
			if (map != null) {
				avatarPanel.setAvatar(map.getAvatar());
				avatarPanel.setVisible(true);
			} else {
				avatarPanel.setVisible(false);
			}

			// show detail panel
			detailPanel.setVisible(true);

			// mark message as read if applicable
			if (inbox && !message.isRead())  {
				// Marked read locally first. Only ids above 0 are reported to the server; an id
				// of 0 or below just sets the sandboxed flag.
				message.setRead(true);
				if (message.getId() > 0) {
					new BackgroundTask3(MessageManagerPanel.this, message).start();
				} else {
					// it's sandboxed...
					MailCenterPanel.sandboxed = true;
				}
			}
		} else {
			// hide detail panel
			detailPanel.setVisible(false);
		}
	}

	/**
	 * A null message is ignored; otherwise a missing recipient profile is fetched in the
	 * background and the message is passed to each listener.
	 */
	public void onUpdate(Proposal message) {
		if (message != null) {
			// get matching profile!
			Player2 recipient = message.getRecipient();
			if (profiles.findById(recipient) == null) {
				new RetrieveProfileTask(MessageManagerPanel.this, recipient).start();
			}

			for (int i=0; i<listeners.size(); i++) {
				((GameEventListener)listeners.get(i)).onUpdate(message);
			}
		}
	}
	
	/**
	 * Calls onFriendAdded on each listener; the fire methods below call onFriendRemoved, onBlocked,
	 * onUnblocked and onAssign in the same way. A null user notifies no one.
	 */
	public void onFriendAdded(Player2 user) {
		if (user != null) {
			for (int i=0; i<listeners.size(); i++) {
				((GameEventListener)listeners.get(i)).onFriendAdded(user);
			}
		}
	}

	public void onFriendRemoved(Player2 user) {
		if (user != null) {
			for (int i=0; i<listeners.size(); i++) {
				((GameEventListener)listeners.get(i)).onFriendRemoved(user);
			}
		}
	}

	public void onBlocked(Player2 user) {
		if (user != null) {
			if (user != null) for (int i=0; i<listeners.size(); i++) {
				((GameEventListener)listeners.get(i)).onBlocked(user);
			}
		}
	}

	public void onUnblocked(Player2 user) {
		if (user != null) {
			for (int i=0; i<listeners.size(); i++) {
				((GameEventListener)listeners.get(i)).onUnblocked(user);
			}
		}
	}

	/**
	 * Listeners are told only when both the user and the permissions are non-null.
	 */
	public void onAssign(Player2 user, GameOptions permissions) {
		if (user != null && permissions != null) {
			for (int i=0; i<listeners.size(); i++) {
				((GameEventListener)listeners.get(i)).onAssign(user, permissions);
			}
		}
	}

	/**
	 * Delete the selected message from the list.
	 */
	final void deleteSelectedMessage() {
		// Removes the selected message from a new list built from the current ones, hands that
		// list to the list panel, selects a neighbor, then starts the server-side delete in the
		// background.
		Proposal message = getSelectedMessage();
		UniqueCollectionList messages = new UniqueCollectionList(getMessages());

		// remove message from list
		int index = messages.indexOf(message);
		// The index is read before removal so the next message takes the deleted one's place.
		messages.remove(message);
		setMessages(messages);

		// update selection if necessary
		if (messages.size() > 0) {
			// If the last message was deleted, the index is clamped: deleting index 4 of 5 leaves
			// 4 items and selects index 3.
			if (index >= messages.size()) {
				index = messages.size() - 1;
			}
			setSelectedMessage((Proposal)messages.get(index));
		}

		// remove server-side as well...
		new BackgroundTask2(MessageManagerPanel.this, message).start();
	}

	/**
	 * Needs to be set before any message is selected or updated, as both look players up in these
	 * profiles.
	 */
	public void setProfiles(EntryList profiles) {
		this.profiles = profiles;
	}

	public UniqueCollectionList getMessages() {
		return listPanel.getMessages();
	}

	public void setMessages(UniqueCollectionList messages) {
		listPanel.setMessages(messages);
	}

	public Proposal getSelectedMessage() {
		return listPanel.getSelectedMessage();
	}

	public void setSelectedMessage(Proposal message) {
		listPanel.selectMessage(message);
	}

	public void addListener(GameEventListener listener) {
		listeners.add(listener);
	}


	// the forms MessagesPanel uses
	Proposal getSelected() { return getSelectedMessage(); }

	UniqueCollectionList getItems() { return getMessages(); }

	void setItems(UniqueCollectionList messages) { setMessages(messages); }

	void setSelected(Proposal message) { setSelectedMessage(message); }
}
