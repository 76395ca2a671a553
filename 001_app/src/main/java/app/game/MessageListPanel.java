/*
 * Lays out one MailListCell per proposal, or a no-messages label for an empty list, and relays
 * selection and proposal or player events to its ReportListeners. setMessages must run before the
 * selection methods, since it fills the cell array they index in step with the message list. Cells
 * report back through this panel as their GameEventListener, and a mouse listener built on this
 * panel receives their clicks.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class MessageListPanel extends JPanel implements GameEventListener {
	
	private List listeners = new ArrayList();

	private UniqueCollectionList messages;
	/**
	 * The cell at index i shows messages.get(i); selectPanel and getSelectedMessage map between
	 * the two through that shared index.
	 */
	private MailListCell[] infoPanels;
	
	private boolean incoming;
	
	public MessageListPanel(boolean incoming) {
		// panel settings
		this.incoming = incoming;
		this.setOpaque(false);
	}
	
	public UniqueCollectionList getMessages() {
		return this.messages;
	}
	
	public void setMessages(UniqueCollectionList messages) {
		this.messages = messages;

		Color textColor = new Color(0xFFD0D0D0);
		
		// build UI
		this.removeAll();
		this.infoPanels = new MailListCell[messages.size()];
		
		if (messages.size() > 0) {
			// Each message after the first adds a 2px gap row: for 3 messages the spec becomes
			// 0px, pref, 2px, pref, 2px, pref, 0px, so the cells land in rows 2, 4 and 6.
			String rows = "pref, ";
			for (int i = 1; i < messages.size(); i++) {
				rows = rows + "2px, pref, ";
			}
			this.setLayout(new FormLayout(
				"0px, fill:1px:grow, 0px",
				"0px, " + rows + "0px"
			));
			
			int row = 2;
			for (int i = 0; i < messages.size(); i++) {
				Proposal message = (Proposal) messages.get(i);
				
				// create message info for each message
				MailListCell panel = new MailListCell(message, incoming);
				panel.addListener(this);
				
				panel.addMouseListener(new MessageMouseListener(this));
				
				// add at its row
				this.add(panel, CC.xy(2, row));
				this.infoPanels[i] = panel;
				row += 2;
			}
		} else {
			// With an empty list, one growing row holds the label, and listeners get
			// onMessageSelected(null) so no message stays shown as selected.
			this.setLayout(new FormLayout(
				"0px, fill:1px:grow, 0px",
				"0px, fill:1px:grow, 0px"
			));
			
			// no messages
			JLabel message = new JLabel(Messages.get("label.NoMessages[i18n]: no messages"));
			message.setForeground(textColor);
			message.setVerticalAlignment(SwingConstants.TOP);
			this.add(message, CC.xy(2, 2));
			
			// notify listeners
			for (int i = 0; i < this.listeners.size(); i++) {
				((ReportListener) this.listeners.get(i)).onMessageSelected(null);
			}
		}
		
		// refresh
		this.revalidate();
		this.repaint();
	}
	
	/**
	 * Marks only the given cell selected and notifies listeners with its proposal; with null or an
	 * unknown cell, every cell is cleared and no listener is called.
	 */
	void selectPanel(MailListCell selectedPanel) {
		// adjust selected panel
		for (int i = 0; i < this.infoPanels.length; i++) {
			if (selectedPanel == this.infoPanels[i]) {
				this.infoPanels[i].setSelected(true);
				Proposal proposal = (Proposal) this.messages.get(i);
				
				// notify listeners
				for (int j = 0; j < this.listeners.size(); j++) {
					((ReportListener) this.listeners.get(j)).onMessageSelected(proposal);
				}
			} else {
				this.infoPanels[i].setSelected(false);
			}
		}
	}
	
	/**
	 * Returns the proposal of the first selected cell by index, or null when no cell is selected.
	 */
	public Proposal getSelectedMessage() {
		// find selected panel
		for (int i = 0; i < this.infoPanels.length; i++) {
			if (this.infoPanels[i].isSelected()) {
				return (Proposal) this.messages.get(i);
			}
		}
		
		return null;
	}

	/**
	 * Each equal entry is selected in turn, and every pass clears the others, so with several
	 * equal entries the last one stays selected; null clears all cells.
	 */
	public void selectMessage(Proposal proposal) {
		if (proposal != null) {
			for (int i = 0; i < messages.size(); i++) {
				if (proposal.equals(messages.get(i))) {
					this.selectPanel(this.infoPanels[i]);
				}
			}
		} else {
			this.selectPanel((MailListCell) null);
		}
	}

	/**
	 * These event methods forward to every ReportListener in the order added and drop null
	 * arguments; onAssign needs both a player and a role.
	 */
	public void onUpdate(Proposal proposal) {
		if (proposal != null) {
			// notify listeners
			for (int i = 0; i < this.listeners.size(); i++) {
				((ReportListener) this.listeners.get(i)).onUpdate(proposal);
			}
		}
	}

	public void onFriendRemoved(Player2 player) {
		if (player != null) {
			// notify listeners
			for (int i = 0; i < this.listeners.size(); i++) {
				((ReportListener) this.listeners.get(i)).onFriendRemoved(player);
			}
		}
	}
	
	public void onFriendAdded(Player2 player) {
		if (player != null) {
			// notify listeners
			for (int i = 0; i < this.listeners.size(); i++) {
				((ReportListener) this.listeners.get(i)).onFriendAdded(player);
			}
		}
	}
	
	public void onBlocked(Player2 player) {
		if ((player != null) && (player != null)) {
			// notify listeners
			for (int i = 0; i < this.listeners.size(); i++) {
				((ReportListener) this.listeners.get(i)).onBlocked(player);
			}
		}
	}

	public void onUnblocked(Player2 player) {
		if ((player != null)) {
			// notify listeners
			for (int i = 0; i < this.listeners.size(); i++) {
				((ReportListener) this.listeners.get(i)).onUnblocked(player);
			}
		}
	}

	public void onAssign(Player2 player, GameOptions role) {
		if ((player != null) && (role != null)) {
			// notify listeners
			for (int i = 0; i < this.listeners.size(); i++) {
				((ReportListener) this.listeners.get(i)).onAssign(player, role);
			}
		}
	}

	/**
	 * A listener only receives events raised after it is added.
	 */
	public void addListener(ReportListener listener) {
		this.listeners.add(listener);
	}
}
