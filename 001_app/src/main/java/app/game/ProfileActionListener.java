/*
 * When run, asks the manager's view to open the selection for the stored account record.
 */
package app.game;

class ProfileActionListener implements Callback2 {
	
	final EntryRecord account;
	final ResultHandler2 manager;
	
	ProfileActionListener(ResultHandler2 manager, EntryRecord account) { super();
		this.manager = manager;
		this.account = account;
	}

	public void run() {
		manager.view.openSelection(account);
	}

}
