/*
 * compute loads the account's clan slot and counts items on its owner's stream since the last
 * check time stored in Settings. It returns an Object[] of presence flag and count, or the
 * exception it caught. onFinished then shows or hides the ClanCenterItem and updates its count, or
 * logs the exception.
 */
package app.game;

import java.util.logging.Level;

class TurnClockUpdater extends BackgroundTask {

	final ClanCenterItem owner;
	
	TurnClockUpdater(ClanCenterItem owner) {
		this.owner = owner;
	}


	@Override
	public Object compute() {
		try {
			boolean dataPresent = false;
			// The count stays -1 when there is no account or no slot, so onFinished then sets the
			// item's count to -1 if it differs.
			long newCount = -1;
			ServiceFacade ctx = App.getGame().getClanControl();
			if (ctx.getAccount() != null) {
				Slot slotDef = ctx.loadObject(ctx.getAccount());
				if (slotDef != null) {
					dataPresent = true;
					GameSession creator = ctx.createStreamFor(slotDef.getOwner());
					newCount = creator.countItems(Settings.getLastClanCheck());
				}
			}
			// Autoboxing stores a Boolean and a Long, which the casts in onFinished rely on.
			return new Object[] { dataPresent, newCount };
		}
		catch (Exception e) {
			return e;
		}
	}

	
	@Override
	public void onFinished() {
		Object result = waitForResult();
		
		if (result instanceof Object[]) {
			boolean dataPresent = (Boolean) ((Object[]) result)[0];
			long newCount = (Long) ((Object[]) result)[1];
			
			// Visibility and count are only set when they differ from the item's current values.
			if (dataPresent != owner.isVisible()) {
				owner.setVisible(dataPresent);
			}
			if (owner.getCount() != newCount) {
				owner.setCount(newCount);
			}
		}
		else {
			Exception e = (Exception) result;
			ClanCenterItem.logger.log(Level.WARNING, "Error checking.", e);
		}
	}
	
}
