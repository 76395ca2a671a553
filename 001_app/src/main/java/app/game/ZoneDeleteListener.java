/*
 * Asks for confirmation in a warning dialog before a zone is deleted and does nothing when the
 * selected zone index is negative; the answer goes to a ZoneRemoveConfirm built around this
 * listener.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.fentador.desktop.view.look.ErrorDialog;

class ZoneDeleteListener implements ActionListener {

    final MapEditorPanel zoneEditor;

    ZoneDeleteListener(MapEditorPanel editor) {
        this.zoneEditor = editor;
    }

    public void actionPerformed(ActionEvent actionevent) {
        if(zoneEditor.getSelectedZoneIndex() >= 0) {
            ErrorDialog.confirmWarning(
                zoneEditor,
                Messages.get("title.ZoneScenario[i18n]: Delete Zone"),
                Messages.get("text.DeleteZone[i18n]: Do you really want to delete the zone?"),
                new ZoneRemoveConfirm(this));
        }
    }
}
