/*
 * Applies the choice in the panel's action dropdown to the owner's clan slot in the background:
 * indices 0 to 2 set a role, 3 clears it, and any other index (including -1) deletes the slot.
 * compute returns the slot or the caught exception, and onFinished either passes the slot to every
 * panel listener or shows an error.
 */
package app.game;

import com.fentador.desktop.view.look.AsyncDialogHost;
import com.fentador.desktop.view.look.ErrorDialog;

import java.awt.Component;

class MemberRoleWorker extends AsyncDialogHost {
	
	final ActionRunner owner;
	
	MemberRoleWorker(ActionRunner owner, Component reference) { super(reference); this.owner = owner; }

	@Override
	public Object compute() {
		try {
			// assign a role
			ServiceFacade control = App.getGame().getClanControl();
			int index = owner.panel.actionDropdown.getSelectedIndex();
			if (index == 0) {
				// OWNER
				owner.slot.setRole(ClanRole.OWNER);
				control.save(owner.slot);
				
			} else if (index == 1) {
				// ADMINISTRATOR
				owner.slot.setRole(ClanRole.ADMIN);
				control.save(owner.slot);
				
			} else if (index == 2) {
				// HONOR
				owner.slot.setRole(ClanRole.HONOR);
				control.save(owner.slot);
				
			} else if (index == 3) {
				// MEMBER
				owner.slot.setRole((ClanRole) null);
				control.save(owner.slot);
				
			} else {
				// no access => delete slot
				control.deleteObject(owner.slot);
			}
		
			// The slot is returned even after a deletion, so listeners receive it in that case as
			// well.
			return owner.slot;
		} catch (Exception e) {
			return e;
		}
	}

	@Override
	public void onFinished(Object v) {
		if (v instanceof Slot) {
			Slot slot = (Slot) v;
			// success, notify all listeners
			for (int i = 0; i < owner.panel.listeners.size(); i++) {
				((Handler2) owner.panel.listeners.get(i)).handle(slot);
			}
		} else {
			// error
			Exception e = (Exception) v;
			// The exception message is used as the message key.
			ErrorDialog.showError(owner.panel, Messages.get(e.getMessage()));
		}
	}
	
}
