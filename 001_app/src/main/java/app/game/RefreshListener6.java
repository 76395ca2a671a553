/*
 * Calls openAccount on the given MainScreen each time its action fires; the event itself is not
 * inspected.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshListener6 implements ActionListener {
    final MainScreen view;
    final GameRealmsPanel owner;

    RefreshListener6(GameRealmsPanel owner, MainScreen view) {
        this.owner = owner;
        this.view = view;
    }

    public void actionPerformed(ActionEvent event) {
        view.openAccount();
    }
}
