package app.game;

import com.elvovex.lib.base.gui.swing.image.ImageFactory;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Opens the map overview of the game shown in the frame. */
class MapButtonListener implements ActionListener {
	final TitledFrame owner;

	MapButtonListener(TitledFrame owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent event) {
		new MapOverviewFrame(owner, owner.map, ImageFactory.createImage2(owner.mapFile.getMapImage()), owner.chartPanel.getGameState()).setVisible(true);
	}
}
