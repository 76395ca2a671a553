/*
 * Loads the details of one game for the join panel and then fills in that panel's widgets. compute
 * fetches the game state, the accounts, the ratings and the map archive and packs them into a
 * four-element array, or returns the exception on failure. onFinished then reads that result and
 * shows either the error label or the content panel. compute also stores mapId, mapFile and map on
 * the view, and onFinished reads them back, so it depends on a successful compute having run
 * first.
 */
package app.game;

import java.awt.Component;
import java.awt.Dimension;
import java.io.File;
import java.util.ArrayList;
import java.util.logging.Level;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import com.fentador.desktop.view.look.SpinnerIndicator;
import com.elvovex.lib.base.gui.swing.image.ImageFactory;

class GameInfoLoader extends BackgroundTask {
	
	final JoinGamePanel view;
	final GameContext2 session;
	
	final SpinnerIndicator loadingPanel;
	final JLabel errorLabel;
	final JPanel contentPanel;
	final JTextArea descriptionArea;
	
	GameInfoLoader(JoinGamePanel view, GameContext2 session, SpinnerIndicator loadingPanel, JLabel errorLabel, JPanel contentPanel, JTextArea descriptionArea) { super();
		this.view = view;
		this.session = session;
			
		this.loadingPanel = loadingPanel;
		this.errorLabel = errorLabel;
		this.contentPanel = contentPanel;
		this.descriptionArea = descriptionArea;
	}

	@Override
	public Object compute() {
		try {
			// get entries
			Universe rs = App.getGame();
			// The realm is looked up by the session's realm id, and a handler is created for the
			// session's game to load its state.
			GameMessenger sess = (GameMessenger) rs.getRealm(session.getRealm().getId());
			GameHost geoSession = (GameHost) sess.createHandler(session.getGame());
			GameState2 data = (GameState2) geoSession.load();
			
			// build account list and get it
			AccountKey pKeys = data.getEntityList().getPlayerIds();
			ItemList3 accounts = rs.getClanControl().openStream(pKeys);
			
			// get standings
			Scores standings = rs.getScoreControl(1L).getRatings(pKeys);
			
			// grab the map file
			AssetStore assets = App.getAssetStore(1L);
			
			// These view fields are written here rather than returned, and onFinished reads
			// view.map and view.mapFile directly.
			view.mapId = data.getMap();
			File mapFile = assets.dataFile(view.mapId);
			view.mapFile = new MapArchive(mapFile);
			view.map = view.mapFile.getMap();
			ImageCache accountImages = new ImageCache(view.mapFile, data.getEntityList());
			
			// return
			return new Object[] {data, accounts, standings, accountImages};
		} catch (Exception e) {
			JoinGamePanel.logger.log(Level.WARNING, "Cannot retrieve account data: "+(e != null ? e.getMessage() : "null"));
			// The exception is returned rather than thrown, so onFinished can detect failure with
			// an instanceof check.
			return e;
		}
	}
	
	@Override
	public void onFinished() {
		// display the stuff (or bail out)
		Object result = waitForResult();
		
		// anyway, we are done loading
		loadingPanel.setVisible(false);
		// The spinner is hidden on both paths; only one of the error label and the content panel
		// is made visible.
		if (result instanceof Exception) {
			// failed to load
			errorLabel.setVisible(true);
		} else {
			// successful
			contentPanel.setVisible(true);
			EntryRecord entry = session.getGame();
			GameState2 data = (GameState2) ((Object[]) result)[0];
			ItemList3 accounts = (ItemList3) ((Object[]) result)[1]; 
			Scores standings = (Scores) ((Object[]) result)[2];
			ImageCache accountImages = (ImageCache) ((Object[]) result)[3]; 
			
			// preview of the map
			view.chartPanel.setMap(view.map);
			view.chartPanel.setPreview(ImageFactory.createImage2(view.mapFile.getPreview()));
			int[] imageSize = view.mapFile.getMapImageSize();
			view.chartPanel.setImageSize(new Dimension(imageSize[0], imageSize[1]));
			view.chartPanel.setGameState(data);
			view.viewMapButton.setEnabled(true);
			
			// build information
			view.mapField.setText("◎ "+data.getSetup().getMap()+": ");
			view.scenarioField.setText(data.getSetup().getScenario());
			view.goalField.setText(data.getGoal().getDescription());
			view.ownerField.setAccount(entry.getOwner());
			TimeFilter duration = data.getSetup().getTurnConstraint();
			view.durationField.setText(DurationFormat.format(duration.getDuration())+(data.getSetup().isUpdateEarly() ? " ("+Messages.get("label.FastTurns[i18n]: Fast Turns")+")" : ""));
			String desc = data.getSetup().getDescription();
			descriptionArea.setText(desc != null && !desc.equals("") ? desc : Messages.get("label.NA[i18n]: N/A"));
			view.optionArea.setText(GameRules.describeOptions(data));
			
			// put entity list in 
			view.standingListPanel.setFlagResource(accountImages);
			view.standingListPanel.populate(data, accounts, standings, true);
			
			// update player dropdown
			SlotList entities = data.getEntityList();
			view.entityIndexMapping = new ArrayList<Integer>();
			// Only slots with no account that are still alive are offered. For example, with free
			// slots 1 and 3, the mapping is [1, 3], and dropdown index 1 means slot 3.
			for (int i = 0; i < entities.size(); i++) {
				Player entity = (Player) entities.get(i);
				if (entity.getAccount() == null && entity.isAlive()) {
					view.entityIndexMapping.add(i);
					view.entityDropdown.addItem(entity.getName());
				}
			}
		
			// update team drop down
			if (data.getSetup().isTeamPlay()) {
				EntityList teams = data.getTeamList();
				// how many entities to a team? 
				int maxEntitiesToTeam = (entities.size() - 1) / teams.size() + 1;
				view.teamIndexMapping = new ArrayList<Integer>();
				for (int i = 0; i < teams.size(); i++) {
					Team team = (Team) teams.get(i);
					if (data.entitiesOfType(team).size() < maxEntitiesToTeam) {
						view.teamIndexMapping.add(i);
						view.teamDropdown.addItem(team.getName());
					}
				}
				view.teamDropdown.setVisible(true);
			} else {
				// Without team play, one hidden empty item maps to -1, so the team index is still
				// defined when read.
				view.teamIndexMapping = new ArrayList<Integer>();
				view.teamIndexMapping.add(-1);
				view.teamDropdown.addItem("");
				view.teamDropdown.setVisible(false);
			}
			
			// show the password field if needed and delete if owner
			view.passwordField.setVisible(entry.isEnabled());
			// The delete button appears only when the game's owner equals the current user's id.
			view.deleteButton.setVisible(entry.getOwner().equals(App.getGame().getUserControl().getUserId()));
			
			// revalidate parent
			final Component parent = view.getParent();
			// The parent is validated and repainted so the newly shown widgets are laid out.
			if (parent != null) { 
				parent.validate();
				parent.repaint();
			}
		}
	}
	
}
