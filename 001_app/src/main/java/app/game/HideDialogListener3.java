package app.game;

class HideDialogListener3 implements Handler2 {

	final UpdateMemberDialog dialog;
	
	HideDialogListener3(UpdateMemberDialog dialog) {
		this.dialog = dialog;
	}
	
	public void handle(Slot e) {
		dialog.setVisible(false);
	}
	
}
