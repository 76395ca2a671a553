/*
 * Background task that creates a license for the current user from the name typed in the owner's
 * license field, then reports the outcome. compute returns either the created license or the
 * exception it caught, and onFinished tells the two apart by type: a String is shown as the
 * license code, anything else is treated as an exception whose message is translated into an error
 * dialog.
 */
package app.game;

import com.fentador.desktop.view.look.ErrorDialog;

import java.awt.Component;

class LicenseGenerationTask extends com.fentador.desktop.view.look.AsyncDialogHost
{

    final OpenDialogListener5 listener;

    LicenseGenerationTask(OpenDialogListener5 openfailuredialoglistener, Component component)
    {
        super(component);
        listener = openfailuredialoglistener;
    }

    @Override
    public Object compute()
    {
        // Failures are returned, not thrown, so that onFinished can report them.
        try
        {
            String name = listener.owner.licenseField.getText();
            // Names shorter than 4 characters are rejected. The message is a translation key, and
            // onFinished passes it to translate.
            if(name == null || name.length() < 4)
                throw new IllegalArgumentException("text.NameIsTooShort[i18n]: Name is too short.");
            Universe game = App.getGame();
            ServerSession user = game.getUserControl();
            GameRecordStore store = game.getProductControl();
            // An exception from any of these calls, including readRecord, is caught below and
            // becomes the result.
            return game.getOrderControl().createLicense(store.readRecord(2L), user.getUserId(), name);
        }
        catch(Exception exception)
        {
            return exception;
        }
    }

    @Override
    public void onFinished(Object obj)
    {
        if(obj instanceof String)
        {
            String code = (String)obj;
            ErrorDialog.showInfo(listener.owner, Messages.translate("title.LicenseGenerated[i18n]: License Generated"), code);
        } else
        {
            Exception exception = (Exception)obj;
            ErrorDialog.showError(listener.owner, Messages.translate(exception.getMessage()));
        }
    }
}
