/*
 * One mail row in a list: an icon for unread incoming, read incoming or outgoing mail, the
 * subject, the other party as an AccountButton, and the date. The cell registers itself on that
 * button and relays the GameEventListener callbacks it receives, when their arguments are
 * non-null, to the listeners added through addListener. The background color follows the selected,
 * pressed and rollover flags, which paintComponent checks in that priority.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;
import com.elvovex.lib.base.gui.swing.image.ImageFactory;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class MailListCell extends JPanel implements GameEventListener {

	/**
	 * Icons are loaded once when the class loads and shared by every cell.
	 */
	private static final Icon INCOMING_NEW_ICON = new ImageIcon(ImageFactory.loadImage("jar:conf/image/act/mail_in_new.png"));
	private static final Icon INCOMING_OLD_ICON = new ImageIcon(ImageFactory.loadImage("jar:conf/image/act/mail_in_old.png"));
	private static final Icon OUTGOING_ICON = new ImageIcon(ImageFactory.loadImage("jar:conf/image/act/mail_out.png"));

	private static final Color NORMAL_COLOR = new Color(0xd0d0d0);
	private static final Color SELECTED_TEXT_COLOR = new Color(0x202020);
	/**
	 * Only this idle background color carries alpha; the state colors are opaque.
	 */
	private static final Color BACKGROUND_COLOR = new Color(0x20101010, true);
	private static final Color ROLLOVER_COLOR = new Color(0x505050);
	private static final Color PRESSED_COLOR = new Color(0x707070);
	private static final Color SELECTED_COLOR = new Color(0x70ddf8);

	private List listeners = new ArrayList();

	// displays
	private boolean incoming;

	public boolean isSelected() {
		return selected;
	}

	private boolean selected = false;


	/**
	 * Package-visible state flags that paintComponent reads; this class never changes them itself.
	 */
	boolean rollover = false;
	boolean pressed = false;

	private JLabel iconLabel;
	private JLabel subjectLabel;
	private AccountButton accountLabel;
	private JLabel dateTimeLabel;

	public MailListCell(Proposal proposal, boolean incoming) {
		super();
		this.incoming = incoming;

		setOpaque(false);

		// Columns: icon at 2, subject at 4 taking all spare width, account at 6, date at 8 with a
		// fixed 85px; the remaining columns are gaps.
		FormLayout layout = new FormLayout("2px, pref, 2px, fill:1px:grow, 6px, pref, 6px, fill:85px, 2px", "2px, pref, 2px");
		setLayout(layout);

		Icon icon;
		if (incoming) {
			// An incoming message not yet read is shown with the new-mail icon.
			if (!proposal.isRead()) {
				// new icon
				icon = INCOMING_NEW_ICON;
			} else {
				icon = INCOMING_OLD_ICON;
			}
		} else {
			icon = OUTGOING_ICON;
		}
		iconLabel = new JLabel(icon);
		add(iconLabel, CC.xy(2, 2));

		subjectLabel = new JLabel(proposal.getSubject());
		add(subjectLabel, CC.xy(4, 2));

		// Incoming rows show the sender, outgoing rows the recipient.
		accountLabel = new AccountButton(incoming ? proposal.getSender() : proposal.getRecipient());
		accountLabel.addListener(this);
		add(accountLabel, CC.xy(6, 2));

		dateTimeLabel = new JLabel(proposal.getDateTime().format("MMM d, H:mm"));
		dateTimeLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		add(dateTimeLabel, CC.xy(8, 2));

		// Mouse handling is given this cell; the setSelected(false) call after it sets the initial
		// label colors.
		addMouseListener(new ButtonMouseListener2(this));

		// set selected
		setSelected(false);
	}

	/**
	 * Selecting an incoming row swaps in the read icon; deselecting keeps it, so the row does not
	 * show as unread again.
	 */
	public void setSelected(boolean selected) {
		this.selected = selected;
		if (selected) {
			if (incoming) iconLabel.setIcon(INCOMING_OLD_ICON);
		}

		// Selected rows use dark text on the light selection fill, others light gray text.
		Color color = selected ? SELECTED_TEXT_COLOR : NORMAL_COLOR;
		subjectLabel.setForeground(color);
		accountLabel.setForeground(color);
		dateTimeLabel.setForeground(color);

		repaint();
	}

	@Override
	public void onUpdate(Proposal proposal) {
		// Null proposals are dropped rather than forwarded.
		if (proposal != null) {
			for (int i = 0; i < listeners.size(); i++) {
				((GameEventListener) listeners.get(i)).onUpdate(proposal);
			}
		}
	}

	@Override
	public void onFriendAdded(Player2 entity) {
		if (entity != null) {
			// forward to all listeners
			for (int i = 0; i < listeners.size(); i++) {
				((GameEventListener) listeners.get(i)).onFriendAdded(entity);
			}
		}
	}

	@Override
	public void onFriendRemoved(Player2 entity) {
		if (entity != null) {
			// forward to all listeners
			for (int i = 0; i < listeners.size(); i++) {
				((GameEventListener) listeners.get(i)).onFriendRemoved(entity);
			}
		}
	}

	@Override
	public void onBlocked(Player2 entity) {
		if (entity != null) {
			if (entity != null) {
				for (int i = 0; i < listeners.size(); i++) {
					((GameEventListener) listeners.get(i)).onBlocked(entity);
				}
			}
		}
	}

	@Override
	public void onUnblocked(Player2 entity) {
		if (entity != null) {
			// forward to all listeners
			for (int i = 0; i < listeners.size(); i++) {
				((GameEventListener) listeners.get(i)).onUnblocked(entity);
			}
		}
	}

	@Override
	public void onAssign(Player2 entity, GameOptions options) {
		// Forwarded only when both arguments are non-null.
		if (entity != null && options != null) {
			// forward to all listeners
			for (int i = 0; i < listeners.size(); i++) {
				((GameEventListener) listeners.get(i)).onAssign(entity, options);
			}
		}
	}

	/**
	 * Fills a rounded rectangle over the whole cell without calling super.paintComponent; the cell
	 * is non-opaque, so the parent shows through the corners and through the translucent idle
	 * fill.
	 */
	@Override
	public void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;

		// antialias when painting any round rectangles (for border, etc)
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		// prepare - color
		if (selected) {
			g2.setColor(SELECTED_COLOR);
		} else if (pressed) {
			g2.setColor(PRESSED_COLOR);
		} else if (rollover) {
			g2.setColor(ROLLOVER_COLOR);
		} else {
			g2.setColor(BACKGROUND_COLOR);
		}

		g2.fillRoundRect(0, 0, getWidth(), getHeight(), 7, 7);
	}

	/**
	 * There is no duplicate check, so a listener added twice receives each event twice.
	 */
	public void addListener(GameEventListener listener) {
		listeners.add(listener);
	}

}
