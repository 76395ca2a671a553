/*
 * On an action, sends owner.tourney with TournamentEvent.DELETE to each listener in the panel's
 * listeners list, in list order.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteTourneyAction implements ActionListener {

    final TournamentEntryPanel owner;

    DeleteTourneyAction(TournamentEntryPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        for (int i = 0; i < owner.listeners.size(); i++) {
            TargetEventListener listener = (TargetEventListener) owner.listeners.get(i);
            listener.onEvent(owner.tourney, TournamentEvent.DELETE);
        }
    }

}
