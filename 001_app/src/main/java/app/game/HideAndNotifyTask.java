/*
 * Runnable that hides the host's owner, then passes true to each of its BooleanListener2
 * listeners.
 */
package app.game;

class HideAndNotifyTask implements Runnable {
	final VerificationCallback host;

	HideAndNotifyTask(VerificationCallback host) {
		this.host = host;
	}

	public void run() {
		host.owner.setVisible(false);
		for (int i = 0; i < host.owner.listeners.size(); i++) {
			((BooleanListener2) host.owner.listeners.get(i)).onChanged(true);
		}
	}
}
