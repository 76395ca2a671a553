/*
 * Switches the map editor into the border-adding edit mode when the action fires; it changes
 * nothing else.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddBorderListener implements ActionListener {

    final MapEditorPanel editor;

    AddBorderListener(MapEditorPanel editor) {
        this.editor = editor;
    }

    public void actionPerformed(ActionEvent actionevent) {
        editor.setEditMode(Action2.BORDER_ADD);
    }
}
