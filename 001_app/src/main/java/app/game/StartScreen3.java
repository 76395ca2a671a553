/*
 * Screen state whose open and close do nothing; cancelling switches to a new Dialog screen.
 */
package app.game;

import com.fentador.desktop.BaseState;

public class StartScreen3 extends BaseState {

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
}
