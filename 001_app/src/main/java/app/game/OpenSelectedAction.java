package app.game;

import com.fentador.desktop.view.look.ButtonClickSound;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* Declines the selected diplomatic request. */
class OpenSelectedAction implements ActionListener {
    
    /**
     * Declines the selected request in the director, then rebuilds the list.
     */
    final ToolPanel owner;
    
    OpenSelectedAction(ToolPanel owner) {
        this.owner = owner;
    }
    
    @Override public void actionPerformed(ActionEvent e) {
        // get the item
        PendingOrder item = owner.listPanel.getSelectedMessage();
        
        // act according to item
        if (item != null) {
            // play click sound first if audio is enabled
            if (Settings.isPlayAudio()) {
                ButtonClickSound.play();
            }

            // decline the request
            DiplomaticMessage action = (DiplomaticMessage)item;
            // The selected item must be a DiplomaticMessage, or the cast throws.
            owner.director.submitReply(action, false);

            owner.listPanel.refresh();
        }
    }

}
