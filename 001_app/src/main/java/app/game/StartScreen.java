/*
 * A screen state with no work on open or close; cancelling switches to a new Dialog.
 */
package app.game;

public class StartScreen extends com.fentador.desktop.BaseState {

    @Override
    public void onOpen() {
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onCancel() {
        changeScreen(new Dialog());
    }

} // StartScreen
