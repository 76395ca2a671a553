package app.game;

import com.fentador.desktop.TowerMenuPanel;
import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import javax.swing.JPanel;

/**
 * Map download: the list of maps on the server, to install or update.
 */
public class ContentPanel extends TowerMenuPanel {

	public ContentPanel(StartupActivity screen) {
		super(screen, Messages.get("action.MapDownload[i18n]: Map Download"));
		createBackButton();
		JPanel panel = getContentPanel();
		panel.setLayout(new FormLayout("0px, fill:1px:grow, 0px", "0px, fill:1px:grow, 0px"));
		panel.add(new MapListPanel(true), CC.xy(2, 2));
	}
}
