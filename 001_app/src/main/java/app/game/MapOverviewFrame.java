package app.game;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Image;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Window beside the owner's window that shows a game's map in its empire, economy and population
 * views.
 */
class MapOverviewFrame extends JDialog {

	MapOverviewFrame(Component owner, MapDefinition map, Image mapImage, GameState2 world) {
		super(owner instanceof Window ? (Window) owner : SwingUtilities.getWindowAncestor(owner),
				Messages.get("title.MapOverview[i18n]: Map Overview"));
		JPanel content = new JPanel(new BorderLayout());
		content.setBackground(new Color(0x404040));
		content.add(new MapModePanel(map, mapImage, world), BorderLayout.CENTER);
		setContentPane(content);
		pack();
		setLocationRelativeTo(owner);
	}
}
