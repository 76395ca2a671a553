package app.game;

import com.fentador.desktop.GameState;

/**
 * Screen state whose open and close hooks do nothing; cancelling just closes it.
 */
public class NavigationScreen extends GameState {

    @Override
    public void onOpen() {
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onCancel() {
        hide();
    }

    public void showNextScreen() {
        // Moves on to a new Dialog state instead of closing this one.
        changeScreen(new Dialog());
    }

    /** A startup stage passed: shows the screen again, so its panel runs the next stage. */
    public void update() { show(); }

    /** Login accepted: moves on to the next screen. */
    public void enable() { showNextScreen(); }

    /** Login refused: leaves the screen as cancel does. */
    public void disable() { onCancel(); }
}
