/*
 * Action listener that, on each event, calls handle(null) on every listener of the given
 * MemberActionPanel in list order. Each entry must be a Handler2, or the cast fails.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BroadcastActionListener implements ActionListener {
    final MemberActionPanel panel;

    BroadcastActionListener(MemberActionPanel actionPanel) {
        super();
        panel = actionPanel;
    }

    public void actionPerformed(ActionEvent event) {
        for(int i = 0; i < panel.listeners.size(); i++)
            ((Handler2)panel.listeners.get(i)).handle(null);

    }
}
