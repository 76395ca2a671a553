/*
 * An index callback that ignores every selection it receives.
 */
package app.game;

class NoOpValueListener implements IndexCallback {
	
	NoOpValueListener(ClanView owner) {
		clanView = owner;
	}

	@Override
	public void invoke(int selection) {}
	
	private final ClanView clanView;

}
