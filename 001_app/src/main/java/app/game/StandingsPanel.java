/*
 * Menu panel that shows standings. It adds two link buttons, then stacks a spinner, a hidden
 * no-data label and a hidden tab pane in one layout cell, so whichever is visible fills the cell.
 * Three tabs hold scrollable HTML panes for contests, world cup and daily top, and the fourth
 * holds fixed explanatory text. At first only the spinner is visible. The constructor ends by
 * starting a StatsLoader that is given the spinner, the label, the tab pane and the three content
 * panes.
 */
package app.game;

import com.fentador.desktop.view.look.SpinnerIndicator;
import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Cursor;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;

public class StandingsPanel extends com.fentador.desktop.TowerMenuPanel {
	static Logger logger = Logger.getLogger("com.fentador.desktop");

	public StandingsPanel(HelpScreen parent) {
		super(parent, Messages.get("label.Standings[i18n]: Standings"));

		// cursor
		Cursor cursor = (Cursor) UIManager.get("Cursor.link");
		
		// setup
		createBackButton();

		// links
		addTowerButton(Messages.get("label.Rankings[i18n]: Rankings"), new StandingsLinkListener(this), Messages.get("text.RankingsInfo[i18n]: The overall and season (team + user) rankings are available via website.")).setCursor(cursor);
		// If the look-and-feel has no "Cursor.link" entry, UIManager.get returns null, and
		// setCursor(null) makes each button use its parent's cursor.
		addTowerButton(Messages.get("label.GameStats[i18n]: Game Stats"), new StatisticsLinkListener(this), Messages.get("text.GameStatsInfo[i18n]: View the current game stats including players online and purchases.")).setCursor(cursor);

		///// create main screen
		JPanel mainPanel = getContentPanel();
		// One growing cell at (2,2) with zero-width margins; the spinner, the no-data label and
		// the tab pane are all placed in it.
		mainPanel.setLayout(new FormLayout(
				"0px, fill:1px:grow, 0px",
				"0px, fill:1px:grow, 0px")); // main layout

		// panels
		SpinnerIndicator indicator = new SpinnerIndicator();
		// A null background makes the indicator use its parent's background instead of a colour of
		// its own.
		indicator.setBackground(null);
		mainPanel.add(indicator, CC.xy(2, 2));        
		
		JLabel noDataLabel = new JLabel(Messages.get("error.NoData[i18n]: No Data"));
		// Top alignment keeps the message at the top of the tall shared cell instead of centring
		// it vertically.
		noDataLabel.setVerticalAlignment(JLabel.TOP);
		mainPanel.add(noDataLabel, CC.xy(2, 2));
		noDataLabel.setVisible(false);

		// tabs
		JTabbedPane tabbedPane = new JTabbedPane();
		tabbedPane.setOpaque(false);
		mainPanel.add(tabbedPane, CC.xy(2, 2));
		// Hidden at start, like the no-data label, so the spinner alone is seen in the cell.
		tabbedPane.setVisible(false);

		// contests...
		JPanel contestContentPanel = new JPanel();
        contestContentPanel.setOpaque(false);
		// Each of the three data tabs uses a 3-pixel inset around one growing cell that holds its
		// HTML pane inside a JScrollPane.
		contestContentPanel.setLayout(new FormLayout(
				"3px, fill:1px:grow, 3px",
				"3px, fill:1px:grow, 3px"));
		tabbedPane.addTab(Messages.get("label.Contests[i18n]: Contests"), contestContentPanel);
		SimpleHtmlPane contestTextArea = new SimpleHtmlPane();
		contestTextArea.setOpaque(false);
		contestContentPanel.add(new JScrollPane(contestTextArea), CC.xy(2, 2));
		
		// world cup...
		JPanel worldCupContentPanel = new JPanel();
        worldCupContentPanel.setOpaque(false);
        worldCupContentPanel.setLayout(new FormLayout(
				"3px, fill:1px:grow, 3px",
				"3px, fill:1px:grow, 3px"));
		tabbedPane.addTab(Messages.get("label.WorldCup[i18n]: World Cup"), worldCupContentPanel);
        SimpleHtmlPane worldCupTextArea = new SimpleHtmlPane();
        worldCupTextArea.setOpaque(false);
        worldCupContentPanel.add(new JScrollPane(worldCupTextArea), CC.xy(2, 2));

        // daily top...
        JPanel dailyTopContentPanel = new JPanel();
        dailyTopContentPanel.setOpaque(false);
        dailyTopContentPanel.setLayout(new FormLayout(
        												  "3px, fill:1px:grow, 3px",
        												  "3px, fill:1px:grow, 3px"));
        tabbedPane.addTab(Messages.get("label.DailyTop[i18n]: Daily Top"), dailyTopContentPanel);
        SimpleHtmlPane dailyTopTextArea = new SimpleHtmlPane();
        dailyTopTextArea.setOpaque(false);
        dailyTopContentPanel.add(new JScrollPane(dailyTopTextArea), CC.xy(2, 2));

        // "info"...
		JPanel infoContent = new JPanel();
		infoContent.setOpaque(false);
		// Unlike the data tabs, the info row takes its preferred height, and the panel goes into a
		// TabContent instead of a JScrollPane.
		infoContent.setLayout(new FormLayout(
				"3px, fill:1px:grow, 3px",
				"3px, pref, 3px"));
		tabbedPane.addTab(Messages.get("label.Info[i18n]: Info"), new TabContent(infoContent));

		SimpleHtmlPane html1 = new SimpleHtmlPane();
		html1.setOpaque(false);
		html1.setEditable(false);
		// The font tag is wrapped around the looked-up text, while the bold headings and line
		// breaks are part of the string passed to Messages.get.
		html1.appendHtml("<font size=\"12\" face=\"SansSerif\" color=\"#303030\">"+Messages.get("text.StatsInfo[i18n]: Below a short overview of the various standings utilized. Please visit the <a href=\"http://www.ageofconquest.com\">website</a> and <a href=\"http://www.multiplayerhub.com/board/viewforum.php?f=47\">game forums</a> for more information."+
				"<br><br><b>Contest Winners</b>"+"<br>"+
				"Winners of major Age of Conquest tournaments. Sign up for tournaments via the \"Tourney\" realm."+
				"<br><br><b>World Cup</b>"+"<br>"+
				"The season champions of the year. The season ends May 17. The \"Daily Top\" shows the current standings."+
				"<br><br><b>Daily Top</b>"+"<br>"+
				"The daily top lists the top rated players of the day. The season ratings are used to determine the victors."+
				"<br><br><b>Season Ratings</b>"+"<br>"+
				"Season ratings are reset yearly on May 17. Rated team and non-team games are counted towards the season rating."+
				"<br><br><b>Overall Rating</b>"+"<br>"+
				"The overall rating never resets and uses the results of all the rated games to calculate your overall rating."+
				"<br><br><b>Rating Formula</b>"+"<br>"+
				"Age of Conquest uses an ELO-based multiplayer rating formula to calculate your rating updates. More information about the equation is available in a <a href=\"http://www.multiplayerhub.com/board/viewtopic.php?f=31&t=507\">forum topic</a> in the official game <a href=\"http://www.multiplayerhub.com/board/viewforum.php?f=47\">forums</a>."+
				"<br></font>"));
		infoContent.add(html1, CC.xy(2, 2));
		
		///////////////// main content...
		
		// load some stats...
		StatsLoader statsLoader = new StatsLoader(this, indicator, noDataLabel, tabbedPane, contestTextArea, worldCupTextArea, dailyTopTextArea);
		// Started last, after every component it receives has been created and added.
		statsLoader.start();
	}

}
