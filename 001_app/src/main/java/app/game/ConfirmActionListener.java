package app.game;

import com.fentador.desktop.view.look.Choice;
import com.fentador.desktop.view.look.DialogResultListener;
import com.fentador.desktop.view.look.ErrorDialog;

	class ConfirmActionListener implements DialogResultListener {
		
		final Command target;
		final ConfirmDialog dialog;
		
		ConfirmActionListener(ConfirmDialog dialog, Command target) {
			this.dialog = dialog;
			this.target = target;
		}
		
	  /**
	   * Only YES runs the command; any other choice leaves the dialog open.
	   */
	  public void onResult(Choice choice) {

	  	if (choice == Choice.YES) {
	  		try {
	  			App.current().execute(target);
	  		} catch (Exception e) {
	  			ErrorDialog.show(dialog, e);
	  		}
	  		// close the modal panels
	  		dialog.close();    	  			
	  	}
	  }
  }
