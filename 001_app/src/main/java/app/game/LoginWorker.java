/*
 * Looks up an account from the text of the owning dialog's account field as a background step. It
 * then either hands the found Player2 to each of the dialog's listeners or shows the error.
 * compute returns either a Player2 or the caught Exception, and onFinished tells the two apart by
 * type.
 */
package app.game;

import com.fentador.desktop.view.look.AsyncDialogHost;
import com.fentador.desktop.view.look.ErrorDialog;

import java.awt.Component;

class LoginWorker extends AsyncDialogHost
{
	final AccountSearchAction owner;

	LoginWorker(AccountSearchAction arg0, Component arg1)
	{
		super(arg1);
		owner = arg0;
	}

	@Override
	public Object compute()
	{
		try
		{
			Player2 p1 = App.getGame().getUserControl().findIdentifier(owner.dialog.accountField.getText());
			// A failed lookup becomes an exception whose message is a message key, so it reaches
			// the error dialog like any other failure.
			if(p1 == null)
			{
				throw new IllegalArgumentException("error.UserNotFount[i18n]: User not found.");
			}

			return p1;
		}
		catch(Exception ex)
		{
			// Failures are returned rather than thrown so onFinished() can show them as a message
			// key.
			return ex;
		}
	}

	@Override
	public void onFinished(Object obj)
	{
		if((obj instanceof Player2))
		{
			Player2 account = (Player2)obj;

			for(int c = 0; c < owner.dialog.listeners.size(); c++)
			{
				((PacketHandler)owner.dialog.listeners.get(c)).accept(account);
			}

		} else
		{		
			Exception ex = (Exception)obj;
			ErrorDialog.show(owner.dialog, Messages.get(ex.getMessage()));
		}
	}
}
