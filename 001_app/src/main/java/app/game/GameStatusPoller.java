/*
 * Polls the game every five seconds on its own thread until the game loop's refresh reports done,
 * then schedules the return to the menu on the Swing event thread. The panel controls the poller
 * through its fields: changing waitThread or clearing director ends the loop without returning to
 * the menu.
 */
package app.game;

import java.util.logging.Level;

import javax.swing.SwingUtilities;

class GameStatusPoller implements Runnable {
    final GamePanel2 owner;

    GameStatusPoller(GamePanel2 panel) {
        super();
        owner = panel;
    }

    public void run() {
        Thread thread = Thread.currentThread();
        boolean done = false;

        do {
            try {
                // check every 5 seconds...
                Thread.sleep(5 * 1000l);
            } catch (InterruptedException e) {
                // An interrupt is only logged, and the loop goes on to the next check without
                // stopping.
                GamePanel2.logger.log(Level.WARNING, "Sleep error.", e);
            }

            // Comparing against the current thread lets the panel stop this poller by assigning
            // waitThread to another thread or to null.
            if (owner.waitThread == thread) {
                try {
                    GameLoop runner = owner.director;
                    if (runner != null) {
                        done = runner.refresh();
                    } else {
                        return; // means we're done
                    }
                } catch (Exception e) {
                    GamePanel2.logger.log(Level.WARNING, "Cannot check game.", e);
                }
            } else {
                // we need to end this thread now...
                return;
            }
        } while (!done);

        // invoke this in the EDT thread
        SwingUtilities.invokeLater(new ReturnToMenuTask(this));
    }
}
