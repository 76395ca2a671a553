/*
 * Runs the listener's stored callback only when the answer is true; false does nothing.
 */
package app.game;

class ConfirmCallback implements BooleanCallback2 {
	final ConfirmYesListener source;
	ConfirmCallback(ConfirmYesListener source) {
		this.source = source;
	}
		
	public void onResult(boolean answer) {
		if (answer) source.callback.run();
	}
}
