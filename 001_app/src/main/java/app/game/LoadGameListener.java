/*
 * On action, gets the realm channel for the screen's current realm id, builds a GameHost from the
 * screen's settings and has the screen open it.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LoadGameListener implements ActionListener {
   final PlayScreen view;
   final TitledFrame owner;

   LoadGameListener(TitledFrame frame, PlayScreen screen) {
      owner = frame;
      view = screen;
   }

   public void actionPerformed(ActionEvent event) {
      AbstractAccessor channel = App.getGame().getRealm(view.getRealm().getId());
      // The handler is cast to GameHost, so the channel must return that type here.
      GameHost game = (GameHost) channel.createHandler(view.getSettings());

      view.openGame(game);
   }
}
