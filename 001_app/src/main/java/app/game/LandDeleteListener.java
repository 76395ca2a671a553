/*
 * On action, switches the map editor into the LAND_DEL edit mode; it performs no deletion itself.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LandDeleteListener implements ActionListener {

	final MapEditorPanel owner;
	
	LandDeleteListener(MapEditorPanel owner) {
		this.owner = owner;
	}
	
	
    public void actionPerformed(ActionEvent e) {
    	owner.setEditMode(Action2.LAND_DEL);
    }

    
}
