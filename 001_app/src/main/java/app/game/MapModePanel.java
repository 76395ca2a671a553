/*
 * A panel with a toolbar of three exclusive radio buttons (empires, economy, population) and a
 * Save As button, above a map preview. Every radio repaints through a RepaintItemListener.
 * getMapMode reports the chosen RankCategory, so whoever draws the map can colour it by that mode.
 * The shown world state is kept in a field that setWorld can replace.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Image;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class MapModePanel extends JPanel {

	/**
	 * Applied to the radio button text by setColoring at the end of the constructor.
	 */
	private static final Color BACKGROUND_COLOR = new Color(0xf0f0f0);
	
	private JRadioButton empiresRadio;
	private JRadioButton economyRadio;
	private JRadioButton populationRadio;
	private Color coloring;
	
	/**
	 * Package-visible so that helper classes built with this panel can read the current world;
	 * setWorld replaces it.
	 */
	GameState2 world;
	
	public MapModePanel(MapDefinition mapDefinition, Image worldImage0, GameState2 world0) {
		this.world = world0;
		
		setOpaque(false);
		
		setLayout(new FormLayout(
				"0px, fill:1px:grow, 0px", 
				"2px, pref, 2px, fill:1px:grow, 0px"));

		// MODE TOOLBAR
		
		JPanel modePanel = new RoundedPanel7(this);
		modePanel.setOpaque(false);
		// The radios sit in columns 2, 4 and 6 with 10px gaps, the grow column pushes the Save
		// button to column 8 at the right, and the row is fixed at 27px.
		modePanel.setLayout(new FormLayout(
				"7px, pref, 10px, pref, 10px, pref, fill:1px:grow, pref, 2px", 
				"2px, 27px, 2px"));
		add(modePanel, CC.xy(2, 2));
		
		// Grouping makes the three radios mutually exclusive, so getMapMode sees at most one
		// selected.
		ButtonGroup modeGroup = new ButtonGroup();
		empiresRadio = new JRadioButton(Messages.get("label.Entities[i18n]: Empires"));
		// Empires is selected at start, so getMapMode returns EMPIRES before any click.
		empiresRadio.setSelected(true);
		empiresRadio.addItemListener(new RepaintItemListener(this));
		modePanel.add(empiresRadio, CC.xy(2, 2));
		modeGroup.add(empiresRadio);
		
		economyRadio = new JRadioButton(Messages.get("label.Economy[i18n]: Economy"));
		economyRadio.addItemListener(new RepaintItemListener(this));
		modePanel.add(economyRadio, CC.xy(4, 2));
		modeGroup.add(economyRadio);
		
		populationRadio = new JRadioButton(Messages.get("label.Population[i18n]: Population"));
		populationRadio.addItemListener(new RepaintItemListener(this));
		modePanel.add(populationRadio, CC.xy(6, 2));
		modeGroup.add(populationRadio);
		
		JButton saveButton = new StyledButton(Messages.get("action.SaveAs[i18n]: Save As..."));
		// The save listener receives the world image and map definition given to this constructor.
		saveButton.addActionListener(new SaveMapImageListener(this, worldImage0, mapDefinition));
		modePanel.add(saveButton, CC.xy(8, 2));

		// MAP PANEL
		
		JPanel mapPanel = new MapPreviewPanel(this, worldImage0, mapDefinition);
		mapPanel.setOpaque(false);
		add(mapPanel, CC.xy(2, 4));
		
		// Must come after the radios are created, because setColoring writes to all three.
		setColoring(BACKGROUND_COLOR);
	}
	
	public void setWorld(GameState2 world0) {
		this.world = world0;
	}
	
	/**
	 * Economy is checked first, then population; anything else, including no selection, gives
	 * EMPIRES.
	 */
	final RankCategory getMapMode() {
		if (economyRadio.isSelected()) {
			return RankCategory.ECONOMY;
		} else if (populationRadio.isSelected()) {
			return RankCategory.POPULATION;
		} else {
			return RankCategory.EMPIRES;
		}
	}
	
	public void setColoring(Color c) {
		coloring = c;
		empiresRadio.setForeground(coloring);
		economyRadio.setForeground(coloring);
		populationRadio.setForeground(coloring);
	}
}
