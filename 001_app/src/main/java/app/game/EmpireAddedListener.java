package app.game;

import com.fentador.desktop.view.look.Choice;
import com.fentador.desktop.view.look.DialogResultListener;

/**
 * Stores the new flag in the library on OK, when a name and an image were given.
 */
class EmpireAddedListener implements DialogResultListener {

	final FlagAddListener owner;
	final AddEmpireDialog dialog;

	EmpireAddedListener(FlagAddListener owner, AddEmpireDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	public void onResult(Choice choice) {
		String name = dialog.getName();
		byte[] data = dialog.getData();
		if (choice == Choice.OK && data != null && !name.equals("")) {
			owner.listener.putBytes(name, data);
			owner.owner.flagList.setListData(owner.listener.listKeys().toArray());
			owner.owner.flagList.revalidate();
		}
	}
}
