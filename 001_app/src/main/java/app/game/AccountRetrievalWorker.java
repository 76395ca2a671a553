/*
 * Sends an account-retrieval request for the e-mail typed in the parent dialog and reports the
 * outcome. In multiplayer mode only, compute first checks that the server version equals the
 * client's. It then reads the e-mail field and calls the user control, and any exception becomes
 * the result. onFinished shows an info message on success, with a listener built from this worker
 * attached to it, or an error message otherwise.
 */
package app.game;

import com.fentador.desktop.view.look.AsyncDialogHost;
import com.fentador.desktop.view.look.ErrorDialog;

import java.awt.Component;

class AccountRetrievalWorker extends AsyncDialogHost
{
    final ParentDialog dialog;

    AccountRetrievalWorker(ParentDialog dialog, Component owner)
    {
        super(owner);
        this.dialog = dialog;
    }

    /**
     * Returns the exception instead of throwing, so onFinished can show it on the UI side; null means
     * success.
     */
    @Override
    public Object compute()
    {
        try
        {
            // local variables
            Universe client = App.getGame();
            GameContext control = client.getNewsControl();

            // test version
            if ((App.getAppType() == GameMode.MULTIPLAYER) && !Universe.VERSION.equals(control.getServerVersion()))
            {
                throw new ServerException(Messages.get("error.WrongVersionText[i18n]: You are running an older version of the game. Please upgrade to the latest version. Thanks!"));
            }

            // get email
            String email = dialog.panel.emailField.getText();

            // request account retrieval
            ServerSession user = client.getUserControl();
            user.retrieveAccount(email);
        }
        catch (Exception error)
        {
            return error;
        }
        return null;
    }

    @Override
    public void onFinished(Object result)
    {
        if (null == result)
        {
            ErrorDialog.showInfo(dialog.panel,
                    Messages.get("title.AccountRetrievalSuccessful[i18n]: Account Retrieval Successful"),
                    Messages.get("text.AccountRetrievalSuccessfulInfo[i18n]: We have located your account information and sent you an email with all the details. Please also check your spam filter if you have problem receiving our message.")).addListener(new PanelHideListener(this));
        }
        else
        {
            Exception error = (Exception)result;
            // The exception's message is passed through Messages.get before it is shown.
            ErrorDialog.showError(dialog.panel, Messages.get(error.getMessage()));
        }
    }
}
