/*
 * Button handler that switches the owning map editor into border-deletion mode each time the
 * action fires.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteBorderListener implements ActionListener {
    final MapEditorPanel owner;

    DeleteBorderListener(MapEditorPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.setEditMode(Action2.BORDER_DEL);
    }
}
