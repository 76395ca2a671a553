/*
 * Relays an index change to every MapListener registered on the panel, passing the panel's info
 * along with the changed index.
 */
package app.game;

class ChangeForwarder implements IndexCallback {

	final MapListItemPanel panel;
	
	ChangeForwarder(MapListItemPanel panel) {
		this.panel = panel;
	}

	@Override
	public void invoke(int changed) {
		// let list of listeners know!
		for (int i=0; i<panel.listeners.size(); i++) {
			MapListener current = (MapListener)panel.listeners.get(i);
			current.onChange(panel.info, changed);
		}
	}
	
}
