/*
 * Builds the new-game panel with two tabs. The game tab holds map, scenario and empire dropdowns,
 * a map preview, option checkboxes, difficulty and game-type boxes and a Play button. The help tab
 * shows the localized option help as HTML. The map list is read once in the constructor, and an
 * empty list is used if reading fails. updateMap() reloads the scenarios and the preview, then
 * calls updateScenario(), which reloads the empires and calls updateEntity(). The dropdown
 * listeners and the Play listener are each handed this panel.
 */
package app.game;

import com.fentador.desktop.TowerMenuPanel;
import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;
import com.elvovex.lib.base.gui.swing.image.ImageFactory;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

/** Game setup screen. **/
public class HelpText extends TowerMenuPanel {
    /**
     * Shared logger; the constructor uses it when the map list cannot be read.
     */
    static Logger log = Logger.getLogger("com.fentador.desktop");

    // settings
    private ItemList2 assets;

    // referenced objects
    long mapId;
    /**
     * Archive of the selected map, replaced on every updateMap() that finds a selection.
     */
    private MapArchive mapFile;
    /**
     * Map loaded from mapFile; updateScenario() reads its scenario list, so it must be set before
     * that call.
     */
    MapDefinition map;

    // components
    private JComboBox mapDropdown;
    /**
     * Scenario and empire dropdowns are package-visible so the listeners holding this panel can
     * reach them.
     */
    JComboBox scenarioDropdown;
    JComboBox entityDropdown;

    /**
     * Preview that shows the selected map, scenario and empire.
     */
    private MapPanel chartPanel;

    /**
     * The order matters. The map list must be loaded before layoutMapSettings() builds the map
     * dropdown from it, and updateMap() runs last, once every dropdown and the preview exist.
     */
    public HelpText(DesktopScreen screen) {
        super(screen, Messages.get("action.NewGame[i18n]: New Game"));

        this.createBackButton();

        // main panel ...
        JPanel panel = this.getContentPanel();
        // A single grid cell at (2,2) with zero-width margins, so the tabbed pane fills the
        // content panel.
        panel.setLayout(new FormLayout(
            "0px, fill:1px:grow, 0px",  // columns
            "0px, fill:1px:grow, 0px"));  // rows

        // tabbed dialog panel
        JTabbedPane tabbedPanel = new JTabbedPane();
        tabbedPanel.setOpaque(false);
        panel.add(tabbedPanel, CC.xy(2, 2));

        // map list (needed by the game tab)
        AssetStore mapStore = App.getMap(1);
        // Map store 1 supplies the names. On IOException the error is logged as severe and an
        // empty list is used so the panel still builds; the map dropdown is then empty, its
        // selected index is -1, and updateMap() returns early.
        try {
            this.assets = mapStore.readNames();
        } catch (IOException e) {
            log.log(Level.SEVERE, "Error loading map list.", e);
            this.assets = new ItemList2();
        }

        // game tab
        JPanel settingsTab = new JPanel();
        settingsTab.setOpaque(false);
        layoutMapSettings(settingsTab, screen);

        tabbedPanel.addTab(Messages.get("label.Game[i18n]: Game"), new TabContent(settingsTab));

        // help tab
        JPanel chartTab = new JPanel();
        chartTab.setOpaque(false);
        layoutTabPanel(chartTab);

        tabbedPanel.addTab(Messages.get("label.Help[i18n]: Help"), new TabContent(chartTab));
        // Loads the first map's scenarios, preview and empires so the dropdowns are filled when
        // the panel opens.
        updateMap();
    }

    /**
     * Help tab: a transparent, non-editable HTML pane in the single padded cell, with the help
     * text wrapped in a font tag that sets size, face and colour.
     */
    private void layoutTabPanel(JPanel panel) {
        panel.setLayout(new FormLayout(
            "3px, fill:1px:grow, 3px",  // columns
            "3px, pref, 3px"));  // rows

        SimpleHtmlPane htmlPane = new SimpleHtmlPane();
        htmlPane.setOpaque(false);
        htmlPane.setEditable(false);
        String fontOpen = "<font size=\"12\" face=\"SansSerif\" color=\"#303030\">";
        String fontClose = "</font>";
        htmlPane.appendHtml(fontOpen + getHelpText() + fontClose);

        panel.add(htmlPane, CC.xy(2, 2));
    }

