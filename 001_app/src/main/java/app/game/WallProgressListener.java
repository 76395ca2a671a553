package app.game;

class WallProgressListener implements StatusListener {
	final AccountLoader owner;
	final WallPanel wallTab;
	
	WallProgressListener(AccountLoader owner, WallPanel wallTab) {
		this.owner = owner;
		this.wallTab = wallTab;
	}
	
	public void onProgress(int precentage) {
		// update tab label
		owner.owner.tabbedPane.setTitleAt(owner.owner.tabbedPane.indexOfComponent(wallTab), Messages.get("label.Wall[i18n]: Wall") + (precentage > 0 ? " (new: " + precentage + ")" : ""));
	}
	
	public void onStatus(Status status) {
		// remember now as the last check time
		Settings.setLastUberCheck(new Clock());
		Settings.save();
	}
}
