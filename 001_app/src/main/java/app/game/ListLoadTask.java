/*
 * Loads the player rows of a PlayerListPanel and then rebuilds them. compute asks userControl for
 * the players matching the admin mask, along with their summaries and profiles. It drops rows
 * according to the panel's listType and showRoot, sorts the players, and returns a three-element
 * array or the caught exception. onFinished reads that result through waitForResult and hides the
 * busy panel. It then fills listPanel with either a centered no-data label or one AccountPanel per
 * player in a FormLayout.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.util.Collections;
import java.util.logging.Level;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

class ListLoadTask extends BackgroundTask {

    final PlayerListPanel owner;

    ListLoadTask(PlayerListPanel owner) {
        this.owner = owner;
    }

    @Override
    public Object compute() {
        try {
            ServerSession userControl = App.getGame().getUserControl();
            // The mask 0xFF01FF sets bits 0-8 and 16-23, covering all admin flags listed
            // in Universe.
            AccountKey players = userControl.listRange(new BitFlags(16712191), 0, Integer.MAX_VALUE);
            // changes lines up with players by index, so every filter below removes the same index
            // from both lists.
            History changes = userControl.listSummaries(players);
            if (owner.listType == ContentScope.META) {
                // u moves ahead only when nothing was removed, because a removal shifts the next
                // entry into slot u. For example, with [A, B, C] where B is not meta, u=1 removes
                // B, and C is then checked at u=1.
                for (int u = 0; u < players.size(); ) {
                    GameOptions change = (GameOptions) changes.get(u);
                    if (!(change.isMeta())) {
                        players.remove(u);
                        changes.remove(u);
                    } else {
                        u++;
                    }
                }
            } else if (owner.listType == ContentScope.NON_META) {
                // This is the reverse filter: NON_META drops meta rows. Any other listType keeps
                // every row.
                for (int u = 0; u < players.size(); ) {
                    GameOptions change = (GameOptions) changes.get(u);
                    if (change.isMeta()) {
                        players.remove(u);
                        changes.remove(u);
                    } else {
                        u++;
                    }
                }
            }
            // Root rows are removed unless the panel asks for them. This runs after the meta
            // filter, so both filters can apply.
            if (!(owner.showRoot)) {
                for (int u = 0; u < players.size(); ) {
                    GameOptions player = (GameOptions) changes.get(u);
                    if (player.isRoot()) {
                        players.remove(u);
                        changes.remove(u);
                    } else {
                        u++;
                    }
                }
            }
            // Only players is reordered. onFinished reads options through
            // changes.getOptions(player) rather than by index, so the order of changes no longer
            // matters here.
            Collections.sort(players, new PlayerComparator(this, changes));
            EntryList gameCommands = userControl.listProfiles(players);
            // The slot order players, changes, profiles must match the casts in onFinished.
            return new Object[]{players, changes, gameCommands};
        } catch (Exception e) {
            PlayerListPanel.log.log(Level.WARNING, "Cannot retrieve list: " + (e != null ? e.getMessage() : "null"));
            // The exception is returned, not thrown, so onFinished can tell failure apart with
            // instanceof.
            return e;
        }
    }

    @Override
    public void onFinished() {
        Object result = waitForResult();
        owner.busyPanel.setVisible(false);
        owner.listPanel.removeAll();
        // The null layout lets the error label be sized by hand below; the success path replaces
        // it with a FormLayout.
        owner.listPanel.setLayout(null);
        owner.listPanel.setVisible(true);
        if (result instanceof Exception) {
            // Show error.
            JLabel errorLabel = new JLabel(Messages.get("error.NoData[i18n]: No Data"));
            errorLabel.setHorizontalAlignment(SwingConstants.CENTER);
            errorLabel.setVerticalAlignment(SwingConstants.CENTER);
            owner.listPanel.add(errorLabel);
            // With no layout manager the label gets no size on its own, so it takes the panel's
            // current width and height.
            errorLabel.setSize(owner.listPanel.getWidth(), owner.listPanel.getHeight());
        } else {
            AccountKey allPlayers = (AccountKey) ((Object[]) result)[0];
            History changes = (History) ((Object[]) result)[1];
            EntryList gameCommands = (EntryList) ((Object[]) result)[2];
            // Gives one pref row per player with a 1px row between neighbors. Three players give
            // "pref, 1px, pref, 1px, pref, ". Zero players still give one pref row.
            String layoutRows = "pref, ";
            for (int u = 1; u < allPlayers.size(); u++) {
                layoutRows += "1px, pref, ";
            }
            // Three columns, of which only the middle one grows. The rows are framed by a 1px row
            // above and below.
            FormLayout layout = new FormLayout(
                    "1px, fill:1px:grow, 1px",
                    "1px, " + layoutRows + "1px");
            owner.listPanel.setLayout(layout);
            for (int u = 0; u < allPlayers.size(); u++) {
                Player2 player = (Player2) allPlayers.get(u);
                AccountPanel accountPanel = new AccountPanel(player, changes.getOptions(player), gameCommands.findById(player), owner.showEdit);
                accountPanel.addAccountListener(owner);
                accountPanel.addSelectionListener(new SelectionForwarder(this));
                // Player u goes in row 2 + 2u, which is 2, 4, 6 and so on: the pref rows. The odd
                // rows are the 1px gaps.
                owner.listPanel.add(accountPanel, CC.xy(2, 2 + (u * 2)));
            }
            owner.revalidate();
            owner.repaint();
        }
    }

}
