package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenDialogAction implements ActionListener {
    final MessagePanel3 dialog;
    
    OpenDialogAction(MessagePanel3 messagePanel) {
        super();
        dialog = messagePanel;
    }

    public void actionPerformed(ActionEvent event) {
    	// Every click starts a new background task, and nothing here blocks repeat sends.
    	new SendMessageTask(this, this.dialog).start();
    }
}
