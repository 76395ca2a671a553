/*
 * Asks the standings panel to open its fixed standings web page when the action fires.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StandingsLinkListener implements ActionListener {

    final StandingsPanel owner;

    StandingsLinkListener(StandingsPanel standingspanel) {
        this.owner = standingspanel;
    }

    public void actionPerformed(ActionEvent actionevent) {
        owner.openUrl("http://www.strategy.example/standings.html");
    }
}
