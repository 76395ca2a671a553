/*
 * Swing panel that stacks a busy spinner, an error label and a content panel in one cell and picks
 * what is seen by switching their visibility. The constructor and setUidAndReload both go through
 * refreshAccounts, which hides the content and error, shows the spinner and, only for a non-null
 * uid, starts an AccountListLoader given this panel. As a GameEventListener it also relays each
 * event it receives to every listener added through addListener, in order of registration, and
 * drops events whose arguments are null.
 */
package app.game;

import com.fentador.desktop.view.look.SpinnerIndicator;
import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JPanel;

@SuppressWarnings("all")
public class AccountsPanel extends JPanel implements GameEventListener {

	// the log
	static Logger log = Logger.getLogger("com.fentador.desktop");

	/**
	 * Filled only by addListener and never pruned, so a listener added twice gets every relayed
	 * event twice.
	 */
	private List listeners = new ArrayList();  // of type GameEventListener

	private static final Color background = new Color(0xF0F0F0);  // default color

	/**
	 * Holds the last color passed to setColor; it starts as the shared light gray background.
	 */
	Color coloring;

	/**
	 * When null, refreshAccounts starts no loader and the spinner stays showing.
	 */
	String uid;  // of the account panel displayed (a list of that user's accounts!)

	// gui layout
	SpinnerIndicator busyPanel;
	JPanel contentPanel;
	JLabel errorLabel;
	JPanel accountsPanel;

	/**
	 * Passes a null uid, so the panel is built in its loading state but no loading starts.
	 */
	public AccountsPanel() {
		this(null);  // initializes all the stuff
	}

	public AccountsPanel(String uid) {
		super.setOpaque(false);
		// Only cell (2,2) has size, 360 by 260 pixels, because the margin columns and rows are
		// zero wide; the spinner, error label and content panel all go into that cell and overlap.
		super.setLayout(new FormLayout("0px, fill:360px, 0px", "0px, fill:260px, 0px"));

		busyPanel = new SpinnerIndicator();
		busyPanel.setBackground(null);
		super.add(busyPanel, CC.xy(2, 2));

		errorLabel = new JLabel();
		errorLabel.setHorizontalAlignment(JLabel.CENTER);  // center align
		errorLabel.setVerticalAlignment(JLabel.CENTER);  // center align
		// Same cell as the spinner; which one is seen depends only on the visibility flags set in
		// refreshAccounts.
		super.add(errorLabel, CC.xy(2, 2));

		contentPanel = new JPanel();
		contentPanel.setOpaque(false);
		// The 2px first column and row inset the rounded container from the top left; the middle
		// cell takes the rest.
		contentPanel.setLayout(new FormLayout("2px, fill:1px:grow, 0px", "2px, fill:1px:grow, 0px"));
		super.add(contentPanel, CC.xy(2, 2));

		JPanel panel = new RoundedPanel4();  // container
		panel.setOpaque(false);
		panel.setLayout(new FormLayout("0px, fill:1px:grow, 0px", "0px, fill:1px:grow, 0px"));
		contentPanel.add(panel, CC.xy(2, 2));

		accountsPanel = new JPanel();  // the panel for the accounts list!
		accountsPanel.setOpaque(false);
		// Account entries flow left to right, 4px apart, and wrap to a new row once the width is
		// used up.
		accountsPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 4, 0));  // with vertical and horizontal gap
		panel.add(accountsPanel, CC.xy(2, 2));

		// Runs before setUidAndReload so the color is set before any loading starts.
		this.setColor(background);  // initialize with default color
		this.setUidAndReload(uid);  // load account of given uid
	}

	/**
	 * Can be called again to switch to another user; each call resets the view to the spinner and
	 * starts a new loader if uid is not null.
	 */
	public void setUidAndReload(String uid) {
		// remember player
		this.uid = uid;

		// refresh the account list
		refreshAccounts();
	}

	public void setColor(Color color) {
		// remember color
		this.coloring = color;
	}

	/**
	 * A null update is dropped rather than passed on to the listeners.
	 */
	public void onUpdate(Proposal update) {
		if (update != null) {
			for (int i=0; i < listeners.size(); i++) {
				GameEventListener listener = (GameEventListener) listeners.get(i);
				listener.onUpdate(update);
			}
		}
	}

	public void onFriendAdded(Player2 player) {
		if (player != null) {
			for (int i=0; i < listeners.size(); i++) {
				GameEventListener listener = (GameEventListener) listeners.get(i);
				listener.onFriendAdded(player);
			}
		}
	}

	public void onFriendRemoved(Player2 player) {
		if (player != null) {
			for (int i=0; i < listeners.size(); i++) {
				GameEventListener listener = (GameEventListener) listeners.get(i);
				listener.onFriendRemoved(player);
			}
		}
	}

	public void onBlocked(Player2 player) {
		if (player != null) {
			if (player != null) {
				for (int i=0; i < listeners.size(); i++) {
					GameEventListener listener = (GameEventListener) listeners.get(i);
					listener.onBlocked(player);
				}
			}
		}
	}

	public void onUnblocked(Player2 player) {
		if (player != null) {
			for (int i=0; i < listeners.size(); i++) {
				GameEventListener listener = (GameEventListener) listeners.get(i);
				listener.onUnblocked(player);
			}
		}
	}

	/**
	 * Relays only when both the player and the slot are non-null.
	 */
	public void onAssign(Player2 player, GameOptions slot) {
		if (player != null && slot != null) {
			for (int i=0; i < listeners.size(); i++) {
				GameEventListener listener = (GameEventListener) listeners.get(i);
				listener.onAssign(player, slot);
			}
		}
	}

	/**
	 * Puts the panel into its loading state: content and error hidden, spinner shown.
	 */
	private void refreshAccounts() {
		// make ready
		contentPanel.setVisible(false);
		errorLabel.setVisible(false);

		// make loading visible
		busyPanel.setVisible(true);

		// The loader gets this panel itself, not the uid, so it has to read the uid field.
		if (uid != null) {
			// load the accounts
			new AccountListLoader(this).start();
		}		
	}

	/**
	 * Listeners are never removed, and every on-event call relays to each one.
	 */
	public void addListener(GameEventListener listener) {
		listeners.add(listener);
	}

}
