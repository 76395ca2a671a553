package app.game;

import com.fentador.desktop.view.look.ButtonClickSound;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* Opens the currently selected order list item. */
class OpenSelectedAction implements ActionListener {
    
    /**
     * Opens the selected pending order in the director, then closes the list.
     */
    final ToolPanel owner;
    
    OpenSelectedAction(ToolPanel owner) {
        this.owner = owner;
    }
    
    @Override public void actionPerformed(ActionEvent e) {
        // get the item
        PendingOrder item = owner.listPanel.getSelected();
        
        // act according to item
        if (item != null) {
            // play click sound first if audio is enabled
            if (Settings.isPlayAudio()) {
                ButtonClickSound.play();
            }

            // open action dialog
            GameAction action = (GameAction)item;
            // The selected item must be a GameAction, or the cast throws.
            owner.director.open(action, false);

            owner.listPanel.close();
        }
    }

}
