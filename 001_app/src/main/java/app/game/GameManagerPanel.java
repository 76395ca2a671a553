package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JComboBox;
import javax.swing.JLabel;

/**
 * Admin tab listing the games of the realm chosen in the dropdown; selecting a game opens its map
 * overview, deleting asks for confirmation first.
 */
public class GameManagerPanel extends BackdropPanel {

	private JLabel realmLabel;
	JComboBox realmDropdown;
	GameListPanel gameListPanel;

	public GameManagerPanel() {
		setLayout(new FormLayout("3px, pref, 5px, fill:1px:grow, 3px", "3px, pref, 2px, fill:1px:grow, 3px"));

		realmLabel = new JLabel(Messages.get("label.Realm[i18n]: Realm"));
		realmLabel.setFont(realmLabel.getFont().deriveFont(Font.BOLD, 12f));
		add(realmLabel, CC.xy(2, 2));
		realmDropdown = new JComboBox(Event.values());
		add(realmDropdown, CC.xy(4, 2));

		gameListPanel = new GameListPanel((Event) realmDropdown.getSelectedItem(), TourneyScope.COMPLETE, true);
		gameListPanel.addListener(new GameListListener(this));
		add(gameListPanel, CC.xyw(2, 4, 3));

		realmDropdown.addActionListener(e -> {
			gameListPanel.setRealm((Event) realmDropdown.getSelectedItem());
			gameListPanel.refresh();
		});
	}

	/** Loads the game in the background and opens its map overview. */
	static void openPage(GameManagerPanel panel, EntryRecord page) {
		new RealmDetailsWorker(panel, panel, page).start();
	}

	@Override
	public void setColoring(Color color) {
		super.setColoring(color);
		realmLabel.setForeground(color);
	}
}
