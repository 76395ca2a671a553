/*
 * Handles the answer to a delete confirmation for one saved game: on YES it asks the game manager
 * to delete the entry, shows any failure in an error dialog, and reloads the panel's list even
 * when the delete failed.
 */
package app.game;

import com.fentador.desktop.view.look.Choice;
import com.fentador.desktop.view.look.DialogResultListener;
import com.fentador.desktop.view.look.ErrorDialog;

	class ConfirmActionListener implements DialogResultListener {
		
		final EntryRecord target;
		final SavedGamesPanel dialog;
		
		ConfirmActionListener(SavedGamesPanel dialog, EntryRecord target) {
			this.dialog = dialog;
			this.target = target;
		}
		
	  /**
	   * Only YES deletes the saved game; any other choice keeps it.
	   */
	  public void onResult(Choice choice) {

	  	if (choice == Choice.YES) {
	  		try {
	  			App.getGameManager().deleteGame(target);
	  		} catch (Exception e) {
	  			ErrorDialog.show(dialog, e);
	  		}
	  		// reload the list
	  		dialog.loadGames();    	  			
	  	}
	  }
  }
