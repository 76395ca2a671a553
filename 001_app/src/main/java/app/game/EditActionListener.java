/*
 * Swing listener where every action event starts a new JoinGameWorker, given this listener and the
 * stored MainFrame, so each click launches its own worker.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditActionListener implements ActionListener {

	final GameScreen2 handler;
final MainFrame context;

	EditActionListener(MainFrame context, GameScreen2 handler) {
this.context = context;
this.handler = handler;
}
@Override
public void actionPerformed(ActionEvent e) {
new JoinGameWorker(this, context).start();
}
}
