package app.game;

import com.fentador.desktop.BaseState;

public class MenuScreen2 extends BaseState {

    @Override
    public void onOpen() {
        // nothing to do here
    }

    @Override
    public void onClose() {
        // nothing to do here
    }

    /**
     * Cancelling displays a new AccountScreen; open and close do nothing.
     */
    @Override
    public void onCancel() {
        // show account screen
        changeScreen(new AccountScreen());
    }
}
