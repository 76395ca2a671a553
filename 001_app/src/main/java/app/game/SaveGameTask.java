/*
 * Background task that saves profile details. It loads the owner of the current account's object,
 * copies the picture, statement, inception clock and three optional text fields from the form into
 * that profile, and stores it with putMeta. Any failure is logged as a warning and the task
 * returns null.
 */
package app.game;

import java.util.logging.Level;

/**
 * Saves changes made to game data.
 *
 */
class SaveGameTask extends BackgroundTask {

	final SaveGameListener form;

	SaveGameTask(SaveGameListener form) {
		this.form = form;
	}

	/** {@inheritDoc} */
	@Override
	public Object compute() {
		try {
			ServiceFacade service = App.getGame().getClanControl();
			PlayerProfile master = service.getMeta(service.loadObject(service.getAccount())
					.getOwner());
			master.setPicture(form.owner.getPicture());
			master.setStatement(form.nameField.getText());
			int sType = form.typeBox.getSelectedIndex();
			int sRatio = form.ratioBox.getSelectedIndex();
			int sLevel = form.levelBox.getSelectedIndex();
			// A clock is built only when all three boxes have a selection past index 0; otherwise
			// the inception is cleared to null.
			if (sType > 0 && sRatio > 0 && sLevel > 0)
				master.setInception(Clock.of(((Integer)
					form.levelBox.getSelectedItem()).intValue(),
					((Integer) form.ratioBox.getSelectedItem()).intValue(),
					((Integer) form.typeBox.getSelectedItem()).intValue()));
			else
				master.setInception((Clock) null);
			// Empty text fields are saved as null rather than as empty strings.
			master.setLocation(form.turnsField.getText().equals("") ? null
					: form.turnsField.getText());
			master.setWebsite(form.limitField.getText().equals("") ? null
					: form.limitField.getText());
			master.setContact(form.seedField.getText().equals("") ? null
					: form.seedField.getText());
			service.putMeta(master);
		} catch (Exception e) {
			GameSetupDialog.logger.log(Level.WARNING, new StringBuilder()
				.append("Cannot save changes: ").append((e != null) ? e
						.getMessage() : "null").toString());
		}
		return null;
	}
}
