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
			ServerSession session = App.getGame().getSession();

			// get map
			long version = session.getCurrentId();
			MapSummary map = session.getMapSummary(version);

			// update 
			map.setTerrain(editor.panel.avatarEditor.getAvatar());
			
			// save changes
			session.save(map);
		} catch (Exception exp) {
			AccountPage.logger.log(Level.WARNING, "Cannot save changes: " + (exp == null ? "null" : exp.getMessage()));
		}
		
		// done
		return null;
	}
}
