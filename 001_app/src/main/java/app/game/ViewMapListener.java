/*
 * On each click, opens a MapOverviewFrame built from the owner's map, an image made from the map
 * file's image, and the chart panel's game state.
 */
package app.game;

import com.elvovex.lib.base.gui.swing.image.ImageFactory;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// open the map overview screen
class ViewMapListener implements ActionListener {
	
	final JoinGamePanel owner;
	
	ViewMapListener(JoinGamePanel b) {
		this.owner = b;
	}
	
	public void actionPerformed(ActionEvent event) {
		new MapOverviewFrame(owner, owner.map, ImageFactory.createImage2(owner.mapFile.getMapImage()), owner.chartPanel.getGameState()).setVisible(true);
	}
	
}
