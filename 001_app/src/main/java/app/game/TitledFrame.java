/*
 * Shows one game's details: tower buttons for play, reset, disjoin, start and delete, tabs for
 * game info, chat, wall and players, and a next-turn label. The constructor builds every
 * component, keeps the action buttons hidden, and last starts a GameLoadTask handed the spinner,
 * the No Data label, the info panel, the description area and the tabs. updateStatus picks which
 * buttons show and are enabled. Between addNotify and removeNotify a low-priority thread polls:
 * while init is true it reloads the game state every 10 seconds and posts the granted commands and
 * the next-turn timer task to the event thread.
 */
package app.game;

import com.fentador.desktop.TowerMenuPanel;
import com.fentador.desktop.view.look.SpinnerIndicator;
import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

public class TitledFrame extends TowerMenuPanel implements Runnable {

	// log
	static Logger log = Logger.getLogger("com.fentador.desktop");
	
	// the PlayScreen with this panel
	private PlayScreen state;
	
	// components
	JButton viewMapButton;
	// local
	long mapId;
	MapArchive mapFile;
	MapDefinition map;
	MapPanel chartPanel;
	TextLabel mapField;
	TextLabel scenarioField;
	JLabel goalField;
	AccountButton ownerField;
	JTextArea optionArea;
	JLabel durationField;
	EmpireListPanel standingListPanel;
	JButton playButton;
	JButton resetButton;
	JButton disjoinButton;
	// owner
	JButton startButton;
	JButton deleteButton;
	// next turn time
	TextLabel nextTurnLabel;

	// initialize once
	boolean init;
	
	// the game load thread
	private volatile Thread thread;
	
	// the game
	EntryRecord game;
	
