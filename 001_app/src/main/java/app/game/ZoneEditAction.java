/*
 * Opens a name dialog for the zone selected in the map editor, filled with its current name, and
 * hands the result to a listener holding the zone and its index.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ZoneEditAction implements ActionListener
{
	final MapEditorPanel parent;
	
	ZoneEditAction(MapEditorPanel parent)
	{
		this.parent = parent;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		int zoneIndex = parent.getSelectedZoneIndex();
		// A negative index means no zone is selected, and the action then does nothing.
		if (zoneIndex >= 0)
		{
			MapDefinition map = parent.getMap();
			Region editZone = map.getZoneList().get(zoneIndex);
			ZoneNameDialog dialog = new ZoneNameDialog(parent, Messages.get("title.EditZone[i18n]: Zone Edit"));
			dialog.setZoneName(editZone.getName());
			dialog.addListener(new ZoneSelectionListener2(this, editZone, dialog, map, zoneIndex));
			dialog.setVisible(true);
		}
	}
}
