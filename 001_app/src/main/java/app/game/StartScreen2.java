package app.game;

import com.fentador.desktop.BaseState;

public class StartScreen2 extends BaseState {

	@Override
	public void enter() {
	}

	@Override
	public void exit() {
	}
	
	@Override
	public void update() {
		// Every update switches straight to MainScreen, so this state lasts a single update.
		setNextState(new MainScreen());
	}
}