	/**
	 * Creates new panel.
	 */
	public TitledFrame(final PlayScreen state) {
		// The header title joins the localized word for Game, a colon and the name from the play
		// settings.
		super(state, Messages.get("label.Game[i18n]: Game")+": "+state.getSettings().getName());
		
		// keep state
		this.state = state;
		
		// information
		createBackButton();
		
		// play button
		playButton = addTowerButton(Messages.get("action.Play[i18n]: Play"), new LoadGameListener(this, state), Messages.get("text.PlayInfo[i18n]: Play the game and enter your orders."));
		// Each action button starts hidden; only updateStatus shows them, depending on whether the
		// game is active and who owns it.
		playButton.setVisible(false);

		// reset button
		resetButton = addTowerButton(Messages.get("action.Reset[i18n]: Reset"), new ResetOrdersAction(this, state), Messages.get("text.ResetInfo[i18n]: Reset your orders for this turn."));
		resetButton.setVisible(false);
		
		// disjoin button
		disjoinButton = addTowerButton(Messages.get("action.Disjoin[i18n]: Disjoin"), new DialogOpenListener(this, state), Messages.get("text.DisjoinInfo[i18n]: Leave this game."));
		disjoinButton.setVisible(false);
		
		// start button
		startButton = addTowerButton(Messages.get("action.Start[i18n]: Start"), new OpenDialogAction2(this, state), Messages.get("text.StartInfo[i18n]: Start the game and get the action rolling."));
		startButton.setVisible(false);

		// delete button
		deleteButton = addTowerButton(Messages.get("action.Delete[i18n]: Delete"), new DeleteGameListener(this, state), Messages.get("text.DeleteInfo[i18n]: Delete the game permanently."));
		deleteButton.setVisible(false);

		// view map button
		viewMapButton = addContentButton(Messages.get("action.ViewMap[i18n]: View Map"), new MapButtonListener(this), Messages.get("text.ViewMapInfo[i18n]: View the detailed game map with all the players."));
		viewMapButton.setEnabled(false);

		// build up the game panel
		JPanel parent = this.getContentPanel();
		// One growing cell with zero-width margins; the spinner, the No Data label and the info
		// panel are all added to cell (2,2) and overlap, so only their visibility decides which
		// one appears. At start only the spinner is visible.
		parent.setLayout(new FormLayout("0px, fill:1px:grow, 0px", "0px, fill:1px:grow, 0px"));

		// loading indicator
		SpinnerIndicator indicator = new SpinnerIndicator();
		indicator.setBackground(null);
		parent.add(indicator, CC.xy(2, 2));
		JLabel noData = new JLabel(Messages.get("error.NoData[i18n]: No Data"));
		noData.setVerticalAlignment(SwingConstants.TOP);
		parent.add(noData, CC.xy(2, 2));
		noData.setVisible(false);
		
		// info
		JPanel info = new JPanel();
		info.setOpaque(false);
		// Tabs span columns 2 to 4 of row 2; the next-turn label sits under them in column 4 at
		// its preferred width, right-aligned.
		info.setLayout(new FormLayout("0px, fill:1px:grow, 0px, pref, 0px", "0px, fill:1px:grow, 0px, pref, 0px"));
		parent.add(info, CC.xy(2, 2));
		info.setVisible(false);
		
		// next turn time field
		nextTurnLabel = new TextLabel();
		nextTurnLabel.setForeground(new Color(0xf0f0f0));
		nextTurnLabel.setFont(nextTurnLabel.getFont().deriveFont(Font.BOLD));
		nextTurnLabel.setGlow(false);
		nextTurnLabel.setShadow(true);
		// ARGB color with alpha 0x40, a faint black shadow.
		nextTurnLabel.setShadowColor(new Color(0x40000000, true));
		nextTurnLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		nextTurnLabel.setBorder(BorderFactory.createEmptyBorder(0, 6, 0, 6));
		info.add(nextTurnLabel, CC.xy(4, 4));

		// tabs
		JTabbedPane tab = new JTabbedPane();
		tab.setOpaque(false);
		info.add(tab, CC.xyw(2, 2, 3));
		// Diagonal gradient over 400 by 400 pixels from white at alpha 0x40 to white at alpha
		// 0x10, used as the chat tab background.
		GradientPaint back = new GradientPaint(0, 0, new Color(0x40ffffff, true), 400, 400, new Color(0x10ffffff, true));
		
		// game
		// title color and background color
		Color background = new Color(0x30ffffff, true);
		JPanel gameContent = new TrianglePanel3(this, background);
		gameContent.setOpaque(false);
		// Rows from top: title, map and description, setup, a separator, options, a second
		// separator.
		gameContent.setLayout(new FormLayout("3px, fill:1px:grow, 3px", "3px, pref, 3px, pref, 2px, pref, 5px, pref, 5px"));
		tab.addTab(Messages.get("label.Game[i18n]: Game"), new TabContent(gameContent));
		// title panel
		Color titleBackground = new Color(0xa0ffffff, true);
		JPanel titleContent = new TitlePanel(this, titleBackground);
		titleContent.setOpaque(false);
		titleContent.setLayout(new FormLayout("3px, pref, 0px, pref, 3px", "0px, pref, 0px"));
		gameContent.add(titleContent, CC.xy(2, 2));
		{
			// map field
			mapField = new TextLabel();
			mapField.setFont(mapField.getFont().deriveFont(Font.BOLD, 14f));
			titleContent.add(mapField, CC.xy(2, 2));
			
			// scenario field
			scenarioField = new TextLabel();
			scenarioField.setFont(scenarioField.getFont().deriveFont(14f));
			titleContent.add(scenarioField, CC.xy(4, 2));
		}
		// game map
		JPanel mapContent = new JPanel();
		mapContent.setOpaque(false);
		// The description takes the remaining width; the map image keeps its preferred width in
		// column 4.
		mapContent.setLayout(new FormLayout("0px, fill:1px:grow, 3px, pref, 0px", "0px, fill:pref, 0px"));
		gameContent.add(mapContent, CC.xy(2, 4));
		JTextArea descriptionArea;
		{
			// description panel
			JPanel descriptionContent = new RoundedPanel4();
			descriptionContent.setOpaque(false);
			descriptionContent.setLayout(new FormLayout("0px, fill:1px:grow, 0px", "0px, pref, 2px, pref, 0px"));
			mapContent.add(descriptionContent, CC.xy(2, 2));
			{
				// header
				JLabel mapdesc = new JLabel(Messages.get("label.Description[i18n]: Description"));
				mapdesc.setFont(mapdesc.getFont().deriveFont(Font.BOLD));
				descriptionContent.add(mapdesc, CC.xy(2, 2));
				
				// description
				descriptionArea = new JTextArea();
				descriptionArea.setFont(new Font("SansSerif", Font.PLAIN, 10));
				// Color(0, true) is fully transparent, so the panel behind shows through the text
				// area.
				descriptionArea.setBackground(new Color(0, true));
				descriptionArea.setWrapStyleWord(true);
				descriptionArea.setLineWrap(true);
				descriptionArea.setEditable(false);
				descriptionContent.add(descriptionArea, CC.xy(2, 4));
			}
			
			// map picture/image
			chartPanel = new MapPanel();
			chartPanel.setMode(ChartMode.WORLD);
			chartPanel.setBorder(new RoundedBorder(new Color(0x1fffffff, true), 3, true));
			chartPanel.setHorizontalAlignment(SwingConstants.LEFT);
			chartPanel.setVerticalAlignment(SwingConstants.TOP);
			mapContent.add(chartPanel, CC.xy(4, 2));
		}
		
		// setup
		JPanel setupContent = new JPanel();
		setupContent.setOpaque(false);
		// Setup row: goal, duration, the word by, then the owner button, with the last column
		// absorbing spare width.
		setupContent.setLayout(new FormLayout("5px, pref, 15px, pref, 15px, pref, 0px, pref, fill:1px:grow", "0px, pref, 0px, pref, 0px"));
		gameContent.add(setupContent, CC.xy(2, 6));
		{
			JLabel setupLabel = new JLabel(Messages.get("label.Setup[i18n]: Setup"));
			setupLabel.setFont(setupLabel.getFont().deriveFont(Font.BOLD));
			setupContent.add(setupLabel, CC.xy(2, 2));
			
			// goal field
			goalField = new JLabel();
			setupContent.add(goalField, CC.xy(2, 4));
			// duration field
			durationField = new JLabel();
			setupContent.add(durationField, CC.xy(4, 4));
			// name and owner field
			setupContent.add(new JLabel(Messages.get("label.by[i18n]: by")+" "), CC.xy(6, 4));
			ownerField = new AccountButton();
			setupContent.add(ownerField, CC.xy(8, 4));
		}
		GlowBorderPanel throb2 = new GlowBorderPanel();
		throb2.setGlow(false);
		throb2.setForeground(new Color(0x30000000, true));
		gameContent.add(throb2, CC.xy(2, 7));
		
		// options
		JPanel optionContent = new JPanel();
		optionContent.setOpaque(false);
		optionContent.setLayout(new FormLayout("5px, fill:1px:grow, 5px", "0px, pref, 0px, pref, 0px"));
		gameContent.add(optionContent, CC.xy(2, 8));
		{
			JLabel setupLabel = new JLabel(Messages.get("label.Options[i18n]: Options"));
			setupLabel.setFont(optionContent.getFont().deriveFont(Font.BOLD));
			optionContent.add(setupLabel, CC.xy(2, 2));
			
			// option info/area
			optionArea = new JTextArea();
			// The plain font derives from the Options heading, which took the option panel's font
			// in bold; the text color is copied from the map title.
			optionArea.setFont(setupLabel.getFont().deriveFont(Font.PLAIN));
			optionArea.setForeground(mapField.getForeground());
			optionArea.setBackground(new Color(0, true));
			optionArea.setWrapStyleWord(true);
			optionArea.setLineWrap(true);
			optionArea.setEditable(false);
			optionContent.add(optionArea, CC.xy(2, 4));
		}
		GlowBorderPanel throb = new GlowBorderPanel();
		throb.setGlow(false);
		throb.setForeground(new Color(0x30000000, true));
		gameContent.add(throb, CC.xy(2, 9));
		
		// chat content
		JPanel chatContent = new TabBackgroundPanel(this, back);
		chatContent.setOpaque(false);
		chatContent.setLayout(new FormLayout("3px, fill:1px:grow, 3px", "3px, fill:1px:grow, 3px"));
		tab.addTab(Messages.get("label.Chat[i18n]: Chat"), chatContent);
	 	// create primary chat
		Universe client = App.getGame();
		NamedItem channel = client.getGameChat(state.getSettings());
		// The chat panel is bound to the game's own channel, looked up from the play settings.
		ChatPanel chatPanel = new ChatPanel(client.getChatControl(), channel);
		chatPanel.addItem(new ChatTabTitleListener(this, tab));
		chatContent.add(chatPanel, CC.xy(2, 2));

		// wall panel
		WallPanel wallContent = new WallPanel(client.getRealm(state.getRealm().getId()).createHandler(state.getSettings()).createSnapshot());
		wallContent.addListener(new WallTabListener2(this, tab, wallContent));
		tab.addTab(Messages.get("label.Wall[i18n]: Wall"), wallContent);
		// load wall panel
		Clock wall = new Clock();
		// The clock is moved back by the value SettingsCodec.readSecondInt reads from the
		// settings; that becomes the wall's last-check time before the first refresh.
		wall.advance(-SettingsCodec.readSecondInt(state.getSettings()));
		wallContent.setLastCheck(wall);
		wallContent.refresh();
		
		// standings tab
		JPanel standingContent = new JPanel();
		standingContent.setOpaque(true);
		standingContent.setBackground(new Color(0x404040));
		standingContent.setLayout(new FormLayout("3px, fill:1px:grow, 3px", "3px, fill:1px:grow, 3px"));
		tab.addTab(Messages.get("label.Players[i18n]: Players"), standingContent);
		// standings panel
		standingListPanel = new EmpireListPanel();
		JScrollPane scrollPane = new JScrollPane(standingListPanel);
		scrollPane.setBackground(new Color(0x272727));
		// Horizontal scrolling is off, so the player list is held to the visible width and only
		// scrolls vertically.
		scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		scrollPane.setBorder(new RoundedBorder(new Color(0x60ffffff, true), 3, false));
		standingContent.add(scrollPane, CC.xy(2, 2));
		
		// load data in background
		GameLoadTask task = new GameLoadTask(this, state, indicator, noData, info, descriptionArea, tab);
		task.start();
	}

