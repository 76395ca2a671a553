package app.game;

import com.fentador.desktop.view.look.AsyncDialogHost;
import com.fentador.desktop.view.look.ErrorDialog;

import java.awt.Component;

/**
 * Resets a hosted game off the UI thread. A null result means success.
 */
class ResetWorker extends AsyncDialogHost
{
	final ResetGameAction owner;

	ResetWorker(ResetGameAction arg0, Component arg1)
	{
		super(arg1);
		owner = arg0;
	}

	@Override
	public Object compute()
	{
		try
		{
			((HostedGame)((GameHost)App.getInstance().getHost(owner.game.getServer().getId())).getGame(owner.game.getGameId())).reset();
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
		// After a reset, only play and a disabled reset button stay visible.
		if(obj == null)
		{
			owner.panel.playButton.setVisible(true);
			owner.panel.playButton.setEnabled(true);
			owner.panel.resetButton.setVisible(true);
			owner.panel.resetButton.setEnabled(false);
			owner.panel.disjoinButton.setVisible(false);
			owner.panel.startButton.setVisible(false);
			owner.panel.deleteButton.setVisible(false);
		} 
		else
		{	
			Exception ex = (Exception)obj;
			ErrorDialog.show(owner.panel, Messages.get(ex.getMessage()));
		}
	}
}
