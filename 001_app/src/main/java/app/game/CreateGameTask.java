package app.game;

import com.fentador.desktop.view.look.AsyncDialogHost;
import com.fentador.desktop.view.look.ErrorDialog;

import java.awt.Component;

class CreateGameTask extends AsyncDialogHost {
	final UpgradeCheckListener owner;
	
	CreateGameTask(UpgradeCheckListener upgradeCheckListener, Component component) {
		super(component);
		this.owner = upgradeCheckListener;
	}

	/**
	 * Returns the created game or the exception; onFinished() tells them apart with instanceof.
	 */
	@Override
	public Object compute() { 
		try {
			String title = owner.frame.nameField.getText();
			String password = owner.game.getPassword();
			GameState2 turn = owner.game.createGame();
			turn.setName(title);
			
			// get universe
			Universe u = App.getGame();

			// create game
			GameMessenger realmController = (GameMessenger)u.getRealm(owner.host.getController().getId());
			realmController.createGame(title, password, turn);

			// fetch created realm
			EntryRecord game = realmController.fetchEntry(title);
			
			// notify users
			if (owner.checkBox.isSelected()) {
				MailService mailService = u.getMailControl();
				
				// get accounts to notify
				AccountKey accounts = u.getClanBondControl().listFriends(0, 100);

				// send messages
				String option = GameRules.buildInviteMessage(mailService.getCurrentUser(), title, password, turn);
				mailService.createMessages(accounts, "Join " + title + "", option);
			}
			
			// return game
			return game;

        } catch (Exception e) {
            // failed
        	return e;
        }
	}

	@Override
	public void onFinished(Object result) {
        if (result instanceof EntryRecord) {
        	// success
        	EntryRecord game = (EntryRecord)result;

        	// notify progress
        	owner.host.navigateTo(game);
        	
        } else {
        	// an error occurred
        	Exception e = (Exception)result;
        	ErrorDialog.showError(owner.frame, Messages.get(e.getMessage()));
        }
	}

}
