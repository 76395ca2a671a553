/*
 * Builds a tower-menu screen with a back button and two tower buttons, one for map download and
 * one for the map editor. The content area holds a single MapListPanel that fills it. Each button
 * pairs a translated label and info text with a listener bound to this panel and the screen.
 */
package app.game;

import com.fentador.desktop.TowerMenuPanel;
import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import javax.swing.JPanel;

public class MapManagementPanel extends TowerMenuPanel {

	public MapManagementPanel(final ZoneScreen screen) {
		super(screen, Messages.get("title.MapManagement[i18n]: Map Management"));

		// create our back button
		createBackButton();

		// prepare all tower buttons
		addTowerButton(Messages.get("action.MapDownload[i18n]: Map Download"),
				new RefreshListener(this, screen),
				Messages.get("text.MapDownloadInfo[i18n]: Download new and updated maps from our server."));
		
		addTowerButton(Messages.get("action.MapEditor[i18n]: Map Editor"),
				new ForwardActionListener(this, screen),
				Messages.get("text.MapEditorInfo[i18n]: Open the map editor to design, test and upload new maps."));
		
    // set content
    JPanel panel = getContentPanel();
    // A single growing cell with zero-width margins, so the map list fills the content panel.
    FormLayout layout = new FormLayout(
        // columns
        "0px, fill:1px:grow, 0px",
        // rows
        "0px, fill:1px:grow, 0px");

    panel.setLayout(layout);
    
    // panel for selection of maps...
    panel.add(new MapListPanel(false), CC.xy(2, 2));
	}
}
