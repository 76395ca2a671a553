/*
 * A Runnable that calls update on the startup panel's state.
 */
package app.game;

class StateUpdateTask implements Runnable {
    final StartupPanel game;

    StateUpdateTask(StartupPanel game) {
        this.game = game;
    }

    public void run() {
        game.state.update();
    }
}
