/*
 * Resets the selected realm's game as a background step, taking the realm id and settings from the
 * owning action's pane. It then updates the controller's buttons or shows the error. compute
 * returns null on success or the caught exception on failure.
 */
package app.game;

import com.fentador.desktop.view.look.AsyncDialogHost;
import com.fentador.desktop.view.look.ErrorDialog;

import java.awt.Component;

class ResetWorker extends AsyncDialogHost
{
	final OpenDialogAction2 owner;

	ResetWorker(OpenDialogAction2 arg0, Component arg1)
	{
		super(arg1);
		owner = arg0;
	}

	@Override
	public Object compute()
	{
		try
		{
			((GameHost) App.getGame().getRealm(owner.pane.getRealm().getId()).createHandler(owner.pane.getSettings())).reset();
			return null;
		} 
		catch (Exception ex) 
		{
			return ex;
		}
	}

	@Override
	public void onFinished(Object obj)
	{
		if(obj == null)
		{
			// After a reset, play is offered, reset stays visible but disabled, and disjoin, start
			// and delete are hidden.
			owner.controller.playButton.setVisible(true);
			owner.controller.playButton.setEnabled(true);
			owner.controller.resetButton.setVisible(true);
			owner.controller.resetButton.setEnabled(false);
			owner.controller.disjoinButton.setVisible(false);
			owner.controller.startButton.setVisible(false);
			owner.controller.deleteButton.setVisible(false);
		} 
		else
		{	
			Exception ex = (Exception)obj;
			ErrorDialog.show(owner.controller, Messages.get(ex.getMessage()));
		}
	}
}
