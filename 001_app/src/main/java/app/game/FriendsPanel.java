package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Panel listing the player's friends and blocked users.
 */
public class FriendsPanel extends JPanel implements GameEventListener {

	// logging
	static Logger log = Logger.getLogger("com.fentador.desktop");
	
  // components
	
	private List listeners = new ArrayList();
	
	/**
	 * Each list panel holds one AccountButton per account; onFriendAdded/onBlocked skip an account
	 * already shown, so a button never appears twice.
	 */
	private JPanel friendListPanel;
	private JPanel blockListPanel;
	
	/**
	 * Creates a new friends panel.
	 */
	public FriendsPanel() {
		// set opaque
		setOpaque(true);
		
		// set layout
		setLayout(new FormLayout(
				"5px, fill:1px:grow, 4px, fill:1px:grow, 5px", // columns
				"5px, fill:1px:grow, 5px")); // rows
		
		// set color
		setForeground(new Color(0xFFD0D0D0)); // d0d0d0
		setBackground(new Color(0xFF404040)); // 404040

		// Rows are: title label, growing list area, and a button strip at its preferred height.
		JPanel friendsPanel = new JPanel();
		friendsPanel.setOpaque(false);
		friendsPanel.setLayout(new FormLayout(
				"0px, fill:1px:grow, 0px", // columns
				"0px, pref, 2px, fill:1px:grow, 4px, pref, 0px")); // rows
		add(friendsPanel, CC.xy(2, 2));
		
		JLabel stateLabel = new JLabel(Messages.getText("label.Friends[i18n]: Friends"));
		stateLabel.setForeground(getForeground());
		stateLabel.setFont(stateLabel.getFont().deriveFont(Font.BOLD, 14.0F));
		friendsPanel.add(stateLabel, CC.xy(2, 2));

		friendListPanel = new RoundedPanel4(new Color(0xFF282828), 8, false);
		friendListPanel.setOpaque(false);
		friendListPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 2)); // left-align
		friendsPanel.add(friendListPanel, CC.xy(2, 4));

		JPanel buttonPanel2 = new JPanel();
		buttonPanel2.setOpaque(false);
		buttonPanel2.setLayout(new FormLayout(
				"0px, 110px, fill:1px:grow, 110px, 0px", // columns
				"0px, 27px, 0px")); // rows
		friendsPanel.add(buttonPanel2, CC.xy(2, 6));

		StyledButton writeButton = new StyledButton(Messages.getText("action.Write[i18n]: Write")); // "Write"
		writeButton.addActionListener(new OpenDialogListener3(this));
		buttonPanel2.add(writeButton, CC.xy(2, 2));
		
		StyledButton addButton = new StyledButton(Messages.getText("label.AddFriend[i18n]: Add Friend")); // "Add Friend"
		addButton.addActionListener(new AddFriendListener(this));
		buttonPanel2.add(addButton, CC.xy(4, 2));

		JPanel blockPanel = new JPanel();
		blockPanel.setOpaque(false);
		blockPanel.setLayout(new FormLayout(
				"0px, fill:1px:grow, 0px", // columns
				"0px, pref, 2px, fill:1px:grow, 4px, pref, 0px")); // rows
		add(blockPanel, CC.xy(4, 2));
		
		stateLabel = new JLabel(Messages.getText("label.Blocked[i18n]: Blocked"));
		stateLabel.setForeground(getForeground());
		stateLabel.setFont(stateLabel.getFont().deriveFont(Font.BOLD, 14.0F));
		blockPanel.add(stateLabel, CC.xy(2, 2));

		blockListPanel = new RoundedPanel4(new Color(0xFF282828), 8, false);
		blockListPanel.setOpaque(false);
		blockListPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 2)); // left-align
		blockPanel.add(blockListPanel, CC.xy(2, 4));

		JPanel buttonPanel3 = new JPanel();
		buttonPanel3.setOpaque(false);
		buttonPanel3.setLayout(new FormLayout(
				"0px, 110px, fill:1px:grow, 110px, 0px", // columns
				"0px, 27px, 0px")); // rows
		blockPanel.add(buttonPanel3, CC.xy(2, 6));

		StyledButton viewUserButton = new StyledButton(Messages.getText("label.ViewUser[i18n]: View User"));
		viewUserButton.addActionListener(new OpenDialogListener2(this));
		buttonPanel3.add(viewUserButton, CC.xy(2, 2));
		
		StyledButton blockButton = new StyledButton(Messages.getText("label.BlockUser[i18n]: Block User"));
		blockButton.addActionListener(new BlockUserListener(this));
		buttonPanel3.add(blockButton, CC.xy(4, 2));
	}
	
	/**
	 * Replaces the whole friend list with the given accounts; null leaves the list empty. Unlike
	 * onFriendAdded, duplicates in the input are not filtered.
	 */
	public void setFriends(AccountKey friends) {
		// remove all
		friendListPanel.removeAll();
		
		if (friends != null) {
			// loop through
			for (int i = 0; i < friends.size(); i++) {
				// Every element must be a Player2, otherwise the cast throws ClassCastException.
				Player2 friend = (Player2) friends.get(i);
				
				// create button
				AccountButton friendButton = new AccountButton(friend);
				friendButton.setForeground(getForeground());
				// The panel listens to its own buttons, so a button's updates reach onUpdate and
				// from there the registered UpdateListeners.
				friendButton.addListener(this);
				
				// add to panel
				friendListPanel.add(friendButton);
			}
		}
	}

	/**
	 * Same as setFriends but for the blocked list; null clears it.
	 */
	public void setBlocked(AccountKey blocked) {
		// remove all
		blockListPanel.removeAll();
		
		if (blocked != null) {
			// loop through
			for (int i = 0; i < blocked.size(); i++) {
				Player2 blockedn = (Player2) blocked.get(i);
				
				// create button
				AccountButton blockedButton = new AccountButton(blockedn);
				blockedButton.setForeground(getForeground());		
				blockedButton.addListener(this);
				
				// add to panel
				blockListPanel.add(blockedButton);
			}
		}
	}	
	
	// notify on update
	public void onUpdate(Proposal update) {
		if (update != null) {
			// Forwards a non-null update to every listener in the order they were added; each must
			// be an UpdateListener or the cast fails.
			for (int i = 0; i < listeners.size(); i++) ((ResultHandler5) listeners.get(i)).handle(update); 
		}
	}

	// friend list
	
	public void onFriendAdded(Player2 player) {
		// Adds the player to the friend list unless a button with an equal account is already
		// there; null does nothing.
		if (player != null) {
			// check if already exists
			boolean exists = false;
			Component[] friends = friendListPanel.getComponents();
			for (int i = 0; i < friends.length; i++) {
				if ((friends[i] instanceof AccountButton) && ((AccountButton) friends[i]).getAccount().equals(player)) {
					exists = true;
					break;
				}
			}
			// add if non-existing
			if (!exists) {
				AccountButton button = new AccountButton(player);
				button.setForeground(getForeground());
				button.addListener(this);
				friendListPanel.add(button);
			}
		}
	}

	/**
	 * Removes only the first button whose account equals the player; null or an absent player does
	 * nothing.
	 */
	public void onFriendRemoved(Player2 player) {
		if (player != null) {
			// find and remove
			Component[] friends = friendListPanel.getComponents();
			for (int i = 0; i < friends.length; i++) {
				if ((friends[i] instanceof AccountButton) && ((AccountButton) friends[i]).getAccount().equals(player)) {
					// remove
					friendListPanel.remove(friends[i]);
					break;
				}
			}
		}
	}

	// player block
	
	public void onBlocked(Player2 player) {
		// Adds to the blocked list with the same duplicate check as onFriendAdded.
		if (player != null) {
			// check if already exists
			boolean exists = false;
			Component[] friends = blockListPanel.getComponents();
			for (int i = 0; i < friends.length; i++) {
				if ((friends[i] instanceof AccountButton) && ((AccountButton) friends[i]).getAccount().equals(player)) {
					exists = true;
					break;
				}
			}
			// add if non-existing
			if (!exists) {
				AccountButton button = new AccountButton(player);
				button.setForeground(getForeground());
				button.addListener(this);
				blockListPanel.add(button);
			}
		}
	}

	/**
	 * Removes the first matching button from the blocked list.
	 */
	public void onUnblocked(Player2 player) {
		if (player != null) {
			// find and remove
			Component[] friends = blockListPanel.getComponents();
			for (int i = 0; i < friends.length; i++) {
				if ((friends[i] instanceof AccountButton) && ((AccountButton) friends[i]).getAccount().equals(player)) {
					// remove
					blockListPanel.remove(friends[i]);
					break;
				}
			}
		}
	}

	// player role selection
	
	public void onAssign(Player2 player, GameOptions state) {
		// not interested
	}

	// add update listener
	public void addListener(ResultHandler5 listener) {
		listeners.add(listener);
	}
	
}
