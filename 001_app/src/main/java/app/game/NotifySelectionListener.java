/*
 * Passes the one account bound at construction to every selection listener of the account panel,
 * in list order, when the action fires; each entry is cast to PacketHandler, so the list may hold
 * only that type.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NotifySelectionListener implements ActionListener {

    final Player2 selected;
    final AccountPanel list;

    NotifySelectionListener(AccountPanel panel, Player2 account) {
        this.list = panel;
        this.selected = account;
    }

    public void actionPerformed(ActionEvent actionevent) {
        for(int index = 0; index < list.selectionListeners.size(); index++) {
            PacketHandler listener = (PacketHandler) list.selectionListeners.get(index);
            listener.accept(selected);
        }
    }
}