	/**
	 * Updates the action buttons shown.
	 * @param entry the game entry
	 * @param commands the granted commands
	 */
	void updateStatus(EntryRecord entry, BitFlags commands) {

		// public-use buttons
		boolean isActiveGame = SettingsCodec.readLeadingInt(entry) > 0;
		// A game counts as active when SettingsCodec.readLeadingInt(entry) is above zero; for 0 or
		// a negative value the inactive branch runs.
		if (isActiveGame) {
			// manage the panel for active games
			playButton.setVisible(true);
			resetButton.setVisible(true);
			
			// set button enabled
			boolean canPlayGame = commands.hasBit(SettingsCodec.MODE_DEFAULT);
			// Play and Reset are enabled oppositely: with the MODE_DEFAULT bit granted Play is
			// enabled and Reset disabled, without it Reset is enabled and Play disabled.
			playButton.setEnabled(canPlayGame);
			resetButton.setEnabled(!canPlayGame);
			
			// hide join button
			disjoinButton.setVisible(false);
						
			// hide owner buttons
			startButton.setVisible(false);
			deleteButton.setVisible(false);

		} else {
			// hide play and reset button
			playButton.setVisible(false);
			resetButton.setVisible(false);
			
			// manage the owner and join buttons
			AbstractAccessor move = (App.getGame()).getRealm(state.getRealm().getId());
			// The start, delete and disjoin buttons appear only when the realm accessor is a
			// GameMessenger; otherwise all three stay hidden.
			if (!(move instanceof GameMessenger)) {

				// hide join button
				disjoinButton.setVisible(false);

				// hide owner buttons
				startButton.setVisible(false);
				deleteButton.setVisible(false);
			} else {
				// show owner and join buttons
				startButton.setVisible(true);
				deleteButton.setVisible(true);
				disjoinButton.setVisible(true);

				// set if it's the owner
				if (entry.getOwner().equals((App.getGame()).getUserControl().getUserId())) {
					startButton.setEnabled(true);
					deleteButton.setEnabled(true);
					disjoinButton.setEnabled(false);
				} else {
					startButton.setEnabled(false);
					deleteButton.setEnabled(false);
					disjoinButton.setEnabled(true);
				}
			}
		}
	}
	
