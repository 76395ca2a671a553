/*
 * Builds the Swing form for setting up a new game and turns its choices into a game object. The
 * form covers the map and scenario (optionally limited to an event's maps), the description,
 * option check boxes, victory goal, turn duration, maximum turns, teams and privacy. The
 * constructor loads the asset list, lays out nested FormLayout panels and calls updateMap.
 * updateMap loads the selected map archive, fills the scenario dropdown and chart, then calls
 * updateScenario to refresh the description and team choices. mapId, mapFile and map are set by
 * updateMap and read later, so updateMap must succeed before updateScenario or createGame run.
 * createGame copies every control's state into a GameState2 exported from the chosen scenario, and
 * getPassword returns null for public games.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;
import com.elvovex.lib.base.gui.swing.image.ImageFactory;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class NewGamePanel extends JPanel {
	
	//logging...
	private static Logger logger = Logger.getLogger("com.fentador.desktop");
	
	/**
	 * Profile entries in the same order as the mapDropdown items, so a dropdown index is also an
	 * index into this list.
	 */
	private ObjectList2 assets;
	/**
	 * Id of the currently selected asset, set by updateMap and passed to exportScenario in
	 * createGame.
	 */
	private long mapId;
	private MapArchive mapFile;
	/**
	 * Map loaded from mapFile; updateScenario and createGame look up scenarios in it by dropdown
	 * index.
	 */
	private MapDefinition map;
	
	private JComboBox mapDropdown, scenarioDropdown;
	private JCheckBox randomPlacementCheckBox, randomFillCheckBox, godModeCheckBox, 
		transactionsCheckBox, legacyCheckBox, ratedCheckBox, noEmpireManagementCheckBox, noDiplomacyCheckBox, 
		declareWarCheckBox, extendedActionsCheckBox;
	private JComboBox goalDropdown;
	private GoalList goals;
	private JComboBox durationDropdown;
	private JCheckBox updateEarlyCheckBox;
	private JComboBox maxTurnsDropdown;
	/**
	 * Item i stands for i + 2 teams; updateScenario fills it and createGame reads it.
	 */
	JComboBox teamDropdown;
	JCheckBox teamCheckBox;
	private MapPanel chartPanel;
	private JTextArea descriptionArea;
	JTextField passwordField;
	JCheckBox publicCheckBox;

	
	public NewGamePanel(final Event event) {
		super();
		setOpaque(false);
		// One growing column and eight preferred-height rows with 2px gaps; the sub-panels occupy
		// rows 2, 4, and so on up to 16.
		setLayout(new FormLayout("0px, fill:1px:grow, 0px", "0px, pref, 2px, pref, 2px, pref, 2px, pref, 2px, pref, 2px, pref, 2px, pref, 2px, pref, 0px"));
		
		AssetStore session = App.getMap(1L);
		try {
			// Loads info for every asset id the store lists, before any event filtering.
			assets = session.loadInfos(session.listAssetIds());
			
			// event configuration...
			long[] maps = event.getMapIds();
			// A null id array means the event puts no limit on maps, so every asset stays.
			if (maps != null) {
				// filter out non-event maps...
				int index = 0;
				// index advances only when an asset is kept, because remove shifts later entries
				// down. With ids [5, 7, 9] and maps [7]: 5 is removed giving [7, 9], 7 is kept at
				// index 0, then 9 is removed, leaving [7].
				while (index < assets.size()) {
					Profile asset = (Profile) assets.get(index);
					long mapId = asset.getId();
					boolean eventAsset = false;
					for (int i = 0; i < maps.length; i++) {
						if (mapId == maps[i]) {
							eventAsset = true;
						}
					}
					
					if (eventAsset) {
						index++;
					} else {
						assets.remove(index);
					}
				}
			}
		} catch (IOException ex) {
			logger.log(Level.SEVERE, "Error loading map list.", ex);
			// With an empty list the dropdown has no selection, so updateMap returns at once and
			// the scenario-dependent state stays unset.
			assets = new ObjectList2();
		}
		
		final JPanel mapPanel = new JPanel();
		mapPanel.setOpaque(false);
		mapPanel.setLayout(new FormLayout("0px, 20px, 0px, fill:1px:grow, 10px, fill:1px:grow, 20px", "0px, pref, 0px, pref, 2px, pref, 0px, 50px, 0px"));
		add(mapPanel, CC.xy(2, 2));
		
		JLabel mapLabel = new JLabel(Messages.translate("label.MapAndScenario[i18n]: Map & Scenario"));
		mapLabel.setFont(mapLabel.getFont().deriveFont(Font.BOLD));
		mapPanel.add(mapLabel, CC.xyw(2, 2, 3));
		
		// The items are the asset objects themselves, so the combo box shows their toString text.
		mapDropdown = new JComboBox(assets.toArray());
		// The listener gets this panel so a new selection can trigger a reload of the map.
		mapDropdown.addItemListener(new SelectionListener6(this));
		mapPanel.add(mapDropdown, CC.xy(4, 4));
		
		scenarioDropdown = new JComboBox();
		scenarioDropdown.addItemListener(new ScenarioSelectListener(this));
		mapPanel.add(scenarioDropdown, CC.xy(4, 6));
		
		// map panel...
		chartPanel = new MapPanel();
		chartPanel.setMode(ChartMode.SCENARIO);
		// ARGB colour with alpha 0x1F, giving a faint translucent white border.
		chartPanel.setBorder(new RoundedBorder(new Color(0x1FFFFFFF, true), 3, true));
		chartPanel.setHorizontalAlignment(SwingConstants.LEFT);
		chartPanel.setVerticalAlignment(SwingConstants.TOP);
		// The chart spans rows 4 to 8, beside both dropdowns and the 50px spacer below them.
		mapPanel.add(chartPanel, CC.xywh(6, 4, 1, 5));
		
		final JPanel descriptionPanel = new JPanel();
		descriptionPanel.setOpaque(false);
		descriptionPanel.setLayout(new FormLayout("0px, 20px, 0px, fill:1px:grow, 20px", "0px, pref, 0px, fill:70px, 0px"));
		add(descriptionPanel, CC.xy(2, 4));
		
		JLabel descriptionLabel = new JLabel(Messages.translate("label.GameDescription[i18n]: Game Description"));
		descriptionLabel.setFont(descriptionLabel.getFont().deriveFont(Font.BOLD));
		descriptionPanel.add(descriptionLabel, CC.xyw(2, 2, 3));
		
		descriptionArea = new JTextArea();
		descriptionArea.setFont(new Font("SansSerif", Font.PLAIN, 11));
		descriptionArea.setWrapStyleWord(true);
		descriptionArea.setLineWrap(true);

		JScrollPane scrollPane = new JScrollPane(descriptionArea);
		// Line wrapping handles width, so the horizontal bar is never shown.
		scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		descriptionPanel.add(scrollPane, CC.xy(4, 4));
		
		final JPanel optionsPanel = new JPanel();
		optionsPanel.setOpaque(false);
		optionsPanel.setLayout(new FormLayout("0px, 20px, 0px, fill:1px:grow, 10px, fill:1px:grow, 0px", "0px, pref, 0px, pref, 0px, pref, 0px, pref, 0px, pref, 0px, pref, 0px"));
		add(optionsPanel, CC.xy(2, 6));
		
		JLabel optionsLabel = new JLabel(Messages.translate("label.GameOptions[i18n]: Game Options"));
		optionsLabel.setFont(optionsPanel.getFont().deriveFont(Font.BOLD));
		optionsPanel.add(optionsLabel, CC.xyw(2, 2, 5));
		
		// first column...
		
		randomPlacementCheckBox = new JCheckBox(Messages.translate("label.RandomPlacement[i18n]: Random Placement"));
		optionsPanel.add(randomPlacementCheckBox, CC.xy(4, 4));
				
		randomFillCheckBox = new JCheckBox(Messages.translate("label.RandomFill[i18n]: Random Fill"));
		optionsPanel.add(randomFillCheckBox, CC.xy(4, 6));
		
		godModeCheckBox = new JCheckBox(Messages.translate("label.GodModeSeeEverything[i18n]: God Mode | See Everything"));
		optionsPanel.add(godModeCheckBox, CC.xy(4, 8));
		
		transactionsCheckBox = new JCheckBox(Messages.translate("label.Transactions[i18n]: Transactions"));
		optionsPanel.add(transactionsCheckBox, CC.xy(4, 10));
		// Transactions default to on.
		transactionsCheckBox.setSelected(true);
		
		legacyCheckBox = new JCheckBox(Messages.translate("label.LegacyOptions[i18n]: Legacy Options"));
		// The box is always created because createGame reads it, but it is only shown for events
		// with legacy options. When hidden it stays unselected, so setLegacyDisabled receives
		// true.
		if (event.hasLegacyOptions()) optionsPanel.add(legacyCheckBox, CC.xy(4, 12));
		
		// second column...
		
		ratedCheckBox = new JCheckBox(Messages.translate("label.Rated[i18n]: Rated"));
		optionsPanel.add(ratedCheckBox, CC.xy(6, 4));
		// Rated defaults to on.
		ratedCheckBox.setSelected(true);
		
		noEmpireManagementCheckBox = new JCheckBox(Messages.translate("label.NoEmpireManagement[i18n]: No Empire Management"));
		optionsPanel.add(noEmpireManagementCheckBox, CC.xy(6, 6));
		
		noDiplomacyCheckBox = new JCheckBox(Messages.translate("label.NoDiplomacy[i18n]: No Diplomacy"));
		optionsPanel.add(noDiplomacyCheckBox, CC.xy(6, 8));
		
		declareWarCheckBox = new JCheckBox(Messages.translate("label.DeclareWar[i18n]: Declare War"));
		optionsPanel.add(declareWarCheckBox, CC.xy(6, 10));
		
		extendedActionsCheckBox = new JCheckBox(Messages.translate("label.ExtendedActions[i18n]: Extended Actions"));
		optionsPanel.add(extendedActionsCheckBox, CC.xy(6, 12));

		final JPanel gamePanel = new JPanel();
		gamePanel.setOpaque(false);
		gamePanel.setLayout(new FormLayout("0px, 20px, 0px, fill:1px:grow, 10px, fill:1px:grow, 0px", "0px, pref, 0px, pref, 0px"));
		add(gamePanel, CC.xy(2, 8));
		
		JLabel gameLabel = new JLabel(Messages.translate("label.GameType[i18n]: Game Type"));
		gameLabel.setFont(gameLabel.getFont().deriveFont(Font.BOLD));
		gamePanel.add(gameLabel, CC.xyw(2, 2, 3));
		
		goalDropdown = new JComboBox();
		goals = GoalList.createDefaults();
		// An exact class match picks the default, so subclasses of StandardScoring don't count. If
		// several match, the last wins; if none match, index 0 stays.
		int forcedIndex = 0;
		for (int i = 0; i < goals.size(); i++) {
			VictoryRule goal = (VictoryRule) goals.get(i);
			goalDropdown.addItem(goal.getName());
			
			// default: standard scoring...
			if (goal.getClass().equals(StandardScoring.class)) {
				forcedIndex = i;
			}
		}
		gamePanel.add(goalDropdown, CC.xy(4, 4));
		// The dropdown index equals the index into goals, which createGame relies on.
		goalDropdown.setSelectedIndex(forcedIndex);
		
		final JPanel durationPanel = new JPanel();
		durationPanel.setOpaque(false);
		durationPanel.setLayout(new FormLayout("0px, 20px, 0px, fill:1px:grow, 10px, fill:1px:grow, 0px", "0px, pref, 0px, pref, 0px"));
		add(durationPanel, CC.xy(2, 10));
		
		JLabel durationLabel = new JLabel(Messages.translate("label.TurnDuration[i18n]: Turn Duration"));
		durationLabel.setFont(durationLabel.getFont().deriveFont(Font.BOLD));
		durationPanel.add(durationLabel, CC.xyw(2, 2, 3));
		
		durationDropdown = new JComboBox();
		forcedIndex = 0;
		for (int i = 0; i < TimeFilter.durations.length; i++) {
			int duration = TimeFilter.durations[i];
			durationDropdown.addItem(DurationFormat.format(duration));
			
			// 1*24*60*60 is 86400, one day in seconds; the entry with that value becomes the
			// default.
			if (duration == 1*24*60*60) {
				forcedIndex = i;
			}
		}
		durationPanel.add(durationDropdown, CC.xy(4, 4));
		// Dropdown positions match TimeFilter.durations positions, so createGame can look up the
		// duration by index.
		durationDropdown.setSelectedIndex(forcedIndex);
		
		updateEarlyCheckBox = new JCheckBox(Messages.translate("label.FastTurns[i18n]: Fast Turns"));
		durationPanel.add(updateEarlyCheckBox, CC.xy(6, 4));

		final JPanel durationMaxPanel = new JPanel();
		durationMaxPanel.setOpaque(false);
		durationMaxPanel.setLayout(new FormLayout("0px, 20px, 0px, fill:1px:grow, 10px, fill:1px:grow, 0px", "0px, pref, 0px, pref, 0px"));
		add(durationMaxPanel, CC.xy(2, 12));
		
		JLabel durationMaxLabel = new JLabel(Messages.translate("label.MaximumTurns[i18n]: Maximum Turns"));
		durationMaxLabel.setFont(durationMaxLabel.getFont().deriveFont(Font.BOLD));
		durationMaxPanel.add(durationMaxLabel, CC.xyw(2, 2, 3));
		
		maxTurnsDropdown = new JComboBox();
		maxTurnsDropdown.addItem(Messages.translate("label.NA[i18n]: N/A"));
		// Index 0 is N/A and the rest are Integers 4 to 100, so index i > 0 holds i + 3.
		for (int i = 4; i <= 100; i++) maxTurnsDropdown.addItem(i);
		durationMaxPanel.add(maxTurnsDropdown, CC.xy(4, 4));

		final JPanel entityPanel = new JPanel();
		entityPanel.setOpaque(false);
		entityPanel.setLayout(new FormLayout("0px, 20px, 0px, fill:1px:grow, 10px, fill:1px:grow, 0px", "0px, pref, 0px, pref, 0px"));
		add(entityPanel, CC.xy(2, 14));
		
		JLabel entityLabel = new JLabel(Messages.translate("label.TeamPlay[i18n]: Team Play"));
		entityLabel.setFont(entityLabel.getFont().deriveFont(Font.BOLD));
		entityPanel.add(entityLabel, CC.xyw(2, 2, 3));
		
		teamCheckBox = new JCheckBox(Messages.translate("label.Teams[i18n]: Teams"));
		teamCheckBox.addItemListener(new TeamToggleListener(this));
		entityPanel.add(teamCheckBox, CC.xy(4, 4));
		
		teamDropdown = new JComboBox();
		entityPanel.add(teamDropdown, CC.xy(6, 4));
		// Starts hidden; the Teams check box carries a listener bound to this panel.
		teamDropdown.setVisible(false);
		
		final JPanel privacyPanel = new JPanel();
		privacyPanel.setOpaque(false);
		privacyPanel.setLayout(new FormLayout("0px, 20px, 0px, fill:1px:grow, 10px, fill:1px:grow, 0px", "0px, pref, 0px, pref, 0px"));
		add(privacyPanel, CC.xy(2, 16));
		
		JLabel privacyLabel = new JLabel(Messages.translate("label.Privacy[i18n]: Privacy"));
		privacyLabel.setFont(privacyLabel.getFont().deriveFont(Font.BOLD));
		privacyPanel.add(privacyLabel, CC.xyw(2, 2, 3));
		
		String text = Messages.translate("label.Password[i18n]: Password");
		// The field starts out holding the translated label as placeholder text, and the focus
		// listener receives the same string.
		passwordField = new JTextField(text);
		passwordField.addFocusListener(new PasswordFocusListener2(this, text));
		privacyPanel.add(passwordField, CC.xy(6, 4));
		
		publicCheckBox = new JCheckBox(Messages.translate("label.Public[i18n]: Public"));
		publicCheckBox.addItemListener(new PasswordVisibilityListener(this));
		privacyPanel.add(publicCheckBox, CC.xy(4, 4));
		// Selected after the listener is attached, so the change from unselected fires it once for
		// the starting state.
		publicCheckBox.setSelected(true);

		// load map from disk first time...
		updateMap();
	}
	
	/**
	 * Runs after construction and whenever the map selection changes. With no asset selected it does
	 * nothing; otherwise it expects a map with at least one scenario.
	 */
	final void updateMap() {
		AssetStore session = App.getMap(1L);
		// -1 means the dropdown is empty.
		if (mapDropdown.getSelectedIndex() < 0) return;
		// Works because mapDropdown was built from assets.toArray() in list order.
		mapId = ((Profile) assets.get(mapDropdown.getSelectedIndex())).getId();
		File file = session.dataFile(mapId);
		mapFile = new MapArchive(file);
		
		// load map from disk...
		map = mapFile.getMap();
		
		// load dropdown (scenarios)...
		scenarioDropdown.removeAllItems();
		ScenarioList scenarios = map.getScenarioList();
		for (int i = 0; i < scenarios.size(); i++) {
			ScenarioData scenario = scenarios.get(i);
			scenarioDropdown.addItem(scenario.getName());
		}
		
		chartPanel.setMap(map);
		// The preview stored in the archive is shown on the chart.
		chartPanel.setImage(ImageFactory.createImage2(mapFile.getPreview()));
		
		// set the cached image size...
		int[] imageSize = mapFile.getMapImageSize();
		// Element 0 is taken as the width and element 1 as the height.
		chartPanel.setImageSize(new Dimension(imageSize[0], imageSize[1]));
		
		// Adding to an empty combo box selects its first item, so this refresh reflects the first
		// scenario.
		updateScenario();
	}
	
	/**
	 * Reads the scenario chosen in scenarioDropdown from the map loaded by updateMap.
	 */
	final void updateScenario() {
		chartPanel.setScenario(scenarioDropdown.getSelectedIndex());
		ScenarioData scenario = map.getScenarioList().get(scenarioDropdown.getSelectedIndex());
		
		// update description...
		descriptionArea.setText(scenario.getDescription());

		// update team dropdown...
		teamDropdown.removeAllItems();
		// A scenario with n entity names offers 2 to n teams. With n = 4 the items are 2, 3 and 4
		// Teams, and index i means i + 2 teams.
		for (int teams = 2; teams <= scenario.getEntityNames().size(); teams++) {
			teamDropdown.addItem(teams + " " + Messages.translate("label.Teams[i18n]: Teams"));
		}
		teamDropdown.setSelectedIndex(0);
	}

	/**
	 * Uses the scenario currently selected in the dropdown, so updateMap must have loaded map and
	 * mapId.
	 */
	public GameState2 createGame() {
		// exports the selected scenario from the map archive and fills in the chosen options
		GameState2 game = map.exportScenario(mapId, map.getScenarioList().get(scenarioDropdown.getSelectedIndex()));

		// copy set options into the game...
		game.setGoal((VictoryRule) goals.get(goalDropdown.getSelectedIndex()));
		// N/A (index 0) maps to 0; otherwise the stored Integer is used, so index 1 gives 4.
		game.getGoal().setMaxTurn(maxTurnsDropdown.getSelectedIndex() == 0 ? 0 : (Integer)maxTurnsDropdown.getSelectedItem());
		game.getSetup().setDescription(descriptionArea.getText());
		game.getSetup().setRated(ratedCheckBox.isSelected());
		game.getSetup().setRandomPlacement(randomPlacementCheckBox.isSelected());
		game.getSetup().setRandomFill(randomFillCheckBox.isSelected());
		game.getSetup().setGodMode(godModeCheckBox.isSelected());
		game.getSetup().setNoEmpireManagement(noEmpireManagementCheckBox.isSelected());
		game.getSetup().setNoDiplomacy(noDiplomacyCheckBox.isSelected());
		game.getSetup().setDeclareWar(declareWarCheckBox.isSelected());
		game.getSetup().setTransactions(transactionsCheckBox.isSelected());
		// The check boxes mean enabled while the setup stores disabled flags, hence the negation
		// here and below.
		game.getSetup().setExtendedActionsDisabled(!extendedActionsCheckBox.isSelected());
		game.getSetup().setLegacyDisabled(!legacyCheckBox.isSelected());
		
		// Indexes durations at the same position the dropdown was filled from.
		int duration = TimeFilter.durations[durationDropdown.getSelectedIndex()];
		TimeFilter timeFilter = new TimeFilter();
		timeFilter.setDuration(duration);
		game.getSetup().setTimeFilter(timeFilter);
		game.getSetup().setUpdateEarly(updateEarlyCheckBox.isSelected());

		// team game?
		game.getSetup().setTeamGame(teamCheckBox.isSelected());
		if (game.getSetup().isTeamGame()) {
			// Index 1 means 3 teams. The list only grows: new teams named by
			// DurationFormat.teamName of the current size are added until it reaches 3, and
			// existing teams are kept.
			int teams = teamDropdown.getSelectedIndex() + 2;
			EntityList entities = game.getTeamList();
			while (entities.size() < teams) {
				Team team = new Team();
				team.setName(DurationFormat.teamName(entities.size()));
				entities.add(team); 
			}
		}

		return game;
	}
	
	public String getPassword() {
		// Null for a public game; otherwise the field text, which may still be the placeholder
		// label.
		return publicCheckBox.isSelected() ? null : passwordField.getText();
	}
	
	public static String getHelpText() {
		// Appends the translated new-game help to the shared help text.
		return HelpText.getHelpText() + Messages.translate("text.NewGameExtendedOnlineHelpV02[i18n]: <br><b>Fast Turns</b><br>The next turn will come up early, if everyone that is playing (and not eliminated) has submitted their orders.<br><br><b>Maximum Turns</b><br>The maximum number of turns at when the game is declared finished. The current standings at the maximum turn will determine the winner.<br><br><b>Private</b><br>A game can be password protected. Please make sure you remember the password and tell your friends about it so they can join in.<br><br><b>Invite Friends</b><br>The people on your friends list will receive an invitation to join this game. The password will be sent also if the game is private.<br><br><b>Rated</b><br>The game is rated and everyone's rating will be adjusted at the end (ELO-based multiplayer rating).<br>");
	}
	
}
