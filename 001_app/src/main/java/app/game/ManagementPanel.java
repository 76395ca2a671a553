/*
 * Shows admins and moderators side by side, each under a bold label and in its own
 * PlayerListPanel: the admin list uses META scope and the moderator list uses NON_META. The panel
 * registers itself as a listener on both lists and relays each GameEventListener callback to its
 * own listener list in order. On an assignment it first refreshes both lists.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class ManagementPanel
extends BackdropPanel
implements GameEventListener {
    /**
     * Every listener in this list receives each non-null event this panel relays, in list order.
     */
    private List listeners = new ArrayList();
    private PlayerListPanel adminListPanel;
    private PlayerListPanel moderatorListPanel;

    public ManagementPanel() {
        this.setOpaque(true);
        // Columns: a 5px margin, two growing columns separated by 4px, and another 5px margin.
        // Both columns are fill:1px:grow, so they share the width equally.
        this.setLayout(new FormLayout("5px, fill:1px:grow, 4px, fill:1px:grow, 5px", "5px, fill:1px:grow, 5px"));
        // The foreground set here is copied onto both labels below.
        this.setForeground(new Color(-3092272));
        this.setBackground(new Color(-12566464));
        JPanel left = new JPanel();
        left.setOpaque(false);
        // Each side has a label row at its preferred height, a 2px gap, and then the list filling
        // the remaining height.
        left.setLayout(new FormLayout("0px, fill:1px:grow, 0px", "0px, pref, 2px, fill:1px:grow, 0px"));
        this.add(left, CC.xy(2, 2));
        JLabel leftLabel = new JLabel(Messages.translate("label.Admins[i18n]: Admins"));
        leftLabel.setForeground(this.getForeground());
        leftLabel.setFont(leftLabel.getFont().deriveFont(Font.BOLD, 14.0f));
        left.add(leftLabel, CC.xy(2, 2));
        this.adminListPanel = new PlayerListPanel(ContentScope.META, true, false);
        // Registering this panel routes the list's events into the callbacks below, which pass
        // them on.
        this.adminListPanel.addListener(this);
        left.add(this.adminListPanel, CC.xy(2, 4));
        JPanel right = new JPanel();
        right.setOpaque(false);
        right.setLayout(new FormLayout("0px, fill:1px:grow, 0px", "0px, pref, 2px, fill:1px:grow, 0px"));
        this.add(right, CC.xy(4, 2));
        JLabel rightLabel = new JLabel(Messages.translate("label.Moderators[i18n]: Moderators"));
        rightLabel.setForeground(this.getForeground());
        rightLabel.setFont(rightLabel.getFont().deriveFont(Font.BOLD, 14.0f));
        right.add(rightLabel, CC.xy(2, 2));
        this.moderatorListPanel = new PlayerListPanel(ContentScope.NON_META, true, false);
        this.moderatorListPanel.addListener(this);
        right.add(this.moderatorListPanel, CC.xy(2, 4));
    }

    @Override
    public void onUpdate(Proposal entry) {
        GameEventListener listener;
        // Null entries are dropped, not forwarded; each relay method below does the same for its
        // argument.
        if (entry == null) {
            return;
        }
        // size() is read again on each pass, so a listener added during dispatch is also reached
        // in the same loop.
        for (int i2 = 0; i2 < this.listeners.size(); ++i2) {
            listener = (GameEventListener)this.listeners.get(i2);
            listener.onUpdate(entry);
        }
    }

    @Override
    public void onFriendAdded(Player2 state) {
        GameEventListener listener;
        if (state == null) {
            return;
        }
        for (int i2 = 0; i2 < this.listeners.size(); ++i2) {
            listener = (GameEventListener)this.listeners.get(i2);
            listener.onFriendAdded(state);
        }
    }

    @Override
    public void onFriendRemoved(Player2 state) {
        GameEventListener listener;
        if (state == null) {
            return;
        }
        for (int i2 = 0; i2 < this.listeners.size(); ++i2) {
            listener = (GameEventListener)this.listeners.get(i2);
            listener.onFriendRemoved(state);
        }
    }

    @Override
    public void onBlocked(Player2 state) {
        GameEventListener listener;
        if (state == null) {
            return;
        }
        for (int i2 = 0; i2 < this.listeners.size(); ++i2) {
            listener = (GameEventListener)this.listeners.get(i2);
            listener.onBlocked(state);
        }
    }

    @Override
    public void onUnblocked(Player2 state) {
        GameEventListener listener;
        if (state == null) {
            return;
        }
        for (int i2 = 0; i2 < this.listeners.size(); ++i2) {
            listener = (GameEventListener)this.listeners.get(i2);
            listener.onUnblocked(state);
        }
    }

    @Override
    public void onAssign(Player2 state, GameOptions options) {
        GameEventListener listener;
        if (state == null) {
            return;
        }
        // An assignment needs both the player and the options; if either is missing, nothing is
        // refreshed or forwarded.
        if (options == null) {
            return;
        }
        // Both lists are told to refresh before any listener is called.
        this.adminListPanel.refresh();
        this.moderatorListPanel.refresh();
        for (int i2 = 0; i2 < this.listeners.size(); ++i2) {
            listener = (GameEventListener)this.listeners.get(i2);
            listener.onAssign(state, options);
        }
    }
}
