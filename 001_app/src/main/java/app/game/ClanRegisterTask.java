/*
 * Registers a new clan as a background step and reports the outcome in a dialog. compute creates
 * the clan by name, looks it up by that same name and stores the logo and statement in its
 * profile. It returns null on success or the caught exception, and onFinished turns that into a
 * success message or an error dialog.
 */
package app.game;

import java.awt.Component;

import com.fentador.desktop.view.look.AsyncDialogHost;
import com.fentador.desktop.view.look.ErrorDialog;

class ClanRegisterTask extends AsyncDialogHost {
	final ClanCreateAction parent;
	final String clanName;
	final Picture clanLogo;
	final String clanStatement;

	ClanRegisterTask
	(ClanCreateAction parent, Component parentComponent, String clanName, Picture clanLogo, String clanStatement) {
		super(parentComponent);

		this.parent = parent;
		this.clanName = clanName;
		this.clanLogo = clanLogo;
		this.clanStatement = clanStatement;
	}
		
	@Override
	public Object compute() {
		try {
			// The clan must be written before readEntry runs, since the entry is found by the name
			// just written.
			ServiceFacade session = App.getGame().getClanControl();

			// create clan
			session.writeText(clanName);

			// get profile
			PlayerProfile profile = session.getMeta(session.readEntry(clanName));
			profile.setPicture(clanLogo);
			profile.setStatement(clanStatement);
			session.putMeta(profile);

			// no exception => success
			return null;
		} catch (Exception e) {
			return e;
		}
	}

	@Override
	public void onFinished(Object result) {
		if (result == null) {
			ErrorDialog.showMessage(
				parent.frame,
				Messages.translate("title.ClanRegistered[i18n]: Clan Registered"),
				Messages.translate("text.ClanRegisteredInfo[i18n]: You have successfully registered your clan. Please complete your clan information and recruit players to join your clan.")
			).addListener(new LookChangeListener(this));
		} else {
			// Any non-null result is the exception compute caught; its message goes through
			// translation before display.
			Exception exp = (Exception)result;
			ErrorDialog.showError(parent.frame, Messages.translate(exp.getMessage()));
		}
	}
}
