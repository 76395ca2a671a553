package app.game;

import com.fentador.desktop.view.look.AsyncDialogHost;
import com.fentador.desktop.view.look.ErrorDialog;

import java.awt.Component;

/**
 * Joins the tournament of panel.state in the background and updates the frame's controls on
 * success.
 */
class TourneyJoinWorker extends AsyncDialogHost {
	
	final MainFrame panel;
	
	TourneyJoinWorker(MainFrame panel, Component reference) { super(reference); this.panel = panel; }
	
	@Override
	public Object compute() {
		try {
			// join tournament
			Entry tourney = panel.state.getSession();
			TableAccessor control = (TableAccessor) App.getGame().getRealm(panel.state.getCore().getId());
			// The panel's password is sent as the field name, with a null value.
			control.setField(tourney, panel.password, null);
			return null;
		} catch (Exception e) {
			// Returning the exception lets onFinished treat null as success and anything else as
			// failure.
			return e;
		}
	}
	
	@Override
	public void onFinished(Object v) {
		if (v == null) {
			// successful
			ErrorDialog.showMessage(panel, Messages.get("title.TourneyJoined[i18n]: Tournament Joined!"), Messages.get("text.TourneyJoined[i18n]: You have successfully joined the tournament."));
			
			// -------------------------------------------------------------------------------------
			// gui update
			// -------------------------------------------------------------------------------------
			panel.joinButton.setEnabled(false);
			panel.disjoinButton.setEnabled(true);
			// The player count is raised locally before refreshRemaining, rather than reloaded from
			// the server.
			panel.remainingPlayers++;
			panel.refreshRemaining();
			panel.youField.setText(Messages.get("label.You[i18n]: You") + ": " + Messages.get("label.alive[i18n]: alive"));
		} else {
			Exception e = (Exception) v;
			
			// error
			ErrorDialog.showError(panel, Messages.get(e.getMessage()));
		}	
	}
	
}
