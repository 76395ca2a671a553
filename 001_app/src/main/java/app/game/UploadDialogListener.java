package app.game;

import com.fentador.desktop.view.look.Choice;
import com.fentador.desktop.view.look.DialogResultListener;

class UploadDialogListener implements DialogResultListener
{
	final DeleteTourneyListener owner;
	
	UploadDialogListener(DeleteTourneyListener owner)
	{
		this.owner = owner;
	}

	@Override
	public void onResult(Choice choice)
	{
		// Only YES starts the remote call. Any other choice closes without effect.
		if (choice == Choice.YES)
		{
			RemoteCallTask updateTask = new RemoteCallTask(this, owner.panel);
			updateTask.start();
		}
	}
}