    /**
     * Public and static so the help text can be fetched without building this panel.
     */
    public static String getHelpText() {
        String help = Messages.get("text.NewGameHelpV02[i18n]: <b>Random Placement</b><br>You will be randomly assigned to one of the empires. The empire you end up playing with will most likely be different from the choice you are making during game setup.<br><br><b>Random Fill</b><br>All the neutral provinces at game start will be randomly distributed amongst the empires playing.<br><br><b>God Mode | See Everything</b><br>Everyone can see all the military units on all the provinces. No watch towers are needed.<br><br><b>No Empire Management</b><br>Your empire's taxes and spending variables are fixed and cannot be changed.<br><br><b>No Diplomacy</b><br>No diplomatic options at all. You can attack anyone at anytime.<br><br><b>Declare War</b><br>Everyone starts off at peace. You will need to declare war first, i.e. cancel the peace treaty, in order to attack.<br><br><b>Transactions</b><br>You can send gold to other empires and purchase neutral provinces, although neutral provinces are rather expensive.<br><br><b>Extended Actions</b><br>Extended actions include espionage and sabotage. Allows you to locate an enemy ruler or produce revolts that reduce morale.<br><br><b>Legacy Options</b><br>Legacy options include game play options from Age of Conquest v2 such as [Call to Arms].<br>");
        return help;
    }

