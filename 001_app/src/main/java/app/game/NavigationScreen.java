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
        exit();
    }

    public void showNextScreen() {
        // Moves on to a new Dialog state instead of closing this one.
        changeScreen(new Dialog());
    }

    /** A startup stage passed: shows the screen again while its panel has a login to prompt, else moves on. */
    public void update() { if (App.getAppType() == GameMode.MULTIPLAYER && !StartupPanel.multiplayerPrompted && !App.getGame().getUserControl().isLoggedIn()) show(); else showNextScreen(); }

    /** Login accepted: moves on to the next screen. */
    public void onLoginAccepted() { showNextScreen(); }

    /** Login cancelled (public news loaded): moves on to the next screen offline. */
    public void onLoginCancelled() { showNextScreen(); }
}
