package app.game;

import com.fentador.desktop.BaseState;

public class MenuScreen2 extends BaseState {

    @Override
    public void onEnter() {
        // nothing to do here
    }

    @Override
    public void onExit() {
        // nothing to do here
    }

    /**
     * Every show displays a new AccountScreen; enter and exit do nothing.
     */
    @Override
    public void onShow() {
        // show account screen
        show(new AccountScreen());
    }
}
