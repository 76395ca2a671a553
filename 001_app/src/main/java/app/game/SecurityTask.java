/*
 * compute saves the settings and returns any exception instead of throwing it. onFinished waits
 * for that result, then logs and shows an exception if there is one. It refreshes the panel
 * whether or not the save failed.
 */
package app.game;

import com.fentador.desktop.view.look.ErrorDialog;

import java.util.logging.Level;

/** Saves the edited security settings of an account, then reloads the profile. */
class SecurityTask extends BackgroundTask {
	final ProfilePanel panel;
	final GameOptions security;

	SecurityTask(ProfilePanel panel, GameOptions security) {
		this.panel = panel;
		this.security = security;
	}

	@Override
	public Object compute() {
		try {
			App.getGame().getUserControl().saveSummary(security);
			return null;
		} catch (Exception e) {
			return e;
		}
	}

	@Override
	public void onFinished() {
		Object result = waitForResult();
		if (result instanceof Exception) {
			ProfilePanel.logger.log(Level.WARNING, "Cannot save security.", (Exception) result);
			ErrorDialog.show(panel, (Exception) result);
		}
		panel.refresh();
	}
}
