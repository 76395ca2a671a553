package app.game;

import com.fentador.desktop.view.look.AsyncDialogHost;
import com.fentador.desktop.view.look.ErrorDialog;

import java.awt.Component;

/**
 * Registers a new account off the event thread and reports the outcome in a dialog.
 */
class RegisterTask extends AsyncDialogHost  {

	final RegisterPanel owner;
	
	RegisterTask(RegisterPanel owner, Component parent) {
		super(parent);
		this.owner = owner;
	}
	
	@Override
	public Object compute() {
		try {
			Universe x = App.getUniverse();
			GameContext bj = x.getServer();
			// In multiplayer, registration stops unless the server reports the same version string
			// as this client.
			if (App.getMode()==GameMode.MULTIPLAYER && !Universe.VERSION.equals(bj.getSource())) {
				throw new GameException5(Messages.translate("error.WrongVersionText[i18n]: You are running an older version of the game. Please upgrade to the latest version. Thanks!"));
			}
			
			String name = owner.form.usernameField.getText();
			String password = new String(owner.form.passwordField.getPassword());
			// Empty email and custom fields are sent as null rather than empty strings.
			String email = owner.form.emailField.getText().equals("")? null : owner.form.emailField.getText();
			String url = owner.form.customField.getText().equals("")? null : owner.form.customField.getText();
			String invitation = null;

			// REGISTER ...
			x.getUserControl().register(name, password, email, url, invitation);
			
			// well, everything good...
			Settings.setUserName(name);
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
			ErrorDialog.showInfo(owner.form, Messages.translate("title.RegistrationSuccessful[i18n]: Registration Successful"), 
					Messages.translate("text.RegistrationSuccessfulInfo[i18n]: You have successfully registered. Please login with your account.")).addListener(new NavigationHandler(this));
		} else {
			Exception e = (Exception)result;
			ErrorDialog.showError(owner.form, Messages.translate(e.getMessage()));
		}
	}
	
}
