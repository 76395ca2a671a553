/*
 * Loads what a game's detail view needs and then fills the owner frame's widgets with it. compute
 * gathers the game state, status flags, clan list, scores and an image cache into a five-element
 * array, or returns the caught exception; as a side effect it stores the map id, archive and map
 * on ownerPanel. onFinished reads the result, hides the spinner, and either shows the error label
 * or fills the map preview, title card, description, options and standings, setting
 * ownerPanel.init only on that success path.
 */
package app.game;

import java.awt.Component;
import java.awt.Dimension;
import java.io.File;
import java.util.logging.Level;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

class GameLoadTask extends BackgroundTask {
	
	final PlayScreen session;
	final com.fentador.desktop.view.look.SpinnerIndicator loadingIndicator;
	final JLabel errorLabel;
	final JPanel contentPanel;
	final JTextArea descriptionArea;
	final JTabbedPane tabbedPane;
	final TitledFrame ownerPanel;
	
	GameLoadTask(TitledFrame owner, PlayScreen session, com.fentador.desktop.view.look.SpinnerIndicator loadingIndicator, JLabel errorLabel,
			JPanel contentPanel, JTextArea descriptionArea, JTabbedPane tabbedPane) {
		
		super();
		this.ownerPanel = owner;
		this.session = session;
		this.loadingIndicator = loadingIndicator;
		this.errorLabel = errorLabel;
		this.contentPanel = contentPanel;
		this.descriptionArea = descriptionArea;
		this.tabbedPane = tabbedPane;
		
	}

	@Override
	public Object compute() {
		try {
			// load additional data
			Universe gameSession = App.getGame();
			AbstractAccessor gameControl = gameSession.getRealm(session.getRealm().getId());
			EntryRecord settings = session.getSettings();
			// The handler for the session's settings is cast to GameHost and its loaded state to
			// GameState2; an object of another type throws ClassCastException, which the catch
			// turns into the error result.
			GameState2 gameState = (GameState2) ((GameHost) gameControl.createHandler(settings)).load();
			BitFlags gameStatus = gameControl.findRecord(settings, gameControl.getKey());
			AccountKey gameList = gameState.getEntityList().getAccountKey();
			
			ItemList3 clanList = gameSession.getClanControl().openStream(gameList);
			
			Scores scores = gameSession.getScoreControl(1L).getRatings(gameList);
			
			// retrieve map
			AssetStore designControl = App.getDesignControl(1L);
			
			// These ownerPanel fields are written here rather than returned, and onFinished reads
			// the map and archive back from ownerPanel.
			this.ownerPanel.mapId = gameState.getMap();
			File map = designControl.dataFile(this.ownerPanel.mapId);
			this.ownerPanel.mapFile = new MapArchive(map);
			this.ownerPanel.map = this.ownerPanel.mapFile.getMap();
			
			ImageCache imageCache = new ImageCache(this.ownerPanel.mapFile, gameState.getEntityList());
			
			// The element order is fixed at 0 state, 1 status, 2 clan list, 3 scores and 4 image
			// cache, and onFinished casts by these indexes.
			return new Object[] {gameState, gameStatus, clanList, scores, imageCache};
			
		} catch (Exception e) {
			// Only the message is logged, without the stack trace.
			TitledFrame.log.log(Level.WARNING, "Cannot retrieve account data: " + (e != null ? e.getMessage() : "null"));
			// Returning the exception instead of throwing it lets onFinished detect failure with
			// instanceof.
			return e;
		}
	}
	
	@Override
	public void onFinished() {
		Object result = this.waitForResult();
		
		// remove spinning circle
		this.loadingIndicator.setVisible(false);
		
		if (result instanceof Exception) {
			// failed to retrieve account data
			errorLabel.setVisible(true);
			
		} else {
			contentPanel.setVisible(true);
			
			final EntryRecord settings = session.getSettings();
			final GameState2 gameState = (GameState2) ((Object[]) result)[0];
			BitFlags status = (BitFlags) ((Object[]) result)[1];
			ItemList3 clanList = (ItemList3) ((Object[]) result)[2];
			final Scores scores = (Scores) ((Object[]) result)[3];
			final ImageCache imageCache = (ImageCache) ((Object[]) result)[4];
			
			// map
			ownerPanel.chartPanel.setMap(ownerPanel.map);
			ownerPanel.chartPanel.setImage(com.elvovex.lib.base.gui.swing.image.ImageFactory.createImage2(ownerPanel.mapFile.getPreview()));
			int[] mapSize = ownerPanel.mapFile.getMapImageSize();
			// Index 0 of the size array is used as the width and index 1 as the height.
			ownerPanel.chartPanel.setMapSize(new Dimension(mapSize[0], mapSize[1]));
			ownerPanel.chartPanel.setGameState(gameState);
			ownerPanel.viewMapButton.setEnabled(true);
			
			// title card
			ownerPanel.mapField.setText("\u25ce " + gameState.getSetup().getMap() + ": ");
			ownerPanel.scenarioField.setText(gameState.getSetup().getScenario());
			ownerPanel.goalField.setText(gameState.getGoal().getName());
			ownerPanel.ownerField.setAccount(settings.getOwner());
			TimeFilter stars = gameState.getSetup().getTurnConstraint();
			// The translated fast-turns note is appended in parentheses only when the setup
			// updates early.
			ownerPanel.durationField.setText(DurationFormat.format(stars.getDuration())
					+ (gameState.getSetup().isUpdateEarly() ? " (" + Messages.translate("label.FastTurns[i18n]: Fast Turns") + ")" : ""));
			String desc = gameState.getSetup().getDescription();
			// A null or empty description shows the translated N/A text instead.
			descriptionArea.setText((desc != null && !desc.equals("")) ? desc : Messages.translate("label.NA[i18n]: N/A"));
			ownerPanel.optionArea.setText(GameRules.describeOptions(gameState));
			
			// player standing list
			ownerPanel.standingListPanel.setFlagResource(imageCache);
			ownerPanel.standingListPanel.populate(gameState, clanList, scores, true);
			ownerPanel.updateStatus(settings, status);
	
			// select the second tab for a new game with turns of at most an hour
			if (gameState.getTurn() == 0 && gameState.getSetup().getTurnConstraint().getDuration() <=  3600) {
				tabbedPane.setSelectedIndex(1);
			}
			
			// refresh display
			Component parent = ownerPanel.getParent();
			if (parent != null) {
				parent.validate();
				parent.repaint();
			}
			
			// okay, finished
			ownerPanel.init = true;
		}
	}
}
