/*
 * Builds the map editor screen as a layered pane that stacks the map canvas at layer 0, a side
 * tower panel at layer 50 and a bottom menu panel at layer 100. The menu holds the upload, back
 * and test buttons, the file buttons, a zoom slider and a tabbed set of editing tabs for general
 * settings, layout, scenarios, diplomacy, zones and triggers. The constructor gives each control
 * its own listener object, which receives this panel and often the shared callback state; those
 * listeners work through the package-level lists, buttons and selection getters declared here.
 * Most controls start disabled or hidden, and refreshEditorState fills the lists from the loaded
 * MapDefinition and turns them on. layoutPanels places the three layers by absolute coordinates
 * taken from the panel size. setEditMode resets the map panel's path, selection and overlays
 * before it switches the drawing mode.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JToggleButton;
import javax.swing.ListSelectionModel;

import com.fentador.desktop.StatePanel;
import com.fentador.desktop.view.look.ErrorDialog;
import com.elvovex.lib.base.gui.swing.image.ImageButton2;
import com.elvovex.lib.base.gui.swing.image.ImageFactory;

public class MapEditorPanel extends StatePanel {

	static Logger log = Logger.getLogger("com.fentador.desktop");
	
	// button images
	private final Icon BUTTON_GAME_BLANK_ICON = new ImageIcon(ImageFactory.loadImage("jar:conf/image/act/button_game_blank.png"));

	// color palette
	public final static ShadeTable palette;
	
	static {
		// Built once when the class loads, so every editor instance shares this one ShadeTable;
		// the five packed ints are handed to it exactly as written.
		palette = new ShadeTable(new int[]{-13733743, -3851224, -3958235, -6641315, -2185840});
	}

	// map directory
	String mapDir = AppEnvironment.getInstance().getMapDirectory();
	
	// creates a map panel for map editing
  public MapEditorPanel(LoadMapCallback state) {
    // Kept in a field so that showSaveResult can reach the map file later; the constructor also
    // passes this same object straight to many of the listeners below.
    this.state = state;

		this.setOpaque(true);
		// The background colour is only painted because the panel was made opaque on the line
		// before.
		this.setBackground(new Color(-14671840));
  	// The layered pane is the only child and sits in CENTER, so it fills the whole panel. A
  	// JLayeredPane has no layout manager, so its three children get their bounds only from
  	// layoutPanels and have zero size until it runs.
  	this.setLayout(new BorderLayout());
  	
  	// add layered main panel
  	JLayeredPane mainPanel = new JLayeredPane();
  	mainPanel.setOpaque(true);
  	this.add(mainPanel, BorderLayout.CENTER);

  	// menu panel
  	menuPanel = new HudPanel2(this);
  	menuPanel.setOpaque(false);
  	// Columns: 1 holds the upload panel, 2 the file tab, 4 the zoom tab, 6 the growing edit tabs
  	// and 7 the test panel. Columns 3 and 5 are thin gaps. Rows are a 63px top band, the 108px
  	// content row and an empty closing row.
  	menuPanel.setLayout(new FormLayout(
  			"87px, 100px, 1px, pref, 5px, fill:1px:grow, 87px",
  			"63px, fill:108px, 0px"));
  	// Layer 100 puts the menu above the tower (50) and the map (0). Because the map is sized to
  	// height - 120 but the menu starts at height - 164, the two overlap by 44 pixels, and the
  	// non-opaque menu lets the map show through where it has no components.
  	mainPanel.add(menuPanel, new Integer(100));

    // tower panel
  	towerPanel = new TowerPanel();
  	mainPanel.add(towerPanel, new Integer(50));

		// background images
		Image mainButtonNormal = ImageFactory.loadImage("jar:conf/image/gui/button_wall_78x79_normal.png");
		// The 78x79 images are shared by the upload and test buttons; the 78x30 set below only
		// serves the back button.
		Image mainButtonRollover = ImageFactory.loadImage("jar:conf/image/gui/button_wall_78x79_rollover.png");
		Image mainButtonPressed = ImageFactory.loadImage("jar:conf/image/gui/button_wall_78x79_pressed.png");
		Image mainButtonDisabled = ImageFactory.loadImage("jar:conf/image/gui/button_wall_78x79_disabled.png");
		Image buttonNormal = ImageFactory.loadImage("jar:conf/image/gui/button_wall_78x30_normal.png");
		Image buttonRollover = ImageFactory.loadImage("jar:conf/image/gui/button_wall_78x30_rollover.png");
		// This smaller set has no disabled image, which fits the three-argument constructor used
		// for the back button, and nothing here ever disables that button.
		Image buttonPressed = ImageFactory.loadImage("jar:conf/image/gui/button_wall_78x30_pressed.png");

  	JPanel uploadPanel = new JPanel();
  	uploadPanel.setOpaque(false);
  	// Column 2 is the 78px button column with a 9px gap on the right. Row 1 leaves 53px above the
  	// main button in row 2, and the back button sits in row 4.
  	uploadPanel.setLayout(new FormLayout(
  			"0px, 78px, 9px",
  			"53px, pref, 1px, pref, 0px"));
  	// Column 1 of the menu, spanning all three menu rows.
  	menuPanel.add(uploadPanel, CC.xywh(1, 1, 1, 3));

  	// The four images are normal, rollover, pressed and disabled; the disabled one matters because
  	// the button stays disabled until a map is loaded.
  	uploadButton = new ImageButton2(mainButtonNormal, mainButtonRollover, mainButtonPressed, mainButtonDisabled);
  	// Only the blank icon shows at first. Text is placed centred below it, but the "Upload" label
  	// is only set in refreshEditorState.
  	uploadButton.setIcon(BUTTON_GAME_BLANK_ICON);
    // Tooltips on the main and file buttons depend on the setting; the edit-tab controls further
    // down always get theirs.
    if (Settings.isTooltipEnabled()) {
    	uploadButton.setToolTipText(Messages.translate("text.UploadMapInfo[i18n]: Upload a map to the central map server for everyone to play. Finished maps only!"));
    }
  	uploadButton.setFont(uploadButton.getFont().deriveFont(Font.BOLD, 14f));
  	uploadButton.setHorizontalTextPosition(AbstractButton.CENTER);
  	uploadButton.setVerticalTextPosition(AbstractButton.BOTTOM);
  	uploadButton.addActionListener(new UpgradeCheckListener2(this));
  	uploadPanel.add(uploadButton, CC.xy(2, 2));
  	// Enabled, and given its text, only by refreshEditorState.
  	uploadButton.setEnabled(false);
  	
  	backButton = new ImageButton2(buttonNormal, buttonRollover, buttonPressed);
    if (Settings.isTooltipEnabled()) {
    	backButton.setToolTipText(Messages.translate("text.BackButtonInfo[i18n]: Return back to the previous screen..."));
    }
    backButton.setText(Messages.translate("action.Back[i18n]: \u21a9 Back"));
  	backButton.setFont(backButton.getFont().deriveFont(Font.PLAIN, 12f));
    // Unlike the upload listener, this one also receives the callback state.
    backButton.addActionListener(new ReloadListener(this, state));
  	uploadPanel.add(backButton, CC.xy(2, 4));
  	
  	JPanel testPanel = new JPanel();
  	testPanel.setOpaque(false);
  	testPanel.setLayout(new FormLayout(
  			"9px, 78px, 0px",
  			"53px, pref, 1px, pref, 0px"));
  	// Mirrors the upload panel with the 9px gap moved to the left, and sits in the last menu
  	// column at the right edge.
  	menuPanel.add(testPanel, CC.xywh(7, 1, 1, 3));

  	testButton = new ImageButton2(mainButtonNormal, mainButtonRollover, mainButtonPressed, mainButtonDisabled);
  	testButton.setIcon(BUTTON_GAME_BLANK_ICON);
    if (Settings.isTooltipEnabled()) {
    	testButton.setToolTipText(Messages.translate("text.TestMapInfo[i18n]: Play-test the current map."));
    }
  	testButton.setFont(testButton.getFont().deriveFont(Font.BOLD, 14f));
  	testButton.setHorizontalTextPosition(AbstractButton.CENTER);
  	testButton.setVerticalTextPosition(AbstractButton.BOTTOM);
  	testButton.addActionListener(new TestButtonListener(this, state));
  	testPanel.add(testButton, CC.xy(2, 2));
  	// Like upload, this stays disabled and unlabeled until refreshEditorState.
  	testButton.setEnabled(false);
  	
  	// file tab
  	JPanel filePanel = new JPanel();
  	filePanel.setOpaque(false);
  	filePanel.setLayout(new FormLayout(
  			"0px, pref, 0px",
  	  	"3px, fill:1px:grow, 0px"));
  	menuPanel.add(filePanel, CC.xy(2, 2));

  	RoundedPanel4 filePanel2 = new RoundedPanel4();
  	filePanel2.setLayout(new FormLayout(
  			"0px, pref, 0px",
  			"0px, 22px, 1px, 22px, 1px, 22px, 1px, 22px, 0px"));
  	filePanel.add(filePanel2, CC.xy(2, 2));
  	
    newButton = new JButton(Messages.translate("action.New[i18n]: New"));
    if (Settings.isTooltipEnabled()) {
    	newButton.setToolTipText(Messages.translate("text.NewMapInfo[i18n]: Create a new map."));
    }
		// New and Open stay enabled, since they do not need a loaded map.
		newButton.addActionListener(new MapReloadAction(this, state));
  	filePanel2.add(newButton, CC.xy(2, 2));
  	
    openButton = new JButton(Messages.translate("action.Open[i18n]: Open..."));
    if (Settings.isTooltipEnabled()) {
    	openButton.setToolTipText(Messages.translate("text.OpenMapInfo[i18n]: Open an existing map."));
    }
  	openButton.addActionListener(new LoadMapActionListener(this, state));
  	filePanel2.add(openButton, CC.xy(2, 4));
  	
    saveButton = new JButton(Messages.translate("action.Save[i18n]: Save"));
    if (Settings.isTooltipEnabled()) {
    	saveButton.setToolTipText(Messages.translate("text.SaveMapInfo[i18n]: Save the current map and overwrite the existing file."));
    }
  	saveButton.addActionListener(new ShowDialogAction2(this, state));
  	filePanel2.add(saveButton, CC.xy(2, 6));
  	// refreshEditorState never touches this button. In the constructor it is enabled only when the
  	// callback already holds a map file, and the field is package-level so other code in the
  	// package can change it.
  	saveButton.setEnabled(false);
  	
    saveAsButton = new JButton(Messages.translate("action.SaveAs[i18n]: Save As..."));
    if (Settings.isTooltipEnabled()) {
    	saveAsButton.setToolTipText(Messages.translate("text.SaveAsMapInfo[i18n]: Save the current map in a new file."));
    }
  	saveAsButton.addActionListener(new SaveMapAction(this, state));
  	filePanel2.add(saveAsButton, CC.xy(2, 8));
  	// Enabled by refreshEditorState once a map is present.
  	saveAsButton.setEnabled(false);
  	
  	// zoom tab
  	zoomPanel = new JPanel();
    if (Settings.isTooltipEnabled()) {
    	zoomPanel.setToolTipText(Messages.translate("text.ZoomInfo[i18n]: Zoom-zoom..."));
    }
  	zoomPanel.setOpaque(false);
  	// Hidden until refreshEditorState shows it with the edit tabs.
  	zoomPanel.setVisible(false);
  	zoomPanel.setLayout(new FormLayout(
			"0px, pref, 0px",
	  	"3px, fill:1px:grow, 0px"));
  	menuPanel.add(zoomPanel, CC.xy(4, 2));

  	RoundedPanel4 zoomPanel2 = new RoundedPanel4();
  	zoomPanel2.setLayout(new FormLayout(
  			"0px, pref, 2px, pref, 0px",
  			"0px, fill:1px:grow, 6px"));
  	zoomPanel.add(zoomPanel2, CC.xy(2, 2));
  	
  	zoomPanel2.add(new AntialiasedLabel(Messages.translate("label.Zoom[i18n]: Zoom")), CC.xy(2, 2));
  	
  	// A vertical int range from 1000 to 4000 that starts at 1000. Major spacing 3000 gives ticks
  	// only at 1000 and 4000; minor spacing 750 adds ticks at 1750, 2500 and 3250.
  	JSlider sliderC = new JSlider(JSlider.VERTICAL, 1000, 4000, 1000);
  	sliderC.setOpaque(false);
  	sliderC.setPaintTicks(true);
  	sliderC.setMajorTickSpacing(3000);
  	sliderC.setMinorTickSpacing(750);
  	// The listener gets the slider itself so it can read the current value.
  	sliderC.addChangeListener(new ZoomSliderListener(this, sliderC));
  	zoomPanel2.add(sliderC, CC.xy(4, 2));
  	
  	// Mouse wheel events anywhere on the editor go to an adapter that holds the same slider, so
  	// the wheel and the slider both drive one value.
  	this.addMouseWheelListener(new MouseWheelSliderAdapter(this, sliderC));
  	
  	// edit tab
  	editPanel = new JTabbedPane();
  	editPanel.setOpaque(false);
  	// Hidden until a map is loaded.
  	editPanel.setVisible(false);
  	editPanel.addChangeListener(new EditTabListener(this));
  	menuPanel.add(editPanel, CC.xy(6, 2));

  	// general tab
  	JPanel generalPanel = new JPanel();
  	generalPanel.setOpaque(false);
  	generalPanel.setLayout(new FormLayout(
  			"2px, fill:1px:grow, 4px",
  			"2px, fill:1px:grow, 2px"));
  	// Tab order sets the indices: General 0, Layout 1, Scenarios 2, Diplomacy 3, Zones 4, Triggers
  	// 5. refreshEditorState selects index 0.
  	editPanel.addTab(Messages.translate("label.General[i18n]: General"), generalPanel);

  	JPanel generalPanel2 = new RoundedPanel4();
  	generalPanel2.setLayout(new FormLayout(
  			"0px, pref, 2px, pref, 2px, fill:1px:grow, 0px",
  			"0px, 22px, 2px, 22px, 2px, 22px, 6px"));
  	generalPanel.add(generalPanel2, CC.xy(2, 2));
  	
  	// The label spans five columns (2 to 6), so it runs across both button columns and the growing
  	// filler.
  	generalPanel2.add(new JLabel(Messages.translate("label.ManageMapTextsImagesAndAssets[i18n]: Manage map texts, images and assets.")), CC.xyw(2, 2, 5));
  	
  	mapEditButton = new JButton(Messages.translate("action.EditMap[i18n]: Map Edit"));
  	mapEditButton.setToolTipText(Messages.translate("text.MapEditInfo[i18n]: Edit the map name, description, image and other map parameters."));
  	mapEditButton.addActionListener(new MapDialogAction(this, state));
  	generalPanel2.add(mapEditButton, CC.xy(2, 4));

  	mapLibraryButton = new JButton(Messages.translate("action.LibraryEdit[i18n]: Library Edit"));
  	mapLibraryButton.setToolTipText(Messages.translate("text.LibraryEditInfo[i18n]: Edit the map library and update flags, empires and songs."));
  	mapLibraryButton.addActionListener(new OpenLibraryAction(this, state));
  	generalPanel2.add(mapLibraryButton, CC.xy(2, 6));
  	
  	utilityButton = new JButton(Messages.translate("action.MapUtility[i18n]: Map Utility"));
  	utilityButton.setToolTipText(Messages.translate("text.MapUtilityInfo[i18n]: Various map utility and export functions to help fine-tune your master piece :)"));
  	utilityButton.addActionListener(new OpenMapListener2(this, state));
  	generalPanel2.add(utilityButton, CC.xy(4, 4));
  	
  	// edit mode tab
  	ButtonGroup editButtons = new ButtonGroup();
  	
  	JPanel propertiesPanel = new JPanel();
  	propertiesPanel.setOpaque(false);
  	propertiesPanel.setLayout(new FormLayout(
  			"2px, fill:1px:grow, 4px",
  			"2px, fill:1px:grow, 2px"));
  	editPanel.addTab(Messages.translate("label.Layout[i18n]: Layout"), propertiesPanel);

  	JPanel editPanel2 = new RoundedPanel4();
  	// The label uses column 2. The toggles sit in columns 4, 6, 8, 10 and 12 on rows 2, 4 and 6,
  	// and column 14 takes the spare width.
  	editPanel2.setLayout(new FormLayout(
  			"0px, pref, 2px, pref, 2px, pref, 2px, pref, 2px, pref, 2px, pref, 2px, fill:1px:grow, 0px",
  			"0px, 22px, 2px, 22px, 2px, 22px, 6px"));
  	propertiesPanel.add(editPanel2, CC.xy(2, 2));

  	// The label spans rows 2 to 6, so it stands beside all three toggle rows.
  	editPanel2.add(new AntialiasedLabel(Messages.translate("label.EditMode[i18n]: Edit Mode")), CC.xywh(2, 2, 1, 5));
  	
  	landAddButton = new JToggleButton(Messages.translate("action.CreateProvinces[i18n]: Create Province"));
  	// The extra argument 100 is passed to translate along with a text that has a {0} placeholder.
  	landAddButton.setToolTipText(Messages.translate("text.CreateProvince[i18n]: Use your mouse to draw new province polygons. Zoom in for better view (slider). Please note there is a maximum of {0} points per province polygon.", 100));
  	landAddButton.addActionListener(new AddLandActionListener(this));
  	editButtons.add(landAddButton);
  	editPanel2.add(landAddButton, CC.xy(4, 2));
  	
  	landEdtButton  = new JToggleButton(Messages.translate("action.EditProvince[i18n]: Edit Province"));
  	landEdtButton.setToolTipText(Messages.translate("text.EditProvince[i18n]: Use your mouse to edit province polygon points. Zoom in for better view (slider)."));
  	landEdtButton.addActionListener(new LandEditListener(this));
  	editButtons.add(landEdtButton);
  	editPanel2.add(landEdtButton, CC.xy(4, 4));

  	landDelButton = new JToggleButton(Messages.translate("action.DeleteProvince[i18n]: Delete Province"));
  	landDelButton.setToolTipText(Messages.translate("text.DeleteProvince[i18n]: Click on a province to remove it."));
  	landDelButton.addActionListener(new LandDeleteListener(this));
  	editButtons.add(landDelButton);
  	editPanel2.add(landDelButton, CC.xy(4, 6));

  	landMovButton = new JToggleButton(Messages.translate("action.MoveInfoBox[i18n]: Move Info Box"));
  	landMovButton.setToolTipText(Messages.translate("text.MoveInfoBox[i18n]: Click on a province info box to move it. Keep out of the red margin on the outside."));
  	landMovButton.addActionListener(new MoveActionListener(this));
  	editButtons.add(landMovButton);
  	// Move Info Box opens the second column, and the name toggle below fills its second row.
  	editPanel2.add(landMovButton, CC.xy(6, 2));
  	
  	// This button carries the rename dialog's label, so the rename mode is told apart from
  	// point editing.
  	landNamButton  = new JToggleButton(Messages.translate("label.ProvinceName[i18n]: Province Name"));
  	landNamButton.setToolTipText(Messages.translate("text.NameProvince[i18n]: Click on a province to rename it."));
  	landNamButton.addActionListener(new LandNameListener(this));
  	editButtons.add(landNamButton);
  	editPanel2.add(landNamButton, CC.xy(6, 4));
  	
  	waterAddButton = new JToggleButton(Messages.translate("action.AddWaters[i18n]: Add Waters"));
  	waterAddButton.setToolTipText(Messages.translate("text.AddWaters[i18n]: Add new water nodes. Please note that two provinces can be travelled via ships if the provinces are connected within two or less water nodes."));
  	waterAddButton.addActionListener(new WaterAddListener(this));
  	editButtons.add(waterAddButton);
  	// Water toggles take column 8, connections column 10 and borders column 12, each with add on
  	// row 2 and delete on row 4.
  	editPanel2.add(waterAddButton, CC.xy(8, 2));

  	waterDelButton = new JToggleButton(Messages.translate("action.DeleteWaters[i18n]: Delete Waters"));
  	waterDelButton.setToolTipText(Messages.translate("text.DeleteWaters[i18n]: Remove water nodes."));
  	waterDelButton.addActionListener(new WaterDeleteAction(this));
  	editButtons.add(waterDelButton);
  	editPanel2.add(waterDelButton, CC.xy(8, 4));
  	
  	connectAddButton = new JToggleButton(Messages.translate("action.AddConnections[i18n]: Add Connections"));
  	connectAddButton.setToolTipText(Messages.translate("text.AddConnections[i18n]: Use your mouse to connect provinces and waters. Connect (a) provinces to provinces, (b) provinces to waters and (c) waters to waters. Please note that two provinces can be travelled via ships if the provinces are connected within two or less water nodes."));
  	connectAddButton.addActionListener(new ConnectAddListener(this));
  	editButtons.add(connectAddButton);
  	editPanel2.add(connectAddButton, CC.xy(10, 2));

  	connectDelButton = new JToggleButton(Messages.translate("action.DeleteConnections[i18n]: Delete Connections"));
  	connectDelButton.setToolTipText(Messages.translate("text.DeleteConnections[i18n]: Click on a node to remove all the connections."));
  	connectDelButton.addActionListener(new ConnectDeleteListener(this));
  	editButtons.add(connectDelButton);
  	editPanel2.add(connectDelButton, CC.xy(10, 4));

  	borderAddButton = new JToggleButton(Messages.translate("action.AddBorders[i18n]: Add Borders"));
  	borderAddButton.setToolTipText(Messages.translate("text.AddBorders[i18n]: Select a border and click to add border points. Space border points so you could fit another half-size border point in between; i.e. have an approximate 4-6 pixel empty space between border points."));
  	borderAddButton.addActionListener(new AddBorderListener(this));
  	editButtons.add(borderAddButton);
  	editPanel2.add(borderAddButton, CC.xy(12, 2));
  	
  	borderDelButton = new JToggleButton(Messages.translate("action.DeleteBorders[i18n]: Delete Borders"));
  	borderDelButton.setToolTipText(Messages.translate("text.DeleteBorders[i18n]: Select a border and click on the border points to remove them."));
  	borderDelButton.addActionListener(new DeleteBorderListener(this));
  	editButtons.add(borderDelButton);
  	editPanel2.add(borderDelButton, CC.xy(12, 4));
  	
  	// scenarios tab
  	JPanel scenarioPanel = new JPanel();
  	scenarioPanel.setOpaque(false);
  	// Three label/list pairs sit at columns 2/4, 6/8 and 10/12, each list with grow width. Row 2
  	// holds the lists and grows; row 4 holds the button strips under them.
  	scenarioPanel.setLayout(new FormLayout(
  			"2px, pref, 0px, fill:1px:grow, 5px, pref, 0px, fill:1px:grow, 5px, pref, 0px, fill:1px:grow, 3px",
  			"2px, fill:1px:grow, 1px, pref, 7px"));
  	editPanel.addTab(Messages.translate("label.Scenarios[i18n]: Scenarios"), scenarioPanel);

  	// The label spans rows 2 to 4 so it lines up with the list and its buttons.
  	scenarioPanel.add(new AntialiasedLabel(Messages.translate("label.Scenarios[i18n]: Scenarios")), CC.xywh(2, 2, 1, 3));

  	scenarioList = new HoverList();
  	scenarioList.setFont(scenarioList.getFont().deriveFont((float)10));
  	scenarioList.setModel(new DefaultListModel());
  	scenarioList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
  	// Edit, Copy and Delete below start disabled, and nothing in this class enables them, so their
  	// state is left to the listeners holding the package-level fields.
  	scenarioList.addListSelectionListener(new ScenarioSelectionListener2(this));

  	scenarioPanel.add(new JScrollPane(scenarioList), CC.xy(4, 2));

  	JPanel scenarioPanelButtons = new JPanel();
  	scenarioPanelButtons.setOpaque(false);
  	scenarioPanelButtons.setLayout(new FormLayout(
  			"0px, pref, 1px, pref, 1px, pref, 1px, pref, 0px", 
  			"0px, 22px, 0px"));
  	scenarioPanel.add(scenarioPanelButtons, CC.xy(4, 4));

  	scenarioNewButton = new JButton(Messages.translate("action.Create[i18n]: Create"));
  	scenarioNewButton.setToolTipText(Messages.translate("text.CreateScenarioInfo[i18n]: Create a new scenario for the map. Each scenario defines a list of empires and their starting positions."));
  	scenarioNewButton.addActionListener(new NewScenarioAction(this));
  	// Create stays enabled and its field is private, so once a map is shown a scenario can always
  	// be added.
  	scenarioPanelButtons.add(scenarioNewButton, CC.xy(2, 2));

  	scenarioEditButton = new JButton(Messages.translate("action.Edit[i18n]: Edit"));
  	scenarioEditButton.setToolTipText(Messages.translate("text.EditScenarioInfo[i18n]: Edit scenario parameters."));
  	scenarioEditButton.addActionListener(new EditScenarioListener(this));
  	scenarioPanelButtons.add(scenarioEditButton, CC.xy(4, 2));
  	scenarioEditButton.setEnabled(false);

  	scenarioCopyButton = new JButton(Messages.translate("action.Copy[i18n]: Copy"));
  	scenarioCopyButton.setToolTipText(Messages.translate("text.CopyScenarioInfo[i18n]: Create a new scenario by copying the currently selected scenario."));
  	scenarioCopyButton.addActionListener(new CopyScenarioListener(this));
  	scenarioPanelButtons.add(scenarioCopyButton, CC.xy(6, 2));
  	scenarioCopyButton.setEnabled(false);

  	scenarioDeleteButton = new JButton(Messages.translate("action.Delete[i18n]: Delete"));
  	scenarioDeleteButton.setToolTipText(Messages.translate("text.DeleteScenarioInfo[i18n]: Remove the selected scenario."));
  	scenarioDeleteButton.addActionListener(new DeleteScenarioListener(this));
  	scenarioPanelButtons.add(scenarioDeleteButton, CC.xy(8, 2));
		scenarioDeleteButton.setEnabled(false);
		
		scenarioPanel.add(new AntialiasedLabel(Messages.translate("label.Entities[i18n]: Empires")), CC.xywh(6, 2, 1, 3));

		scenarioEntityList = new HoverList();
  	scenarioEntityList.setFont(scenarioEntityList.getFont().deriveFont((float)10));
  	// This list gets no model here, and refreshEditorState does not fill it either; its contents
  	// come from elsewhere.
  	scenarioEntityList.addListSelectionListener(new ScenarioSelectionListener(this));
  	scenarioEntityList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

  	scenarioPanel.add(new JScrollPane(scenarioEntityList), CC.xy(8, 2));

  	JPanel scenarioEntityButtons = new JPanel();
  	scenarioEntityButtons.setOpaque(false);
  	scenarioEntityButtons.setLayout(new FormLayout(
  			"0px, pref, 1px, pref, 1px, pref, 0px", 
  			"0px, 22px, 0px"));
  	scenarioPanel.add(scenarioEntityButtons, CC.xy(8, 4));

  	scenarioEntityAddButton = new JButton(Messages.translate("action.Add[i18n]: Add"));
  	scenarioEntityAddButton.setToolTipText(Messages.translate("text.AddScenarioEntityInfo[i18n]: Add a new empire to the selected scenario."));
  	// Add and Edit for empires receive the callback state, while Remove only receives this panel.
  	scenarioEntityAddButton.addActionListener(new NewEmpireAction(this, state));
  	scenarioEntityButtons.add(scenarioEntityAddButton, CC.xy(2, 2));
  	scenarioEntityAddButton.setEnabled(false);

  	scenarioEntityEditButton = new JButton(Messages.translate("action.Edit[i18n]: Edit"));
  	scenarioEntityEditButton.setToolTipText(Messages.translate("text.EditScenarioEntityInfo[i18n]: Edit the selected empire."));
  	scenarioEntityEditButton.addActionListener(new EntityEditAction(this, state));
  	scenarioEntityButtons.add(scenarioEntityEditButton, CC.xy(4, 2));
  	scenarioEntityEditButton.setEnabled(false);

  	scenarioEntityDeleteButton = new JButton(Messages.translate("action.Remove[i18n]: Remove"));
  	scenarioEntityDeleteButton.setToolTipText(Messages.translate("text.DeleteScenarioEntityInfo[i18n]: Remove the selected empire."));
  	scenarioEntityDeleteButton.addActionListener(new RemoveEmpireAction(this));
  	scenarioEntityButtons.add(scenarioEntityDeleteButton, CC.xy(6, 2));
		scenarioEntityDeleteButton.setEnabled(false);
		
		scenarioPanel.add(new AntialiasedLabel(Messages.translate("label.Playlist[i18n]: Playlist")), CC.xywh(10, 2, 1, 3));

		scenarioSongList = new HoverList();
  	scenarioSongList.setFont(scenarioSongList.getFont().deriveFont((float)10));
  	scenarioSongList.addListSelectionListener(new SongSelectionListener2(this));
  	scenarioSongList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

  	scenarioPanel.add(new JScrollPane(scenarioSongList), CC.xy(12, 2));
  	
  	JPanel scenarioSongButtons = new JPanel();
  	scenarioSongButtons.setOpaque(false);
  	scenarioSongButtons.setLayout(new FormLayout(
  			"0px, pref, 1px, pref, 0px", 
  			"0px, 22px, 0px"));
  	scenarioPanel.add(scenarioSongButtons, CC.xy(12, 4));

  	scenarioSongAddButton = new JButton(Messages.translate("action.Add[i18n]: Add"));
  	scenarioSongAddButton.setToolTipText(Messages.translate("text.AddScenarioSongInfo[i18n]: Add background music to the selected scenario. The background music is played when a game is played with the scenario."));
  	scenarioSongAddButton.addActionListener(new ShowItemDialogListener(this, state));
  	scenarioSongButtons.add(scenarioSongAddButton, CC.xy(2, 2));
  	scenarioSongAddButton.setEnabled(false);

  	scenarioSongRemoveButton = new JButton(Messages.translate("action.Remove[i18n]: Remove"));
  	scenarioSongRemoveButton.setToolTipText(Messages.translate("text.RemoveScenarioSongInfo[i18n]: Remove the selected song."));
  	scenarioSongRemoveButton.addActionListener(new RemoveSongListener(this));
  	scenarioSongButtons.add(scenarioSongRemoveButton, CC.xy(4, 2));
  	scenarioSongRemoveButton.setEnabled(false);

  	// diplomacy tab
  	JPanel diplomacyPanel = new JPanel();
  	diplomacyPanel.setOpaque(false);
  	diplomacyPanel.setLayout(new FormLayout(
  			"2px, pref, 0px, fill:1px:grow, 5px, pref, 0px, fill:1px:grow, 5px, 200px, 3px",
  			"2px, fill:1px:grow, 1px, pref, 7px"));
  	editPanel.addTab(Messages.translate("label.Diplomacy[i18n]: Diplomacy"), diplomacyPanel);

  	AntialiasedLabel diplomacyScenarioLabel = new AntialiasedLabel(Messages.translate("label.Scenarios[i18n]: Scenarios"));
  	diplomacyPanel.add(diplomacyScenarioLabel, CC.xywh(2, 2, 1, 3));

  	diplomacyScenarioList = new HoverList();
  	diplomacyScenarioList.setFont(diplomacyScenarioList.getFont().deriveFont((float)10));
  	diplomacyScenarioList.setModel(new DefaultListModel());
  	diplomacyScenarioList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
  	diplomacyScenarioList.addListSelectionListener(new DiplomacySelectionListener(this));

  	// The scenario list spans rows 2 to 4 because it has no button strip beneath it.
  	diplomacyPanel.add(new JScrollPane(diplomacyScenarioList), CC.xywh(4, 2, 1, 3));
  	
  	diplomacyPanel.add(new AntialiasedLabel(Messages.translate("label.Relations[i18n]: Relations")), CC.xywh(6, 2, 1, 3));

  	diplomacyList = new HoverList();
  	diplomacyList.setFont(diplomacyList.getFont().deriveFont((float)10));
  	diplomacyList.addListSelectionListener(new DiplomacySelectionListener2(this));
  	diplomacyList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

  	diplomacyPanel.add(new JScrollPane(diplomacyList), CC.xy(8, 2));

  	JPanel diplomacyButtons = new JPanel();
  	diplomacyButtons.setOpaque(false);
  	diplomacyButtons.setLayout(new FormLayout(
  			"0px, pref, 1px, pref, 0px", 
  			"0px, 22px, 0px"));
  	diplomacyPanel.add(diplomacyButtons, CC.xy(8, 4));

  	diplomacyAddButton = new JButton(Messages.translate("action.Add[i18n]: Add"));
  	diplomacyAddButton.setToolTipText(Messages.translate("text.AddDiplomacyRelationInfo[i18n]: Add a new diplomatic relation to the scenario."));
  	diplomacyAddButton.addActionListener(new NewRelationAction(this));
  	diplomacyButtons.add(diplomacyAddButton, CC.xy(2, 2));  	
  	diplomacyAddButton.setEnabled(false);

  	diplomacyRemoveButton = new JButton(Messages.translate("action.Remove[i18n]: Remove"));
  	diplomacyRemoveButton.setToolTipText(Messages.translate("text.DeleteDiplomacyRelationInfo[i18n]: Remove the selected diplomatic relation."));
  	diplomacyRemoveButton.addActionListener(new RemoveRelationListener(this));
  	diplomacyButtons.add(diplomacyRemoveButton, CC.xy(4, 2));
  	diplomacyRemoveButton.setEnabled(false);
  	
  	RoundedPanel4 diplomacyPanel2 = new RoundedPanel4();
  	diplomacyPanel2.setLayout(new FormLayout(
  			"0px, fill:1px:grow, 0px",
  			"0px, fill:1px:grow, 0px"));
  	diplomacyPanel.add(diplomacyPanel2, CC.xywh(10, 2, 1, 3));
  	
  	// The info block is a read-only, transparent text area that wraps at word boundaries inside
  	// the rounded panel.
  	JTextArea diplomacyInfo = new JTextArea(Messages.translate("text.DiplomacyDetail[i18n]: Please note that pre-defining diplomatic relations is optional. Only use for selected scenarios."));
  	// It borrows the label's font so the info text matches the tab's labels.
  	diplomacyInfo.setFont(diplomacyScenarioLabel.getFont());
  	diplomacyInfo.setOpaque(false);
  	diplomacyInfo.setLineWrap(true);
  	diplomacyInfo.setWrapStyleWord(true);
  	diplomacyInfo.setEditable(false);
  	diplomacyPanel2.add(diplomacyInfo, CC.xy(2, 2));

  	// zones tab
  	JPanel zonePanel = new JPanel();
  	zonePanel.setOpaque(false);
  	zonePanel.setLayout(new FormLayout(
  			"2px, pref, 0px, 240px, 2px, fill:1px:grow, 3px", 
  			"2px, fill:1px:grow, 1px, pref, 7px"));
  	editPanel.addTab(Messages.translate("label.Zones[i18n]: Zones"), zonePanel);
  	
  	AntialiasedLabel zoneLabel = new AntialiasedLabel(Messages.translate("label.Zones[i18n]: Zones"));
  	zonePanel.add(zoneLabel, CC.xywh(2, 2, 1, 3));

  	zoneList = new HoverList();
  	zoneList.setFont(zoneList.getFont().deriveFont((float)10));
  	zoneList.setModel(new DefaultListModel());
  	zoneList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
  	zoneList.addListSelectionListener(new ZoneSelectionListener(this));

  	zonePanel.add(new JScrollPane(zoneList), CC.xy(4, 2));

  	JPanel zoneButtons = new JPanel();
  	zoneButtons.setOpaque(false);
  	zoneButtons.setLayout(new FormLayout(
  			"0px, pref, 1px, pref, 1px, pref, 0px", 
  			"0px, 22px, 0px"));
  	zonePanel.add(zoneButtons, CC.xy(4, 4));

  	zoneNewButton = new JButton(Messages.translate("action.Create[i18n]: Create"));
  	zoneNewButton.setToolTipText(Messages.translate("text.CreateZoneInfo[i18n]: Create a new zone on the map which includes one or more provinces."));
  	// Create is always enabled and its field is private; Edit and Delete start disabled.
  	zoneNewButton.addActionListener(new NewZoneListener(this));
  	zoneButtons.add(zoneNewButton, CC.xy(2, 2));

  	zoneEditButton = new JButton(Messages.translate("action.Edit[i18n]: Edit"));
  	zoneEditButton.setToolTipText(Messages.translate("text.EditZoneInfo[i18n]: Edit zone parameters."));
  	zoneEditButton.addActionListener(new ZoneEditAction(this));
  	zoneButtons.add(zoneEditButton, CC.xy(4, 2));
  	zoneEditButton.setEnabled(false);

  	zoneDeleteButton = new JButton(Messages.translate("action.Delete[i18n]: Delete"));
  	zoneDeleteButton.setToolTipText(Messages.translate("text.DeleteZoneInfo[i18n]: Remove the selected zone."));
  	zoneDeleteButton.addActionListener(new ZoneDeleteListener(this));
  	zoneButtons.add(zoneDeleteButton, CC.xy(6, 2));
  	zoneDeleteButton.setEnabled(false);

  	RoundedPanel4 zonePanel2 = new RoundedPanel4();
  	zonePanel2.setLayout(new FormLayout(
  			"0px, fill:1px:grow, 0px",
  			"0px, fill:1px:grow, 0px"));
  	zonePanel.add(zonePanel2, CC.xywh(6, 2, 1, 3));

  	JTextArea zoneInfo = new JTextArea(Messages.translate("text.ZoneDetail[i18n]: Zones will be used for \"King of the Hill\" type games. A zone can be a single provinces, several provinces, a country or a continent whatever you want it to be."));
  	zoneInfo.setFont(zoneLabel.getFont());
  	zoneInfo.setOpaque(false);
  	zoneInfo.setLineWrap(true);
  	zoneInfo.setWrapStyleWord(true);
  	zoneInfo.setEditable(false);
  	zonePanel2.add(zoneInfo, CC.xy(2, 2));
  	
  	// triggers tab
  	JPanel triggerPanel = new JPanel();
  	triggerPanel.setOpaque(false);
  	triggerPanel.setLayout(new FormLayout(
  			"2px, pref, 0px, fill:1px:grow, 5px, pref, 0px, fill:1px:grow, 5px, 200px, 3px",
  			"2px, fill:1px:grow, 1px, pref, 7px"));
  	editPanel.addTab(Messages.translate("label.Triggers[i18n]: Triggers"), triggerPanel);

  	triggerPanel.add(new AntialiasedLabel(Messages.translate("label.Scenarios[i18n]: Scenarios")), CC.xywh(2, 2, 1, 3));

  	triggerScenarioList = new HoverList();
  	triggerScenarioList.setFont(triggerScenarioList.getFont().deriveFont((float)10));
  	triggerScenarioList.setModel(new DefaultListModel());
  	triggerScenarioList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
  	// This list and the diplomacy scenario list are filled in refreshEditorState from the same
  	// scenario list as the Scenarios tab.
  	triggerScenarioList.addListSelectionListener(new TriggerScenarioSelectionListener(this));

  	triggerPanel.add(new JScrollPane(triggerScenarioList), CC.xywh(4, 2, 1, 3));
  	
  	triggerPanel.add(new AntialiasedLabel(Messages.translate("label.Triggers[i18n]: Triggers")), CC.xywh(6, 2, 1, 3));

  	triggerList = new HoverList();
  	triggerList.setFont(triggerList.getFont().deriveFont((float)10));
  	triggerList.addListSelectionListener(new TriggerSelectionListener(this));
  	triggerList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

  	triggerPanel.add(new JScrollPane(triggerList), CC.xy(8, 2));

  	JPanel triggerButtons = new JPanel();
  	triggerButtons.setOpaque(false);
  	triggerButtons.setLayout(new FormLayout(
  			"0px, pref, 1px, pref, 0px", 
  			"0px, 22px, 0px"));
  	triggerPanel.add(triggerButtons, CC.xy(8, 4));

  	triggerAddButton = new JButton(Messages.translate("action.Add[i18n]: Add"));
  	triggerAddButton.setToolTipText(Messages.translate("text.AddTriggerInfo[i18n]: Add a new trigger to the scenario."));
  	triggerAddButton.addActionListener(new NewTriggerAction(this));
  	triggerButtons.add(triggerAddButton, CC.xy(2, 2));  	
  	triggerAddButton.setEnabled(false);

  	triggerRemoveButton = new JButton(Messages.translate("action.Remove[i18n]: Remove"));
  	triggerRemoveButton.setToolTipText(Messages.translate("text.DeleteTriggerInfo[i18n]: Remove the selected trigger from the scenario."));
  	triggerRemoveButton.addActionListener(new RemoveTriggerListener(this));
  	triggerButtons.add(triggerRemoveButton, CC.xy(4, 2));
  	triggerRemoveButton.setEnabled(false);
  	
  	RoundedPanel4 triggerPanel2 = new RoundedPanel4();
  	triggerPanel2.setLayout(new FormLayout(
  			"0px, fill:1px:grow, 0px",
  			"0px, fill:1px:grow, 0px"));
  	triggerPanel.add(triggerPanel2, CC.xywh(10, 2, 1, 3));
  	
  	JTextArea triggerInfo = new JTextArea(Messages.translate("text.TriggerDetail[i18n]: Triggers are shown as fixed or random events during a game. Only use for selected scenarios."));
  	// It reuses the diplomacy label's font because the triggers label is not kept in a variable.
  	triggerInfo.setFont(diplomacyScenarioLabel.getFont());
  	triggerInfo.setOpaque(false);
  	triggerInfo.setLineWrap(true);
  	triggerInfo.setWrapStyleWord(true);
  	triggerInfo.setEditable(false);
  	triggerPanel2.add(triggerInfo, CC.xy(2, 2));
  	
  	// create map panel
  	mapPanel = new MapPanel2();
  	// The map canvas is added last but at layer 0, so the tower and menu always paint over it.
  	mapPanel.addScrollListener(new MapEditListener(this));
  	mainPanel.add(mapPanel, new Integer(0));
  	
    // When the callback already holds a map file, the editor opens on it. The map is cached in the
    // field, its image goes through createImage2, the lists are filled and Save is enabled.
    // Otherwise these controls wait for a map to be loaded.
    if (state.getMapFile() != null) {
      // a map is already loaded
      map = state.getMapFile().getMap();
      mapPanel.setMap(map, ImageFactory.createImage2(state.getMapFile().getMapImage()));
      // Must follow the assignment to map, because refreshEditorState reads map at once.
      refreshEditorState();
      saveButton.setEnabled(true);
    }

    // register for window resize
  	mainPanel.addComponentListener(new ComponentRefreshListener2(this));
  }
  
  /**
   * Requires map to be non-null, since the first line calls into it. Each of the three scenario
   * lists gets its own array from toArray, so later edits to the map's scenario list do not appear
   * until this runs again. The entity, song, relation and trigger lists are not filled here.
   */
  final void refreshEditorState() {
  	scenarioList.setListData(map.getScenarioList().toArray());
  	scenarioList.revalidate();
  	
  	diplomacyScenarioList.setListData(map.getScenarioList().toArray());
  	diplomacyScenarioList.revalidate();

  	triggerScenarioList.setListData(map.getScenarioList().toArray());
  	triggerScenarioList.revalidate();

  	zoneList.setListData(map.getZoneList().toArray());
  	zoneList.revalidate();

   	// enable menu items
  	saveAsButton.setEnabled(true);
  	// The main buttons get their labels for the first time here; until then they show only the
  	// blank icon.
  	uploadButton.setText(Messages.translate("action.Upload[i18n]: Upload"));
  	uploadButton.setEnabled(true);
  	testButton.setText(Messages.translate("action.Test[i18n]: Test"));
  	testButton.setEnabled(true);
  	editPanel.setVisible(true);
  	zoomPanel.setVisible(true);
  	
  	// enable default edit mode
  	landAddButton.setSelected(true);
  	// Index 0 is the General tab, not the Layout tab that holds the toggle selected above.
  	editPanel.setSelectedIndex(0);
  }

 	/**
 	 * Positions the three layers by hand because the layered pane has no layout manager. Worked
 	 * for a 1024x768 panel with the tower visible: the map is 821x648 at (0,0), the tower is
 	 * 206x668 at (818,0) and the menu is 1024x164 at (0,604). When the tower is hidden, the map
 	 * takes the full 1024 width.
 	 */
 	final void layoutPanels() {
    // check valid interface
    Dimension twh = this.getSize();
    // Before the panel is shown its size is zero. The subtractions would then give negative sizes,
    // so layout is skipped until a real size exists.
    if ((twh.width > 0) && (twh.height > 0)) {  
	  	// set map panel location + size
    	this.mapPanel.setLocation(0, 0);
    	// 203 against the tower's 206 leaves a 3-pixel overlap, which the higher tower layer
    	// covers.
    	this.mapPanel.setSize(twh.width - (this.towerPanel.isVisible() ? 203 : 0), twh.height - 120);

    	// set tower panel
    	this.towerPanel.setLocation(twh.width - 206, 0);
    	// The tower reaches 64 pixels below the menu's top edge (height - 100 against height -
    	// 164), where the higher menu layer covers it.
    	this.towerPanel.setSize(206, twh.height - 100);
      
	  	// set menu panel
    	this.menuPanel.setLocation(0, twh.height - 164);
    	this.menuPanel.setSize(twh.width, 164);
	  	
	  	// update container
    	Container parent = this.getParent();
	  	// There is no parent until the panel is added to a container; when one exists, it is
	  	// revalidated and repainted so the new bounds take effect.
	  	if (parent != null) {
	  	  parent.invalidate();
	  	  parent.validate();
	  	  parent.repaint();
	  	}
    }
	}

	/**
	 * super.addNotify must run first so the component is displayable. If the size is still zero at
	 * that point, the guard in layoutPanels skips the work and layout waits for a later call.
	 */
	public void addNotify() {
  	super.addNotify();
    this.layoutPanels();
	}
  
	// GETTER
  
	final MapDefinition getMap() { return map; }

	/**
	 * The selection getters return the list's selected index; setEditMode treats a negative value
	 * as no selection.
	 */
	final int getSelectedScenarioIndex() { return this.scenarioList.getSelectedIndex(); }
	final int getSelectedEntityIndex() { return this.scenarioEntityList.getSelectedIndex(); }
	final int getSelectedSongIndex() { return this.scenarioSongList.getSelectedIndex(); }
	final int getSelectedDiplomacyScenarioIndex() { return this.diplomacyScenarioList.getSelectedIndex(); }
	final int getSelectedDiplomacyIndex() { return this.diplomacyList.getSelectedIndex(); }
	final int getSelectedZoneIndex() { return this.zoneList.getSelectedIndex(); }
	final int getSelectedTriggerScenarioIndex() { return this.triggerScenarioList.getSelectedIndex(); }
	final int getSelectedTriggerIndex() { return this.triggerList.getSelectedIndex(); }
	/**
	 * Same result as getMap.
	 */
	final MapDefinition getWorld() { return getMap(); }
	/**
	 * Does not check the index, so a scenario must be selected before calling it, unlike
	 * setEditMode, which tests index >= 0.
	 */
	final ScenarioData getSelectedScenario() { return (ScenarioData) getMap().getScenarioList().get(getSelectedScenarioIndex()); }
	
	/**
	 * Reads four parallel lists with the same index i: source entity, target entity, stance and
	 * duration. The count comes from the relations list, so the others must be at least that long.
	 * Source and target are indices into the entity names. Example: names [A, B, C], source 0,
	 * target 2, duration 5 give "<translated stance>: A + C (5)". A null scenario gives an empty
	 * array.
	 */
	final String[] formatRelations(ScenarioData s) {
		if (s == null) {
			return new String[0];
		} else {
			String[] result = new String[s.getDiplomacyRelations().size()];
			for (int i=0; i<result.length; i++) {
				String entity1 = (String) s.getEntityNames().get((Integer) s.getDiplomacySourceEntities().get(i));
				String entity2 = (String) s.getEntityNames().get((Integer) s.getDiplomacyTargetEntities().get(i));
				DiplomaticStance relation = (DiplomaticStance) s.getDiplomacyRelations().get(i);
				int length = (Integer) s.getDiplomacyDurations().get(i);
				result[i] = Messages.translate(relation.getLabelKey()) + ": " + entity1 + " + " + entity2 + " (" + length + ")";
			}
			return result;
		}
	}

	/**
	 * Each entry is the translated name, the untranslated description, then "R" for random or "T"
	 * for fixed, followed by the turn. Example: a random trigger on turn 12 ends in "(R12)". A
	 * null scenario gives an empty array.
	 */
	final String[] formatTriggers(ScenarioData s) {
		if (s == null) {
			return new String[0];
		} else {
			String[] result = new String[s.getTriggers().size()];
			for (int i=0; i<result.length; i++) {
				TurnTrigger trigger = (TurnTrigger) s.getTriggers().get(i);
				// get formatted data
				result[i] = Messages.translate(trigger.getName()) + ": " + trigger.getDescription() + " (" + 
						(trigger.isRandom() ? "R" : "T") + trigger.getTurn() + ")";
			}
			return result;
		}
	}
	
	/**
	 * No mode is stored here; the map panel's mode is the only record of it.
	 */
	public Action2 getEditMode() {
		return this.mapPanel.getMode();
	}

	// SETTER
	
	int start;
	/**
	 * setEditMode resets start but does not touch node.
	 */
	int node;

	void setEditMode(Action2 mode) {
		// Reset before the null check, so it happens on every call even without a map panel.
		this.start = -1;
		if (this.mapPanel != null) {
			// Points held in the map panel's path are dropped on every mode switch.
			this.mapPanel.getPath().clear();
			// Switching into BORDER_ADD or BORDER_DEL keeps the current selection; every other
			// mode starts with a fresh empty list.
			if ((mode != Action2.BORDER_ADD) && (mode != Action2.BORDER_DEL)) {
  			this.mapPanel.setSelection(new ArrayList<Integer>()); 
			}
			// All three overlays are cleared first, so at most the one that matches the new mode
			// is set again below.
			this.mapPanel.setDirector(null);
			this.mapPanel.setScenario(null);
			this.mapPanel.setZone(null);
			// Each mode reads its own list: SCENARIO_EDT uses the Scenarios tab list,
			// DIPLOMACY_EDT the diplomacy scenario list and ZONE_EDT the zone list. Modes not
			// named here leave scenario and zone null.
			if (mode == Action2.SCENARIO_EDT) {
				int index = this.getSelectedScenarioIndex();
				if (index >= 0) {
					this.mapPanel.setScenario(this.getMap().getScenarioList().get(index));
				}
			} else if (mode == Action2.DIPLOMACY_EDT) {
				int index = this.getSelectedDiplomacyScenarioIndex();
				if (index >= 0) {
					this.mapPanel.setScenario(this.getMap().getScenarioList().get(index));
				}
			} else if (mode == Action2.ZONE_EDT) {
				int index = this.getSelectedZoneIndex();
				if (index >= 0) {
					this.mapPanel.setZone(this.getMap().getZoneList().get(index));
				}
			}
			// The mode is set last, so the map panel already has its path, selection and overlays
			// prepared when it changes.
			mapPanel.setMode(mode);
	  	mapPanel.repaint();
		}
	}
	
  /**
   * Renames, by position, every name that is empty or has the exact form "Province <int>".
   * Example: ["", "Province 7", "Alps", "Province x"] becomes ["Province 1", "Province 2", "Alps",
   * "Province x"]. A double space gives three tokens, so "Province  7" is kept as it is.
   */
  void fixProvinceNames(StringSet names) {
  	// make sure there is no empty province name
		for (int i=0; i<names.size(); i++) {
			String name = names.get(i);
			String[] tokens = name.split(" ");
			// The equals check covers the empty name, because splitting "" gives one token and
			// would fail the two-token test.
			if (name.equals("") || ((tokens.length == 2) && tokens[0].equals("Province") && isNumeric(tokens[1]))) {
				// replace empty or numbered default name by the index based one
				names.set(i, "Province " + (i+1)); 
			}
		}
  }
	
  /**
   * parseInt accepts an optional sign, so "Province -3" counts as numeric. Values outside int
   * range, such as "99999999999", throw and are kept unchanged.
   */
  private boolean isNumeric(String number) {
  	try {
  	  Integer.parseInt(number);
  	  return true;
  	} catch (NumberFormatException e) {
  	  return false;	
  	}
  }
	
	/**
	 * Validates the saved map file through the callback state, so a map file must be present. An
	 * empty error list shows the success dialog. Otherwise each error is appended as " - " plus
	 * the text plus "<br>"; for example, errors a and b give the header, "<br> - a<br> - b<br>".
	 */
	final void showSaveResult() {
		List<String> error = state.getMapFile().validate();
		if (error.size() == 0) {
			// MapEditorPanel.this is simply this panel, used as the dialog's parent.
			ErrorDialog.showMessage(MapEditorPanel.this, 
					Messages.translate("title.FileSaveSuccess[i18n]: File Saved"), 
					Messages.translate("text.FileSaveSuccess[i18n]: The file has been successfully saved."));			
		} else {
			String errorMessage = Messages.translate("text.FileSaveSuccessWithErrors[i18n]: The file has been saved, but the following errors were detected:") + "<br>";
			for (String e : error) {
				errorMessage += " - " + e + "<br>";
			}
			ErrorDialog.showMessage(MapEditorPanel.this, 
					Messages.translate("title.FileSaveSuccessWithErrors[i18n]: File Saved with Errors"), 
					errorMessage);															
		}
		
	}
	
	/**
	 * A new dialog is built on each call with this panel as owner. The listener is attached before
	 * setVisible so it is in place for anything the dialog reports once it is shown.
	 */
	final void openMapUtility() {
		UploadNewMapDialog mapToolDialog = new UploadNewMapDialog(this);
		mapToolDialog.addListener(new OptionSelectionListener(this));
		mapToolDialog.setVisible(true);		
	}
	
	// VARIABLES
	
	// editor state
	LoadMapCallback state;
	
	// properties
	MapDefinition map;
	
	// MAIN BUTTONS

	private ImageButton2 uploadButton;
	private ImageButton2 backButton;
	private ImageButton2 testButton;
	
	// MENU PANEL
	private JPanel menuPanel;

	// TOWER PANEL
	private TowerPanel towerPanel;

	// MENU STUFF
	
	// map panel
	MapPanel2 mapPanel;
	
	// panels
	JTabbedPane editPanel;
	private JPanel zoomPanel;
	
	// general
	private JButton newButton;
	private JButton openButton;

	/**
	 * Package-level, unlike the other file buttons, so code outside this class can enable Save.
	 */
	JButton saveButton;
	private JButton saveAsButton;
	private JButton mapEditButton;
	private JButton mapLibraryButton;
	private JButton utilityButton;
	
	// scenarios, package level for access in listener...
	HoverList scenarioList;
	HoverList scenarioEntityList;
	HoverList scenarioSongList;
	
	private JButton scenarioNewButton;
	/**
	 * These scenario buttons start disabled and are package-level so the selection listeners can
	 * switch them.
	 */
	JButton scenarioEditButton;
	JButton scenarioCopyButton;
	JButton scenarioDeleteButton;

	JButton scenarioEntityAddButton;
	JButton scenarioEntityEditButton;
	JButton scenarioEntityDeleteButton;

	JButton scenarioSongAddButton;
	JButton scenarioSongRemoveButton;
	
	HoverList diplomacyScenarioList;
	HoverList diplomacyList;
	JButton diplomacyAddButton;
	JButton diplomacyRemoveButton;

	HoverList zoneList;
	
	private JButton zoneNewButton;
	JButton zoneEditButton;
	JButton zoneDeleteButton;

	HoverList triggerScenarioList;
	HoverList triggerList;
	JButton triggerAddButton;
	JButton triggerRemoveButton;

	// edit modes, package level for access in listeners
	JToggleButton landAddButton;
	JToggleButton landEdtButton;
	JToggleButton landDelButton;
	JToggleButton landMovButton;
	/**
	 * Private, unlike the other toggles, so only this class refers to it after construction.
	 */
	private JToggleButton landNamButton;

	JToggleButton waterAddButton;
	JToggleButton waterDelButton;

	JToggleButton connectAddButton;
	JToggleButton connectDelButton;

	JToggleButton borderAddButton;		
	JToggleButton borderDelButton;
  
	/**
	 * In multiplayer mode the header panel goes into the tower and the tower is shown; otherwise
	 * the tower is hidden. Since layoutPanels checks the tower's visibility, hiding it gives the
	 * map the full width at the next layout. This method does not call layoutPanels itself.
	 */
	@Override
	protected void setPanels(JPanel headerPanel, JPanel footerPanel) {
		// layout panels
		if (App.getAppType() == GameMode.MULTIPLAYER) {
			this.towerPanel.addPanel(headerPanel);
			this.towerPanel.setVisible(true);
		} else {
			this.towerPanel.setVisible(false);			
		}
	}

	@Override
	protected void detachPanels(JPanel headerPanel, JPanel footerPanel) {
		// Mirrors setPanels by removing the header only in multiplayer mode; the tower's
		// visibility is left unchanged.
		if (App.getAppType() == GameMode.MULTIPLAYER) {
			this.towerPanel.removePanel(headerPanel);
		}
	}

}
