/*
 * Background task that saves the avatar from the editor into the signed-in user's profile through
 * the user session.
 */
package app.game;

import java.util.logging.Level;

class SaveAvatarTask extends BackgroundTask {
	final AvatarSaveListener editor;
	
	SaveAvatarTask(AvatarSaveListener editor) {
		this.editor = editor;
	}

	@Override
	public Object compute() {
		try {
			// get session
			ServerSession session = App.getGame().getUserControl();

			// get profile
			Player2 userId = session.getUserId();
			MapSummary profile = session.getProfile(userId);

			// update 
			profile.setAvatar(editor.panel.avatarEditor.getAvatar());
			
			// save changes
			session.saveProfile(profile);
		} catch (Exception exp) {
			// Failures are only logged as warnings; compute returns null whether or not the save
			// worked.
			AccountPage.logger.log(Level.WARNING, "Cannot save changes: " + (exp == null ? "null" : exp.getMessage()));
		}
		
		// done
		return null;
	}
}
