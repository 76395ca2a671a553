/*
 * Registers a new account as an AsyncDialogHost task. compute reads the form fields of
 * owner.target, checks the server version in multiplayer mode, calls register and stores the name
 * and password in Settings. It returns null or the exception raised, and onFinished turns that
 * into a success dialog or an error message.
 */
package app.game;

import com.fentador.desktop.view.look.AsyncDialogHost;
import com.fentador.desktop.view.look.ErrorDialog;

import java.awt.Component;

class RegisterTask extends AsyncDialogHost  {

	final ActionTrigger2 owner;
	
	RegisterTask(ActionTrigger2 owner, Component parent) {
		super(parent);
		this.owner = owner;
	}
	
	@Override
	public Object compute() {
		try {
			Universe universe = App.getUniverse();
			GameContext newsControl = universe.getNewsControl();
			// In multiplayer mode, registration is refused unless the server reports exactly this
			// client's version.
			if (App.getMode()==GameMode.MULTIPLAYER && !Universe.VERSION.equals(newsControl.getServerVersion())) {
				throw new GameException(Messages.translate("error.WrongVersionText[i18n]: You are running an older version of the game. Please upgrade to the latest version. Thanks!"));
			}
			
			String name = owner.target.usernameField.getText();
			String password = new String(owner.target.passwordField.getPassword());
			// Empty email or custom fields become null, so register receives null rather than an
			// empty string.
			String email = owner.target.emailField.getText().equals("")? null : owner.target.emailField.getText();
			String url = owner.target.customField.getText().equals("")? null : owner.target.customField.getText();
			// No invitation code is collected, so null is always passed.
			String invitation = null;

			// REGISTER ...
			universe.getUserControl().register(name, password, email, url, invitation);
			
			// well, everything good...
			Settings.setUserName(name);
			// The credentials are stored only after register returns, so a failed registration
			// leaves the stored credentials unchanged.
			Settings.setUserPassword(password);
			Settings.save();
			
			// done!
			return null;
		} catch (Exception e) {
			// Any failure is returned, not thrown, so onFinished can show its message.
			return e;
		}
	}

	@Override
	public void onFinished(Object result) {
		// A null result means success; anything else is the exception from compute.
		if (result == null) {
			// it's OK!
			ErrorDialog.showInfo(owner.target, Messages.translate("title.RegistrationSuccessful[i18n]: Registration Successful"), 
					Messages.translate("text.RegistrationSuccessfulInfo[i18n]: You have successfully registered. Please login with your account.")).addListener(new CloseAction(this));
		} else {
			Exception e = (Exception)result;
			ErrorDialog.showError(owner.target, Messages.translate(e.getMessage()));
		}
	}
	
}
