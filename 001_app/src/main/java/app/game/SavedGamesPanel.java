/*
 * Shows the list of saved and local games, with a busy spinner while the list loads. loadGames
 * hides the list, shows the spinner and starts a GameListLoader that receives this panel.
 * Selecting a game forwards it to every registered SelectionHandler3, while deleting first asks
 * for confirmation and hands the game to a ConfirmActionListener.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

import com.fentador.desktop.view.look.ErrorDialog;
import com.fentador.desktop.view.look.SpinnerIndicator;

/**
 * List of saved/local games.
 */
public class SavedGamesPanel extends JPanel implements OrderHandler {

	static Logger logger = Logger.getLogger("com.fentador.desktop");

	/**
	 * Holds the SelectionHandler3 objects added through addListener, notified in order of
	 * registration.
	 */
	private List listeners = new ArrayList();

	JPanel listPanel;
	JPanel busyPanel;

	public SavedGamesPanel() {
		setOpaque(false);
		setLayout(new FormLayout("0px, fill:1px:grow, 0px", "5px, pref, 2px, fill:1px:grow, 0px"));

		// header
		JPanel headerPanel = new JPanel();
		headerPanel.setOpaque(false);
		headerPanel.setLayout(new FormLayout("0px, pref, fill:1px:grow, pref, 0px", "0px, pref, 0px"));
		add(headerPanel, CC.xy(2, 2));

		// title label
		JLabel titleLabel = new JLabel(Messages.translate("label.SavedGames[i18n]: Saved/Local Games"));
		titleLabel.setFont(titleLabel.getFont().deriveFont(14f));
		headerPanel.add(titleLabel, CC.xy(2, 2));

		// list panel
		listPanel = new JPanel();
		listPanel.setOpaque(false);

		// tab host
		JScrollPane tabHost = new JScrollPane(listPanel);
		tabHost.setOpaque(false);
		tabHost.setBackground(new Color(0x60ffffff, true));
		tabHost.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		add(tabHost, CC.xy(2, 4));

		busyPanel = new SpinnerIndicator();
		busyPanel.setBorder(new RoundedBorder(new Color(0xb0ffffff, true), 3, false));
		// Placed in the same cell as the scroll pane, so only one of the two should be visible at
		// a time; loadGames switches them.
		add(busyPanel, CC.xy(2, 4));

		// load list
		loadGames();
	}

	@Override
	public void handle(EntryRecord game, SelectDeleteMode mode) {
		if (mode == SelectDeleteMode.SELECT) {
			for (int i = 0; i < listeners.size(); i++) {
				((SelectionHandler3) listeners.get(i)).handle(game);
			}
		} else if (mode == SelectDeleteMode.DELETE) {
			ErrorDialog.confirm(
				this,
				Messages.translate("title.DeleteGame[i18n]: Delete the Game?"),
				Messages.translate("text.DeleteGame[i18n]: Do you really want delete the game? This action cannot be undone."),
				new ConfirmActionListener(this, game)
			);
		}
	}

	/**
	 * Being final, the call from the constructor cannot reach a subclass override; the constructor
	 * calls it last, after listPanel and busyPanel exist, since it uses both.
	 */
	final void loadGames() {
		listPanel.setVisible(false);
		busyPanel.setVisible(true);

		GameListLoader task = new GameListLoader(this);
		task.start();
	}

	public void addListener(SelectionHandler3 listener) {
		listeners.add(listener);
	}
}
