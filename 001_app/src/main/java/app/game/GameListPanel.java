/*
 * Shows a scrollable list of games with a spinner in the same cell, and passes entries' select and
 * delete actions on to registered ResultListeners. While the panel is attached, a thread started
 * in addNotify starts a GameListWorker every 45 seconds and queues a ListRefresher on the event
 * thread about every 0.9 seconds. removeNotify clears the thread field, which ends that loop.
 * refresh clears the list and shows the spinner before loading again.
 */
package app.game;

import com.fentador.desktop.view.look.SpinnerIndicator;
import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;

public class GameListPanel extends JPanel implements GameEntryListener, Runnable {
	static Logger LOG = Logger.getLogger("com.fentador.desktop");
	
	/**
	 * ResultListeners added by addListener, notified in registration order by fireEvent.
	 */
	private List listeners = new ArrayList();
	
	Event realm; 
	Entry tourney;
	TourneyScope display;
	boolean admin;
	
	JPanel listPanel;
	JPanel busyPanel;
	
	/**
	 * The thread allowed to run the reload loop; volatile, so run sees the null set by
	 * removeNotify and stops.
	 */
	private volatile Thread thread;
	
	public GameListPanel(Event realm, TourneyScope display, boolean admin) {
		this(realm, null, display, admin);
	}
	
	public GameListPanel(Event realm, Entry tourney,
			TourneyScope display, boolean admin) {
		this.realm = realm;
		this.tourney = tourney;
		this.display = display;
		this.admin = admin;
		build();
	}
	
	private void build() {
		setOpaque(false);
		setLayout(new FormLayout("0px, fill:1px:grow, 0px", 
				"5px, pref, 2px, fill:1px:grow, 0px"));
		JPanel titlePanel = new JPanel();
		titlePanel.setOpaque(false);
		titlePanel.setLayout(new FormLayout("0px, pref, fill:1px:grow, pref, 0px",
				"0px, pref, 0px"));
		add(titlePanel, CC.xy(2, 2));
		
		// In admin mode no title is shown; otherwise it reads Joinable Games for the JOINABLE
		// scope and Games List for any other scope.
		if (!admin) {
			JLabel gamesLabel = new JLabel(display != TourneyScope.JOINABLE ? 
				Messages.get("label.GamesList[i18n]: Games List") : 
					Messages.get("label.JoinableGames[i18n]: Joinable Games"));
			gamesLabel.setFont(gamesLabel.getFont().deriveFont(14.0f));
			titlePanel.add(gamesLabel, CC.xy(2, 2));
		}
		
		listPanel = new JPanel();
		listPanel.setOpaque(false);
		
		JScrollPane scroll = new JScrollPane(listPanel);
		scroll.setOpaque(false);
		scroll.setBackground(new Color(1627389951, true));
		scroll.setHorizontalScrollBarPolicy(
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		add(scroll, CC.xy(2, 4));
		// The list and the spinner both occupy cell (2, 4); the list starts hidden and the spinner
		// shown.
		listPanel.setVisible(false);
				
		busyPanel = new SpinnerIndicator();
		busyPanel.setBorder(new RoundedBorder(new Color(-1325400065, true),
				3, false));
		busyPanel.setBackground(new Color(1073741824, true));
		add(busyPanel, CC.xy(2, 4));
		busyPanel.setVisible(true);
	}
	
	/**
	 * SELECT goes to onSelected; any other action (DELETE), including null, goes to onDelete.
	 */
	public void fireEvent(EntryRecord p, SelectAction action) {
		if (action == SelectAction.SELECT) {
			for (int i = 0; i < listeners.size(); i++)
				((ResultListener) listeners.get(i)).onSelected(p);
		} else {
			for (int i = 0; i < listeners.size(); i++)
				((ResultListener) listeners.get(i)).onDelete(p);
		}
	}

	public Event getRealm() {
		return realm;
	}

	public void setRealm(Event realm) {
		this.realm = realm;
	}
	
	@Override
	public void addNotify() {
		super.addNotify();
	
		// Each attach starts a fresh thread and points the field at it, so any earlier loop sees
		// the mismatch and exits.
		thread = new Thread(this);
		thread.start();
	}
	
	@Override
	public void removeNotify() {
		thread = null;
		super.removeNotify();
	}
	
	public void run() {
		ListRefresher t = new ListRefresher(this);
	    Thread currentThread = Thread.currentThread();
	    // Zero makes the first pass load at once, because zero is always older than 45 seconds
	    // ago.
	    long loadTime = 0; 
	    // reloads the games every 45 seconds and refreshes the view in between
	    while (thread == currentThread) {
	    	if (loadTime < System.currentTimeMillis() - 45000) {
	    		loadGames();	
	    		loadTime = System.currentTimeMillis();
	    	}
	    	SwingUtilities.invokeLater(t);
	    	// An interruption is only logged; the loop keeps going until the thread field changes.
	    	try {
				Thread.sleep(900);
			} catch (InterruptedException e) {
				LOG.log(Level.WARNING, "Sleep error.", e);
			}
	    }
	}
	
	public void refresh() {
		listPanel.removeAll();
		busyPanel.setVisible(true);
		loadGames();
	}
	
	private void loadGames() {
		new GameListWorker(this).start();
	}
	
	public void addListener(ResultListener listener) {
		listeners.add(listener);
	}
}
