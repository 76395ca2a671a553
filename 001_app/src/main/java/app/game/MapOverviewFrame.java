package app.game;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Rectangle;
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
		MapModePanel panel = new MapModePanel(map, mapImage, world);
		// the map row has no size of its own: room for the toolbar and the whole map
		panel.setPreferredSize(new Dimension(Math.max(panel.getComponent(0).getPreferredSize().width, mapImage.getWidth(null)),
				panel.getPreferredSize().height + mapImage.getHeight(null)));
		content.add(panel, BorderLayout.CENTER);
		setContentPane(content);
		pack();
		// a map larger than the screen is shown shrunk
		Rectangle screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
		setSize(Math.min(getWidth(), screen.width), Math.min(getHeight(), screen.height));
		setLocationRelativeTo(owner);
	}
}
