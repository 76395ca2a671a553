/*
 * On OK appends a new zone, named from the dialog and with an empty land list, to the edited map's
 * zone list, then refreshes the zone list view, selects the new zone and repaints the map; any
 * other choice does nothing.
 */
package app.game;

import java.util.ArrayList;

import com.fentador.desktop.view.look.Choice;
import com.fentador.desktop.view.look.DialogResultListener;

class ZoneCreateListener implements DialogResultListener {

    final ZoneNameDialog dialog;
    final NewZoneListener owner;

    ZoneCreateListener(NewZoneListener listener, ZoneNameDialog nameDialog) {
        this.owner = listener;
        this.dialog = nameDialog;
    }

    public void onResult(Choice dialogchoice) {
        if(dialogchoice == Choice.OK) {
            MapDefinition map = owner.editor.getMap();
            Region zone = new Region();
            zone.setName(dialog.getZoneName());
            zone.setLands(new ArrayList());
            map.getZoneList().add(zone);
            // The view is refilled from a fresh toArray snapshot, so it must be reset after every
            // change to the zone list.
            owner.editor.zoneList.setListData(owner.editor.getMap().getZoneList().toArray());
            owner.editor.zoneList.revalidate();
            owner.editor.zoneList.setSelectedIndex(owner.editor.getMap().getZoneList().size() - 1);
            owner.editor.mapPanel.repaint();
        }
    }
}
