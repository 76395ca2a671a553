/*
 * Builds a new game from the dialog's choices when the create button is clicked. It exports the
 * selected scenario of the help text's map, names the game, and sets its victory rule, setup
 * options and AI levels. It then registers and opens the game through the game manager, counts it
 * in the statistics and shows it on screen. In lite mode only an upgrade dialog appears. Any
 * exception on the way is logged and shown as a translated error dialog, and no later step runs.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Level;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;

import com.fentador.desktop.view.look.ErrorDialog;

class CreateGameActionListener implements ActionListener {

	final HelpText helpText; 
	final GoalList goals;
	final JComboBox victoryRuleBox;
	final JCheckBox optionBox1;
	final JCheckBox optionBox2;
	final JCheckBox optionBox3;
	final JCheckBox optionBox4;
	final JCheckBox optionBox5;
	final JCheckBox optionBox6;
	final JCheckBox optionBox7;
	final JCheckBox optionBox8;
	final JCheckBox optionBox9;
	final JComboBox difficultyBox;
	final DesktopScreen screen;
	
	CreateGameActionListener(HelpText helpText, GoalList goals, JComboBox victoryRuleBox,
			JCheckBox optionBox1, JCheckBox optionBox2, JCheckBox optionBox3, JCheckBox optionBox4,
			JCheckBox optionBox5, JCheckBox optionBox6, JCheckBox optionBox7, JCheckBox optionBox8,
			JCheckBox optionBox9, JComboBox difficultyBox, DesktopScreen screen) {
		this.helpText = helpText;
		this.goals = goals;
		this.victoryRuleBox = victoryRuleBox;
		this.optionBox1 = optionBox1;
		this.optionBox2 = optionBox2;
		this.optionBox3 = optionBox3;
		this.optionBox4 = optionBox4;
		this.optionBox5 = optionBox5;
		this.optionBox6 = optionBox6;
		this.optionBox7 = optionBox7;
		this.optionBox8 = optionBox8;
		this.optionBox9 = optionBox9;
		this.difficultyBox = difficultyBox;
		this.screen = screen;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (App.isLiteMode()) {
			// we are in the LITE mode
			ErrorDialog.show(helpText, Messages.translate("title.UpgradeRequired[i18n]: Please Upgrade!"), 
					Messages.translate("text.UpgradeRequired[i18n]: "+
							"This feature is not available in the LITE version of the game. Please upgrade for full "+
							"game-play options.<br><br>"+
							"Go back to the dashboard screen for upgrade instructions."));
		} else {
			// the full dashboard
			try {
				// create a new game for the local user and this scenario
				GameState2 state = helpText.map.exportScenario(
						helpText.mapId, (ScenarioData) helpText.map.getScenarioList().get(helpText.scenarioDropdown.getSelectedIndex()));
				// The name is the map name plus the current time to the second, and later serves
				// as the key for finding the game again, so two games made from one map in the
				// same second get equal names.
				state.setName(helpText.map.getName()+" ("+new Clock().format("MMM d, yyyy HH:mm:ss")+")");
				// The goal is picked by the victory box's selected index, so the box entries must
				// be in the same order as the goals list.
				state.setGoal((VictoryRule) goals.get(victoryRuleBox.getSelectedIndex()));
				
				// set configuration
				state.getSetup().setRandomPlacement(optionBox1.isSelected());
				state.getSetup().setRandomFill(optionBox2.isSelected());
				state.getSetup().setSeeAll(optionBox3.isSelected());
				state.getSetup().setNoManagement(optionBox4.isSelected());
				state.getSetup().setNoDiplomacy(optionBox5.isSelected());
				// No Messaging has no checkbox and keeps its current value, so from here on box n
				// sets the option after it.
				state.getSetup().setNoMessaging(state.getSetup().isNoMessaging());
				state.getSetup().setDeclareWar(optionBox6.isSelected());
				state.getSetup().setTransactions(optionBox7.isSelected());
				state.getSetup().setNoExtendedActions(!optionBox8.isSelected());  // inverted!
				state.getSetup().setNoLegacy(!optionBox9.isSelected());  // inverted!
				
				// set AI player level
				Player player = (Player) state.getEntityList().get(helpText.entityDropdown.getSelectedIndex());
				Difficulty difficulty = null;
				int difficultyIndex = difficultyBox.getSelectedIndex();
				// An index at or past the number of Difficulty constants leaves difficulty null,
				// which is passed on to assignAiLevels unchanged.
				if (difficultyIndex < Difficulty.values().length) {
					difficulty = Difficulty.values()[difficultyIndex];
				}
				AiPlayer.assignAiLevels(state, player, difficulty);
				
				// set up the game
				MapChannel map = App.getGameManager();
				// The game is created, looked up again by the same name and opened, and the
				// returned host is reset before it is shown.
				map.createGame(state.getName(), state);
				GameHost host = map.open(map.findGame(state.getName()));
				host.reset();
				
				// count the game for the statistics
				GameStats.setGamesStarted(GameStats.getGamesStarted() + 1);
				GameStats.save();
				
				// show screen
				screen.showScreen(host);
			} catch (Exception ex) {
				HelpText.log.log(Level.SEVERE, "Error creating game.", ex);
				ErrorDialog.show(helpText, Messages.translate(ex.getMessage()));
			}
		}
	}

}
