package app.game;

import com.fentador.desktop.view.look.ButtonClickSound;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenGameListener implements ActionListener {
	final ToolPanel this$0;
	
	OpenGameListener(ToolPanel panel) {		
		this$0 = panel;
	}
		
	public void actionPerformed(ActionEvent e) {
		PendingOrder item = this$0.listPanel.getSelectedMessage();
		if (item != null) {
			if (Settings.isPlayAudio())
				ButtonClickSound.play();
			// The cast assumes the selected item is a DiplomaticMessage, or a ClassCastException
			// follows.
			DiplomaticMessage screen = (DiplomaticMessage) item;
			this$0.director.submitNotice(screen, true);
			// Rebuilds the list, so the answered request shows as replied.
			this$0.listPanel.refresh();
		}			
	}
}
