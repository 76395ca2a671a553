package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import com.fentador.desktop.view.look.SpinnerIndicator;

/**
 * Player list panel.
 */
public class PlayerListPanel extends JPanel implements GameEventListener {

    static Logger log = Logger.getLogger("com.fentador.desktop");
    
    /** The selection listeners. */
    List selectionListeners = new ArrayList();
    
    /** The listeners. */
    private List listeners = new ArrayList();
    
    /** The list type. */
    ContentScope listType;
    
    /** Whether edit is shown. */
    boolean showEdit;
    
    /** Whether root is shown. */
    boolean showRoot;
    
    /** The list panel. */
    JPanel listPanel;

    /** The busy panel. */
    JPanel busyPanel;

    /**
     * Creates a new content panel.
     */
    public PlayerListPanel(ContentScope listType, boolean showRoot, boolean showEdit) {
        this.listType = listType;
        this.showRoot = showRoot;
        this.showEdit = showEdit;

        // set default style.
        this.setOpaque(false);
        
        // create the layout.
        FormLayout layout = new FormLayout(
                "0px, fill:1px:grow, 0px", 
                "0px, fill:1px:grow, 0px");
        // One growing cell at column 2, row 2 between zero-width edges; the scroll pane and the
        // busy panel both go into that cell and overlap.
        this.setLayout(layout);
        
        // create the list panel.
        this.listPanel = new JPanel();
        this.listPanel.setOpaque(false);
        
        // make the content scrollable.
        JScrollPane scroll = new JScrollPane(this.listPanel);
        scroll.setOpaque(false);
        scroll.setBackground(new Color(285212671, true));
        // Horizontal scrolling is off, so list content must fit the viewport width.
        scroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        this.add(scroll, CC.xy(2, 2));
        
        // setup the busy panel.
        this.busyPanel = new SpinnerIndicator();
        this.busyPanel.setBorder(new RoundedBorder(new Color(-1325400065, true), 3, false));
        this.busyPanel.setBackground(new Color(536870912, true));
        // Both panels must exist before reload(), which switches their visibility.
        this.add(this.busyPanel, CC.xy(2, 2));
        
        // reload the content.
        reload();
    }
    
    /**
     * Refresh the list.
     */
    public void refresh() {
        reload();
    }
    
    /**
     * Reload the content.
     */
    private void reload() {
        // Only one of the overlapping panels is meant to show: the list is hidden and the spinner
        // shown while the load task runs.
        this.listPanel.setVisible(false);
        this.busyPanel.setVisible(true);

        new ListLoadTask(this).start();
    }
    
    /**
     * Called on proposal update.
     */
    public void onUpdate(Proposal proposal) {
        // Null events are dropped rather than forwarded; the rest go to listeners in the order
        // added.
        if (proposal != null) {
            for (int i = 0; i < listeners.size(); i++) {
                ((GameEventListener) listeners.get(i)).onUpdate(proposal);
            }
        }
    }

    /**
     * Called when a friend is added.
     */
    public void onFriendAdded(Player2 player) {
        if (player != null) {
            for (int i = 0; i < listeners.size(); i++) {
                ((GameEventListener) listeners.get(i)).onFriendAdded(player);
            }
        }
    }

    /**
     * Called when a friend is removed.
     */
    public void onFriendRemoved(Player2 player) {
        if (player != null) {
            for (int i = 0; i < listeners.size(); i++) {
                ((GameEventListener) listeners.get(i)).onFriendRemoved(player);
            }
        }
    }

    /**
     * Called when an account is blocked.
     */
    public void onBlocked(Player2 player) {
        if (player != null) {
            for (int i = 0; i < listeners.size(); i++) {
                ((GameEventListener) listeners.get(i)).onBlocked(player);
            }
        }
    }

    /**
     * Called when an account is unblocked.
     */
    public void onUnblocked(Player2 player) {
        if (player != null) {
            for (int i = 0; i < listeners.size(); i++) {
                ((GameEventListener) listeners.get(i)).onUnblocked(player);
            }
        }
    }
    
    /**
     * Called on player assign.
     */
    public void onAssign(Player2 player, GameOptions options) {
        // Assign is forwarded only when both player and options are non-null.
        if (player != null && options != null) {
            for (int i = 0; i < listeners.size(); i++) {
                ((GameEventListener) listeners.get(i)).onAssign(player, options);
            }
        }
    }

    /**
     * Adds a selection listener.
     */
    public void addSelectionListener(ResultListener4 selectionListener) {
        this.selectionListeners.add(selectionListener);
    }

    /**
     * Add a listener.
     */
    public void addListener(GameEventListener listener) {
        this.listeners.add(listener);
    }
    
}
