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
		PendingOrder item = this$0.listPanel.getSelectedItem();
		if (item != null) {
			if (Settings.isPlayAudio())
				ButtonClickSound.play();
			// The cast assumes every selectable item is a GameAction, or a ClassCastException
			// follows.
			GameAction screen = (GameAction) item;
			this$0.director.show(screen, true);
			// Clears the selection so the same game can be opened again by the next click.
			this$0.listPanel.clearSelection();
		}			
	}
}
