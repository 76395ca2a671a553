/*
 * Updates the wall tab's title with the count of new entries and records a status arrival as the
 * last uber check time, saving settings at once. For example, a count of 3 shows "Wall (new: 3)",
 * and a count of 0 shows just "Wall".
 */
package app.game;

class WallProgressListener implements StatusListener {
	final AccountLoader owner;
	final WallPanel wallTab;
	
	WallProgressListener(AccountLoader owner, WallPanel wallTab) {
		this.owner = owner;
		this.wallTab = wallTab;
	}
	
	public void onProgress(int count) {
		// update tab label
		owner.owner.tabbedPane.setTitleAt(owner.owner.tabbedPane.indexOfComponent(wallTab), Messages.get("label.Wall[i18n]: Wall") + (count > 0 ? " (new: " + count + ")" : ""));
	}
	
	public void onStatus(Status status) {
		// remember now as the last check time
		Settings.setLastUberCheck(new Clock());
		Settings.save();
	}
}
