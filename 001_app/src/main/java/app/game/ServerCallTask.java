package app.game;

import com.fentador.desktop.view.look.AsyncDialogHost;
import com.fentador.desktop.view.look.ErrorDialog;

import java.awt.Component;

/**
 * Runs a server action off the event thread and reports the outcome back through onFinished.
 */
class ServerCallTask extends AsyncDialogHost
{
  final OkDialogListener confirmation;


  ServerCallTask(OkDialogListener confirmation, Component invoker)
  {
      super(invoker);
      this.confirmation = confirmation;
  }


  @Override
  public Object compute()
  {
    // Any exception is returned as the result rather than thrown, so onFinished can tell success (null)
    // from failure.
    try
    {
      ( (GameMessenger)App.getGame().getRealm( confirmation.owner.game.getRealm().getId() ) ).deleteGame( confirmation.owner.game.getSettings() );
      return null;
    }
    catch (Exception e)
    {
      return e;
    }
  }


  @Override
  public void onFinished(Object value)
  {
    // A null result means the action succeeded, so the screen is left through its cancel path.
    if (value == null)
    {
      confirmation.owner.game.onCancel();
    }
    else
    {
      Exception e = (Exception)value;
      ErrorDialog.show( confirmation.owner.owner, Messages.translate( e.getMessage() ) );
    }
  }
}