    /**
     * Stacks four sections down one column: map and scenario, options, difficulty, and game type
     * with Play. They sit in rows 2, 4, 6 and 8, with 2px gaps between them.
     */
    private void layoutMapSettings(JPanel panel, DesktopScreen screen) {
        panel.setLayout(new FormLayout(
            "3px, fill:1px:grow, 3px",  // columns
            "3px, pref, 2px, pref, 2px, pref, 2px, pref, 3px")); // rows

        // create panels ...
        JPanel mapPanel = new JPanel();
        mapPanel.setOpaque(false);
        // Column 4 holds the dropdowns and column 6 the preview. Headings span columns 2 to 4, so
        // the 20px column 2 indents the dropdowns beneath them.
        mapPanel.setLayout(new FormLayout(
            "0px, 20px, 0px, fill:1px:grow, 10px, fill:1px:grow, 0px",  // columns
            "0px, pref, 0px, pref, 2px, pref, 0px, pref, 0px, pref, 0px")); // rows
        panel.add(mapPanel, CC.xy(2, 2));
        JLabel mapLabel = new JLabel(Messages.get("label.MapAndScenario[i18n]: Map & Scenario"));
        mapLabel.setFont(mapLabel.getFont().deriveFont(Font.BOLD));
        mapPanel.add(mapLabel, CC.xyw(2, 2, 3));

        // map dropdown
        this.mapDropdown = new JComboBox(this.assets.toArray());
        mapDropdown.addItemListener(new ToggleListener3(this));
        mapPanel.add(mapDropdown, CC.xy(4, 4));

        // scenario dropdown
        this.scenarioDropdown = new JComboBox();
        scenarioDropdown.addItemListener(new SelectionListener4(this));
        mapPanel.add(scenarioDropdown, CC.xy(4, 6));

        // empire/entity dropdown
        JLabel entityLabel = new JLabel(Messages.get("label.Entity[i18n]: Empire"));
        entityLabel.setFont(entityLabel.getFont().deriveFont(Font.BOLD));
        mapPanel.add(entityLabel, CC.xyw(2, 8, 3));
        this.entityDropdown = new JComboBox();
        entityDropdown.addItemListener(new SelectionListener2(this));
        mapPanel.add(entityDropdown, CC.xy(4, 10));

        // map preview
        this.chartPanel = new MapPanel();
        this.chartPanel.setMode(ChartMode.SCENARIO);
        this.chartPanel.setBorder(new RoundedBorder(new Color(0x1fffffff, true), 3, true));
        this.chartPanel.setHorizontalAlignment(SwingConstants.LEFT);
        this.chartPanel.setVerticalAlignment(SwingConstants.TOP);
        // The preview spans rows 4 through 10, so it sits beside the map, scenario and empire
        // dropdowns.
        mapPanel.add(this.chartPanel, CC.xywh(6, 4, 1, 7));

        // options
        JPanel optionsPanel = new JPanel();
        optionsPanel.setOpaque(false);
        optionsPanel.setLayout(new FormLayout(
            "0px, 20px, 0px, fill:1px:grow, 10px, fill:1px:grow, 0px",  // columns
            "0px, pref, 0px, pref, 0px, pref, 0px, pref, 0px, pref, 0px, pref, 0px")); // rows
        panel.add(optionsPanel, CC.xy(2, 4));

        // options ...
        JLabel optionsLabel = new JLabel(Messages.get("label.Options[i18n]: Options"));
        optionsLabel.setFont(optionsPanel.getFont().deriveFont(Font.BOLD));
        optionsPanel.add(optionsLabel, CC.xyw(2, 2, 5));

        // random slot
        JCheckBox randomSlotCheckBox = new JCheckBox(Messages.get("label.RandomPlacement[i18n]: Random Placement"));
        // The left column (4) takes placement, fill, god mode, transactions and legacy. The right
        // column (6) takes empire management, diplomacy, declare war and extended actions.
        optionsPanel.add(randomSlotCheckBox, CC.xy(4, 4));

        JCheckBox randomFillCheckBox = new JCheckBox(Messages.get("label.RandomFill[i18n]: Random Fill"));
        optionsPanel.add(randomFillCheckBox, CC.xy(4, 6));

        // god mode
        JCheckBox godModeCheckBox = new JCheckBox(Messages.get("label.GodModeSeeEverything[i18n]: God Mode | See Everything"));
        optionsPanel.add(godModeCheckBox, CC.xy(4, 8));

        // transactions
        JCheckBox transactionsCheckBox = new JCheckBox(Messages.get("label.Transactions[i18n]: Transactions"));
        optionsPanel.add(transactionsCheckBox, CC.xy(4, 10));

        // legacy options ...
        JCheckBox legacyCheckBox = new JCheckBox(Messages.get("label.LegacyOptions[i18n]: Legacy Options"));
        optionsPanel.add(legacyCheckBox, CC.xy(4, 12));

        // no economy & no diplomacy
        JCheckBox noEconomyCheckBox = new JCheckBox(Messages.get("label.NoEmpireManagement[i18n]: No Empire Management"));
        optionsPanel.add(noEconomyCheckBox, CC.xy(6, 4));

        JCheckBox noDiplomacyCheckBox = new JCheckBox(Messages.get("label.NoDiplomacy[i18n]: No Diplomacy"));
        // No Diplomacy is the only option checked by default.
        noDiplomacyCheckBox.setSelected(true);
        optionsPanel.add(noDiplomacyCheckBox, CC.xy(6, 6));

        // completely manual declare war
        JCheckBox declarationCheckBox = new JCheckBox(Messages.get("label.DeclareWar[i18n]: Declare War"));
        optionsPanel.add(declarationCheckBox, CC.xy(6, 8));

        // complete set of actions ...
        JCheckBox extendedActionsCheckBox = new JCheckBox(Messages.get("label.ExtendedActions[i18n]: Extended Actions"));
        optionsPanel.add(extendedActionsCheckBox, CC.xy(6, 10));

        // difficulty ...
        JPanel difficultyPanel = new JPanel();
        difficultyPanel.setOpaque(false);
        difficultyPanel.setLayout(new FormLayout(
            "0px, 20px, 0px, fill:1px:grow, 10px, fill:1px:grow, 0px",  // columns
            "0px, pref, 0px, pref, 0px")); // rows
        panel.add(difficultyPanel, CC.xy(2, 6));
        JLabel difficultyLabel = new JLabel(Messages.get("label.Difficulty[i18n]: Difficulty"));
        difficultyLabel.setFont(difficultyLabel.getFont().deriveFont(Font.BOLD));
        difficultyPanel.add(difficultyLabel, CC.xyw(2, 2, 3));
        JComboBox difficultyComboBox = new JComboBox();
        Difficulty[] difficulties = Difficulty.values();
        // Difficulties are added in values() order and followed by one extra Mixed entry. With
        // three difficulties, for example, indices 0 to 2 are the levels and index 3 means mixed.
        for (int i = 0; i < difficulties.length; i++) {
            difficultyComboBox.addItem(difficulties[i].getName());
        }
        difficultyComboBox.addItem(Messages.get("label.MixedDifficulty[i18n]: Mixed (all of the above)"));
        difficultyPanel.add(difficultyComboBox, CC.xy(4, 4));

        // type ...
        JPanel typePanel = new JPanel();
        typePanel.setOpaque(false);
        typePanel.setLayout(new FormLayout(
            "0px, 20px, 0px, fill:1px:grow, 10px, fill:1px:grow, 0px",  // columns
            "0px, pref, 0px, pref, 0px")); // rows
        panel.add(typePanel, CC.xy(2, 8));
        JLabel typeLabel = new JLabel(Messages.get("label.GameType[i18n]: Game Type"));
        typeLabel.setFont(typeLabel.getFont().deriveFont(Font.BOLD));
        typePanel.add(typeLabel, CC.xyw(2, 2, 3));
        JComboBox typeComboBox = new JComboBox();
        GoalList realms = GoalList.createDefaults();

        // find default value
        int defaultValue = 0;
        for (int i = 0; i < realms.size(); i++) {
            VictoryRule realm = (VictoryRule) realms.get(i);
            typeComboBox.addItem(realm.getName());
            if (realm.getClass().equals(DominationGoal.class)) {
                defaultValue = i;
            }
        }
        typePanel.add(typeComboBox, CC.xy(4, 4));
        // Selected after the box is filled, so the chosen index already exists.
        typeComboBox.setSelectedIndex(defaultValue);

        // button panel
        JPanel buttonPanel = new JPanel();
        buttonPanel.setOpaque(false);
        buttonPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        // The button panel goes in column 6 of the type section, beside the type dropdown.
        typePanel.add(buttonPanel, CC.xy(6, 4));
        JButton play = new JButton(Messages.get("action.Play[i18n]: Play"));
        // realms is passed together with the type box, so a selected index maps back to the goal
        // at the same position in this list.
        play.addActionListener(new CreateGameActionListener(this, realms, typeComboBox, randomSlotCheckBox, randomFillCheckBox, godModeCheckBox, noEconomyCheckBox, noDiplomacyCheckBox, declarationCheckBox, transactionsCheckBox, extendedActionsCheckBox, legacyCheckBox, difficultyComboBox, screen));
        buttonPanel.add(play);
    }

