/*
 * Once a caretaker player is chosen, opens a message dialog addressed to that player, with a
 * subject naming the reported player and an empty body, and listens for its selection.
 */
package app.game;

class CaretakerSelectionListener implements ResultListener4 {
	final Player2 report;
	final AdminReportPanel parent;

	CaretakerSelectionListener(AdminReportPanel parent, Player2 report) {
		this.parent = parent;
		this.report = report;
	}

	@Override
	public void onResult(Player2 betaCaretaker) {
		// open message dialog...
		SendMessageDialog dialog = new SendMessageDialog(parent, betaCaretaker.getName(), "Report: " + report.getName(), "");
		dialog.addListener(new ObjectSelectionListener(this));
		dialog.setVisible(true);
	}
}
