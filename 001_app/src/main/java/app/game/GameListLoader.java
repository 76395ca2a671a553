package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.util.logging.Level;

import javax.swing.JLabel;

/**
 * Loads all saved games, then rebuilds the saved-games list panel, replacing the busy indicator
 * with either the entries or a No Data message.
 */
class GameListLoader extends BackgroundTask {

	final SavedGamesPanel view;

	GameListLoader(SavedGamesPanel view) {
		this.view = view;
	}

	@Override
	public Object compute() {
		try {
			CommandList list = App.getGameManager().listGames(0, Long.MAX_VALUE);
			// The result is wrapped in an array so that onFinished can tell a result from a
			// returned exception with one instanceof check.
			return new Object[] {list };
		} catch (Exception e) {
			SavedGamesPanel.logger.log(Level.WARNING, "Cannot retrieve game list: " + (e != null ? e.getMessage() : "null"));
			return e;
		}
	}

	@Override
	public void onFinished() {
		Object result = this.waitForResult();
		view.busyPanel.setVisible(false);
		view.listPanel.removeAll();
		view.listPanel.setLayout(null);
		view.listPanel.setVisible(true);
		if (result instanceof Exception) {
			// failed: inform user
			JLabel message = new JLabel(Messages.get("error.NoData[i18n]: No Data"));
			message.setHorizontalAlignment(JLabel.CENTER);
			message.setVerticalAlignment(JLabel.CENTER);
			view.listPanel.add(message);
			// With a null layout, the error label has to be sized by hand to fill the panel.
			message.setSize(view.listPanel.getWidth(), view.listPanel.getHeight());
		} else {
			// layout
			CommandList list = (CommandList) ((Object[])result)[0];

			// populate panel
			String spec = "pref, ";
			// Builds one pref row per game, with 1px separator rows between them and 1px rows at
			// both ends. Three games give "1px, pref, 1px, pref, 1px, pref, 1px", and an empty
			// list still gets one empty pref row.
			for (int i=1; i<list.size(); i++) {
				spec +=  "1px, pref, ";
			}
			view.listPanel.setLayout(new FormLayout("1px, fill:1px:grow, 1px", "1px, " + spec + "1px"));
			for (int i=0; i<list.size(); i++) {
				// Games are added in reverse list order into rows 2, 4, 6 and so on, with the view
				// registered as each entry's listener.
				GameEntryPanel entryPanel = new GameEntryPanel((EntryRecord) list.get(list.size() - i - 1));
				entryPanel.addListener(view);
				view.listPanel.add(entryPanel, CC.xy(2, 2+i*2));
			}

			// repaint
			view.revalidate();
			view.repaint();
		}
	}

}