    /**
     * Does nothing when no map is selected. Otherwise it takes the map id from the assets entry at
     * the selected position and opens that map's archive. It then refills the scenarios and sets
     * the preview's map, image and size before refreshing the empires.
     */
    final void updateMap() {
        AssetStore store = App.getMap(1);

        // prepare file ...
        if (this.mapDropdown.getSelectedIndex() < 0) {
            return;
        }
        this.mapId = ((LabeledValue) this.assets.get(this.mapDropdown.getSelectedIndex())).getValue();
        File mapFile = store.dataFile(this.mapId);
        this.mapFile = new MapArchive(mapFile);

        // load map
        this.map = this.mapFile.getMap();

        // reload scenario box
        this.scenarioDropdown.removeAllItems();
        // The box was cleared just before, so it ends with exactly this map's scenario names in
        // list order, which updateScenario() relies on.
        ScenarioList scenarios = this.map.getScenarioList();
        for (int i = 0; i < scenarios.size(); i++) {
            ScenarioData scenario = (ScenarioData) scenarios.get(i);
            this.scenarioDropdown.addItem(scenario.getName());
        }

        // update the map
        this.chartPanel.setMap(this.map);
        this.chartPanel.setImage(ImageFactory.createImage2(this.mapFile.getPreview()));
        // The size array is read as width at index 0 and height at index 1.
        int[] mapSize = this.mapFile.getMapImageSize();
        this.chartPanel.setImageSize(new Dimension(mapSize[0], mapSize[1]));

        // reload entity box
        updateScenario();
    }

    /**
     * Rebuilds the empire list for the selected scenario. It indexes the map's scenario list by
     * the scenario dropdown's position, so the two must share order, then passes the scenario
     * index to the preview.
     */
    final void updateScenario() {
        // reload entity box
        this.entityDropdown.removeAllItems();
        List entityNames = ((ScenarioData) this.map.getScenarioList().get(this.scenarioDropdown.getSelectedIndex())).getEntityNames();
        for (int i = 0; i < entityNames.size(); i++) {
            entityDropdown.addItem(entityNames.get(i));
        }

        // update the map
        chartPanel.setScenario(scenarioDropdown.getSelectedIndex());

        // Empire selection changes after the list is rebuilt, so the preview is updated too.
        updateEntity();
    }

    /**
     * Passes the selected empire index to the preview; the index is -1 when the box is empty.
     */
    final void updateEntity() {
        // update the map ...
        chartPanel.setEntity(entityDropdown.getSelectedIndex());
    }
}
