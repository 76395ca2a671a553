/*
 * Shows the player's notice list as clickable MailRowPanel rows, newest first, and tells every
 * registered ProfileListener which message is selected. The director must be set before refresh,
 * because the rebuild reads the player, the notices and the turn from it. Each rebuild replaces
 * all rows and selects the newest one; an empty list shows a placeholder label and reports a null
 * selection.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class MessageListPanel2 extends JPanel {

	private List listeners = new ArrayList();

	private GameLoop director;
	private EntryList profiles;
	private ImageCache flagResource;
	
	/**
	 * Row i of this array displays message size-1-i, so array order is newest first.
	 */
	private MailRowPanel[] infoPanels;
	
	public MessageListPanel2() {
		setOpaque(false);
	}

	public void setDirector(GameLoop director) {
		this.director = director;
	}

	public void setProfiles(EntryList profiles) {
		this.profiles = profiles;
	}
	
	public void setFlagResource(ImageCache flagResource) {
		this.flagResource = flagResource;
	}

	public void refresh() {
		rebuild();
	}

	private void rebuild() {
		final Color color = new Color(0xd0d0d0);
		
		SortedOrderList messages = director.getPlayer().getNoticeList();
		
		removeAll();
		
		infoPanels = new MailRowPanel[messages.size()];
		
		if (messages.size() > 0) {
			// row specs
			String openSpecs = "pref, ";
			// Adds one gap and row for each message after the first; for example, three messages
			// give "pref, 2px, pref, 2px, pref, ", which puts panels on rows 2, 4 and 6.
			for (int i=1; i < messages.size(); i++) {
				openSpecs = openSpecs + "2px, pref, ";
			}
			setLayout(new FormLayout("0px, fill:1px:grow, 0px", "0px, "+ openSpecs + "0px"));
			
			// The same player object is passed to every row as its point of view.
			Player focus = director.getPlayer(); // always the player
			
			int turn = director.getTurn().getNumber();
			
			// add a panel per message
			int y = 2;
			for (int i=0; i < messages.size(); i++) {
				// get message
				PendingOrder pendingOrder = getMessageAt(i);
				
				// create info panel
				MailRowPanel infoPanel = new MailRowPanel(pendingOrder, focus, turn, profiles, flagResource);
				infoPanel.addMouseListener(new MessageRowClickListener(this));
				add(infoPanel, CC.xy(2, y));
				infoPanels[i] = infoPanel;
				
				y += 2;
			}
			
			// select the first one
			selectPanel(infoPanels[0]);
			
		} else {
			// With no messages, a single growing cell holds the placeholder label.
			setLayout(new FormLayout("0px, fill:1px:grow, 0px", "0px, fill:1px:grow, 0px"));
			
			// no messages
			JLabel noKeysLabel = new JLabel(Messages.get("label.NoMessages[i18n]: no messages"));
			noKeysLabel.setForeground(color);
			noKeysLabel.setVerticalAlignment(JLabel.TOP);
			add(noKeysLabel, CC.xy(2, 2));
			
			// fire
			for (int j=0; j < listeners.size(); j++) {
				((ProfileListener)listeners.get(j)).onMessageSelected(null);
			}
		}
	}
	
	/**
	 * Selects only the matching panel and notifies listeners of its message; a panel that is not
	 * in the array deselects every row and fires nothing.
	 */
	void selectPanel(MailRowPanel panel) {
		for (int i=0; i < infoPanels.length; i++) {
			if (panel == infoPanels[i]) {
				// select
				infoPanels[i].setSelected(true);
				
				// fire info selected
				PendingOrder selectedOrder = getMessageAt(i);
				for (int j=0; j < listeners.size(); j++) {
					((ProfileListener)listeners.get(j)).onMessageSelected(selectedOrder);
				}
			
			} else {
				// unselect
				infoPanels[i].setSelected(false);
			}
		}
	}
	
	private PendingOrder getMessageAt(int rowNumber) {
		// newest message first
		SortedOrderList messages = director.getPlayer().getNoticeList();
		// Reverses the index to show the newest first; for example, with 5 notices, row 0 reads
		// element 4 and row 4 reads element 0.
		PendingOrder pendingOrder = (PendingOrder)messages.get(messages.size()-rowNumber-1);
		return pendingOrder;
	}
	
	/**
	 * Returns the message of the first selected row, or null if no row is selected.
	 */
	public PendingOrder getSelectedMessage() {
		for (int i=0; i < infoPanels.length; i++) {
			if (infoPanels[i].isSelected()) {
				return getMessageAt(i);
			}
		}
		return null;
	}
	
	public void addListener(ProfileListener listener) {
		listeners.add(listener);
	}
	
}
