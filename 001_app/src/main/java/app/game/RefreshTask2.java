/*
 * Calls refresh on each TournamentEntryPanel child of the owner's list panel and skips every other
 * child component.
 */
package app.game;

import java.awt.Component;

class RefreshTask2 implements Runnable {

    final TournamentListPanel owner;

    RefreshTask2(final TournamentListPanel owner) {
        this.owner = owner;
    }

    public void run() {
        for (int i = 0; i < owner.listPanel.getComponentCount(); i++) {
            Component c = owner.listPanel.getComponent(i);
            if (c instanceof TournamentEntryPanel) {
                ((TournamentEntryPanel) c).refresh();
            }
        }
    }
}