	@Override
	public void addNotify() {
		// Each time the panel is added, init is reset to false and a fresh poll thread is started
		// at minimum priority, so the loop does no work until init becomes true.
		super.addNotify();
		
		// init
		init = false;
		
		// start thread
		thread = new Thread(this);
		thread.setPriority(Thread.MIN_PRIORITY);
		thread.start();
	}
	
	/**
	 * Clearing the field ends the poll loop at its next check, up to one 900 ms sleep later; if
	 * addNotify runs again meanwhile, the old thread still exits because the field now holds the
	 * new thread.
	 */
	@Override
	public void removeNotify() {
		// stop thread
		thread = null;
		
		super.removeNotify();
	}
	
	@Override
	public void run() {
		AbstractAccessor handler1 = (App.getGame()).getRealm(state.getRealm().getId());
		// The handler is cast to GameHost; a different handler type throws ClassCastException at
		// the start of run.
		GameHost handler = (GameHost) handler1.createHandler(state.getSettings());
		
		// last time/turn
		long nextTurn;
		try {
			long lastTime = handler1.getServerTime();
			// The next turn is taken as 10000 ms after the server time. If this call fails, the thread
			// ends and never polls.
			nextTurn = lastTime + 10000; // 10 seconds
		} catch (IOException e) {
			// not doing anything
			log.log(Level.SEVERE, "Cannot retrieve time.", e);
			return;
		}
		// Time left is measured against the local clock. Example: server time 1,000,000 gives
		// nextTurn 1,010,000; with local time 1,002,000 the task starts with 8,000 ms. One task is
		// built here and reposted on each pass where init is true.
		long missingTime = nextTurn - System.currentTimeMillis();
		final NextTurnTimerTask nextTurnTask = new NextTurnTimerTask(this, missingTime);
		// Zero makes the first 10-second check true, so the first pass with init set reloads at
		// once.
		long lastReload = 0;
		
		// load while the thread runs
		Thread currentThread = Thread.currentThread();
		// The loop continues only while the field still names this thread.
		while (thread == currentThread) {
			
			// update data or do whatever if we are running
			if (init && handler != null) {
				
				// every 10 seconds
				if (lastReload < System.currentTimeMillis() - 10000) {
					// Refresh first, then read the state, then look up the granted commands for
					// that state with the accessor's key; the commands are handed to a
					// PlayNotifyTask run on the event thread via invokeLater.
					try {
						// reload data
						handler.refreshState();
						// recheck game
						game = handler.getState();
						// check the grant
						final BitFlags commands = handler1.findRecord(game, handler1.getKey());
						// update on EDT
						SwingUtilities.invokeLater(new PlayNotifyTask(this, commands));
						
						// reset time
						lastReload = System.currentTimeMillis();
					} catch (Exception e) {
						// lastReload stays unchanged on failure, so the reload is tried again on
						// the next pass, about 900 ms later.
						log.log(Level.WARNING, "Cannot update game object.", e);
					}
				}
				
				// update time on EDT
				SwingUtilities.invokeLater(nextTurnTask);
			}
			
			try {
				// The 900 ms sleep sets the poll rhythm: the timer task is posted about once per
				// pass, and after a reload the next one comes on roughly the twelfth pass, since
				// 11 times 900 ms is still under 10 seconds.
				Thread.sleep(900);
			} catch (InterruptedException e) {
				// An interrupt is only logged; the loop keeps going until the thread field
				// changes.
				log.log(Level.WARNING, "Threading problem.", e);
			}

		}
	}

}
