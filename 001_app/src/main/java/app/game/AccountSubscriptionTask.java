/*
 * compute() runs the store calls and returns any exception instead of throwing it. onFinished()
 * reports that exception in an error dialog and refreshes the panel.
 */
package app.game;

import com.fentador.desktop.view.look.ErrorDialog;

import java.util.logging.Level;

/** Sets the end date of the shown account's membership (product 1), then reloads the profile. */
class AccountSubscriptionTask extends BackgroundTask {
	final ProfilePanel panel;
	final Clock end;

	AccountSubscriptionTask(ProfilePanel panel, Clock end) {
		this.panel = panel;
		this.end = end;
	}

	@Override
	public Object compute() {
		try {
			GameRecordStore products = App.getGame().getProductControl();
			EntityInfo membership = products.readRecord(1L);
			GameRecord record = products.createRecord(panel.account, membership);
			// With no record for this account and product, a new one is built with the account,
			// the product and the end date and then written. Otherwise only its end date is
			// changed and the record is updated.
			if (record == null) {
				record = new GameRecord();
				record.setPlayer(panel.account);
				record.setScenario(membership);
				record.setSettings(end);
				products.writeRecord(record);
			} else {
				record.setSettings(end);
				products.updateRecord(record);
			}
			return null;
		} catch (Exception e) {
			return e;
		}
	}

	@Override
	public void onFinished() {
		Object result = waitForResult();
		if (result instanceof Exception) {
			ProfilePanel.logger.log(Level.WARNING, "Cannot update subscription.", (Exception) result);
			ErrorDialog.show(panel, (Exception) result);
		}
		// Runs after a failure too, so the panel reloads whatever state the store now holds.
		panel.refresh();
	}
}
