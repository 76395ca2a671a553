/*
 * Builds the "My Games" menu page: a back button, tower buttons for the demo, a new game and a
 * random game, and a content area with a statistics header, a saved-games list and a note. The
 * started and won counts are read from GameStats once, when the panel is constructed. Clicks in
 * the list go to an ItemClickHandler built with this panel and the screen.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Font;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class MyGamesPanel extends com.fentador.desktop.TowerMenuPanel {

	static Logger log = Logger.getLogger("com.fentador.desktop");

	public MyGamesPanel(MenuScreen screen) {
		super(screen, Messages.translate("title.MyGames[i18n]: My Games"));
		
		// buttons
		createBackButton();
		// The demo button is added only in demo mode.
		if (App.isDemo()) addTowerButton(Messages.translate("action.PlayDemo[i18n]: Play Demo"), new DemoStartListener(this, screen), Messages.translate("text.PlayDemoInfo[i18n]: Play the demo."));
		addTowerButton(Messages.translate("action.NewGame[i18n]: New Game"), new ButtonAction(this, screen), Messages.translate("text.NewGameLocalInfo[i18n]: Create a new game."));
		addTowerButton(Messages.translate("label.Random[i18n]: Random"), new RandomGameAction(this, screen), Messages.translate("text.RandomInfo[i18n]: Creates a new game on a random map with random scenario, random empires and random parameters. Enjoy :)"));
		
		// main panel
		JPanel mainPanel = this.getContentPanel();
		// The rows are the header at its preferred height, a 10 px gap, the list filling the
		// remaining height, a 2 px gap, and then the note.
		mainPanel.setLayout(new FormLayout(
				"0px, fill:1px:grow, 0px", 
				"0px, pref, 10px, fill:1px:grow, 2px, pref, 0px"));
		
		// title panel
		JPanel headPanel = new JPanel();
		headPanel.setOpaque(false);
		// The columns hold two label/value pairs, with 2 px between label and value and 20 px
		// between the pairs; row 2 carries the heading.
		headPanel.setLayout(new FormLayout(
				"0px, pref, 2px, pref, 20px, pref, 2px, pref, 0px", 
				"0px, pref, 0px, pref, 0px"));
		mainPanel.add(headPanel, CC.xy(2, 2));
		
		JLabel label3 = new JLabel(Messages.translate("label.Statistics[i18n]: Statistics"));
		label3.setFont(label3.getFont().deriveFont(14f));
		// Spans the seven columns 2 through 8, so the heading covers both pairs.
		headPanel.add(label3, CC.xyw(2, 2, 7));

		JLabel labela = new JLabel("  " + Messages.translate("label.GamesStarted[i18n]: Games Started") + ": "); 
		labela.setFont(labela.getFont().deriveFont(Font.BOLD));
		headPanel.add(labela, CC.xy(2, 4));
		
		JLabel labelg = new JLabel(String.valueOf(GameStats.getGamesStarted()));
		headPanel.add(labelg, CC.xy(4, 4));

		JLabel labeld = new JLabel(Messages.translate("label.GamesWon[i18n]: Games Won") + ": "); 
		labeld.setFont(labeld.getFont().deriveFont(Font.BOLD));
		headPanel.add(labeld, CC.xy(6, 4));
		
		JLabel labelf = new JLabel(String.valueOf(GameStats.getGamesWon()));
		headPanel.add(labelf, CC.xy(8, 4));
		
		// game list panel
		SavedGamesPanel gamePanel = new SavedGamesPanel();
		gamePanel.addListener(new ItemClickHandler(this, screen));
		mainPanel.add(gamePanel, CC.xy(2, 4));
		
		// notes
		JTextArea labelx = new JTextArea(Messages.translate("text.AllGamesSavedAutomatically[i18n]: Please note, all games are saved automatically each turn while you are playing them."));
		labelx.setFont(labelx.getFont().deriveFont(12f));
		// Colour 0 with the alpha flag set is fully transparent black.
		labelx.setBackground(new Color(0, true));
		labelx.setLineWrap(true);
		// Long lines wrap at word boundaries rather than in the middle of a word.
		labelx.setWrapStyleWord(true);
		mainPanel.add(labelx, CC.xy(2, 6));
	}
}
