/*
 * Builds a tournament screen and keeps it current with a background poller. The constructor adds
 * five tower buttons that each start hidden. It stacks a spinner, a no-data label and the overview
 * panel in one layout cell, fills Game, Chat and Wall tabs, and hands those three stacked
 * components to AccountDataWorker. addNotify starts a low-priority thread running run(). That
 * thread posts RefreshTask and NextTurnUpdater jobs to the Swing event thread, and removeNotify
 * stops it by clearing the thread field. updateButtons picks which tower buttons show from the
 * current round and from the game that findGame located.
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

/**
 * Runnable, so the same object serves as the body of its own polling thread.
 */
public class MainFrame extends TowerMenuPanel implements Runnable {

	/** Logging output for this class. */
	static Logger logger = Logger.getLogger("com.fentador.desktop");
	
	/**
	 * The screen passed to the constructor. Its core id selects the realm, and its session
	 * supplies the record id, name, path, status, label and chat used below.
	 */
	GameScreen2 state;
	JButton viewMapButton;
	
	GameState2 world;
	
	long mapId;
	MapArchive mapFile;
	MapDefinition map;
	
	PicturePanel bannerPanel;
	JLabel goalField;
	JTextArea optionArea;
	JLabel durationField;
	private JButton playButton;
	JButton joinButton;
	JButton disjoinButton;
	JButton deleteButton;
	private JButton allGamesButton;
	TextLabel nextTurnLabel;
	private JLabel roundField;
	JLabel youField;
	long remainingPlayers;
	private JLabel remainingField;
	JLabel eliminatedField;	
	
	/**
	 * Acts as an identity token for the poller: run() loops only while this field still names the
	 * running thread, so nulling or replacing it ends the old loop. It is volatile so the poller
	 * sees the change made by removeNotify or addNotify.
	 */
	private volatile Thread thread;

	@Override
	public void addNotify() {
		super.addNotify();
		// Each addNotify starts a fresh poller. An earlier one that is still sleeping sees the
		// field changed and exits after its current sleep.
		thread = new Thread(this);
		thread.setPriority(Thread.MIN_PRIORITY);
		thread.start();
	}

	@Override
	public void removeNotify() {
		// This only clears the field and does not interrupt the poller, which notices on its next
		// loop check, up to about 900 ms later.
		thread = null;
		super.removeNotify();
	}
	
	public void run() {
		TableAccessor g = (TableAccessor) App.getGame().getRealm(state.getCore().getId());
		// Starting at zero makes the first pass refresh at once, since the current time minus
		// 10000 is above zero.
		long tstamp = 0;
		long offset = -1;
		try {
			offset = g.getServerTime() + 10000;
		} catch (IOException e1) {
			logger.log(Level.SEVERE, "Cannot retrieve time.", e1);
			// If the server time cannot be read, the poller ends here, and neither refresh nor
			// countdown runs for this showing.
			return;
		}
		// The delta is how far the server clock, plus 10000, is ahead of the local clock. For
		// example, server 500000 and local 495000 give 505000 - 495000 = 10000. The same updater
		// instance is reposted on every pass.
		final NextTurnUpdater until = new NextTurnUpdater(this, offset - System.currentTimeMillis());
		Thread thread = Thread.currentThread();
		while (this.thread == thread) {
			// Refreshes at most once per 10000 ms of local time. tstamp moves only after a
			// successful refresh, so a failure is retried on the next pass, about 900 ms later.
			if (tstamp < (System.currentTimeMillis() - 10000)) {
				try {
					Entry nextTurn = g.getRecord(state.getSession().getId());
					// findGame makes its own getRecord and readSeries calls, so each refresh costs
					// three server calls. The game field is written here, on the poller thread,
					// before RefreshTask is queued.
					game = findGame();
					// Swing components are touched only through invokeLater; RefreshTask receives
					// the record read just above.
					SwingUtilities.invokeLater(new RefreshTask(this, nextTurn));
					tstamp = System.currentTimeMillis();
				} catch (Exception e) {
					logger.log(Level.WARNING, "Cannot update game object.", e);
				}
			}
			// trigger update
			SwingUtilities.invokeLater(until);
			// wait a sec
			try {
				// The sleep sets the pace, so the countdown job is queued roughly every 900 ms.
				Thread.sleep(900);
			} catch (InterruptedException e1) {
				// An interrupt is only logged, and the loop goes on as long as the thread field
				// still matches.
				logger.log(Level.WARNING, "Threading problem.", e1);
			}
			
		}
	}
	
	// data
	EntryRecord game;
	String password;
	
	/**
	 * Builds the whole view and sets up chat and wall. It ends by starting AccountDataWorker with
	 * the spinner, the no-data label and the overview panel, the three components that share one
	 * layout cell.
	 */
	public MainFrame(GameScreen2 replace) {
		super(replace, Messages.getText("label.Tournament[i18n]: Tournament"));
		this.state = replace;
		
		createBackButton();
		
		// play button
		playButton = addTowerButton(Messages.getText("action.Play[i18n]: Play"), new GameSelectListener(this, replace), Messages.getText("text.PlayInfo[i18n]: Play the game and enter your orders."));
		// Play becomes visible only when updateButtons sees a running round and a game for this
		// account.
		playButton.setVisible(false);

		// join button
		joinButton = addTowerButton(Messages.getText("label.Join[i18n]: Join"), new TourneyJoinListener(this, replace), Messages.getText("text.JoinThisTourneyInfo[i18n]: Join this tournament."));
		// Join and disjoin start disabled as well as hidden. updateButtons changes only their
		// visibility, not this disabled state.
		joinButton.setEnabled(false);
		joinButton.setVisible(false);
		
		// disjoin
		disjoinButton = addTowerButton(Messages.getText("action.Disjoin[i18n]: Disjoin"), new EditActionListener(this, replace), Messages.getText("text.DisjoinTourneyInfo[i18n]: Leave this tournament."));
		disjoinButton.setEnabled(false);
		disjoinButton.setVisible(false);
		
		// deleteButton
		deleteButton = addTowerButton(Messages.getText("action.Delete[i18n]: Delete"), new DeleteTourneyListener(this, replace), Messages.getText("text.DeleteTourneyInfo[i18n]: Delete this tournament."));
		// No method of this class makes the delete button visible.
		deleteButton.setVisible(false);
		
		// all games button
		allGamesButton = addTowerButton(Messages.getText("label.AllGames[i18n]: All Games"), new RefreshActionListener(this, replace), Messages.getText("text.AllGames[i18n]: View all the active games of this tournament."));
		// Shown by updateButtons once the round is anything other than 0.
		allGamesButton.setVisible(false);

		// view map
		viewMapButton = addContentButton(Messages.getText("action.ViewMap[i18n]: View Map"), new OpenMapListener(this), Messages.getText("text.ViewMapInfo[i18n]: View the detailed game map with all the players."));
		// Starts disabled, and no method of this class enables it.
		viewMapButton.setEnabled(false);

		///////////////////////////////

		// set layout
		JPanel panel = getContentPanel();
		// A single stretching cell at (2, 2) with zero-width edges. The components added below all
		// go into it and overlap, so their visibility decides which one shows.
		panel.setLayout(new FormLayout("0px, fill:1px:grow, 0px", "0px, fill:1px:grow, 0px"));
		
		// spinner
		SpinnerIndicator loading = new SpinnerIndicator();
		
		loading.setBackground(null);
		panel.add(loading, CC.xy(2, 2));
				
		// not found
		JLabel notFoundField = new JLabel(Messages.getText("error.NoData[i18n]: No Data"));
		notFoundField.setVerticalAlignment(JLabel.TOP);
		panel.add(notFoundField, CC.xy(2, 2));
		notFoundField.setVisible(false);

		// collect some information
		JPanel overviewPanel = new JPanel();
		overviewPanel.setOpaque(false);
		panel.add(overviewPanel, CC.xy(2, 2));
		// Starts hidden; when construction ends, the spinner is the only one of the three stacked
		// components that is visible.
		overviewPanel.setVisible(false);
		// The tabs span columns 2 to 4 of row 2. Column 4 and row 4, both pref-sized, hold the
		// right-aligned next-turn label under the tabs' right edge.
		overviewPanel.setLayout(new FormLayout("0px, fill:1px:grow, 0px, pref, 0px", "0px, fill:1px:grow, 0px, pref, 0px"));
				
		// shadow color for the next turn label
		Color shadowClr = new Color(0x40000000, true);

		nextTurnLabel = new TextLabel();
		nextTurnLabel.setForeground(new Color(0xFFF0F0F0));
		nextTurnLabel.setFont(nextTurnLabel.getFont().deriveFont(Font.BOLD));
		nextTurnLabel.setGlow(false);
		nextTurnLabel.setShadow(true);
		nextTurnLabel.setShadowColor(shadowClr);
		nextTurnLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		nextTurnLabel.setBorder(BorderFactory.createEmptyBorder(0, 6, 0, 6));
		overviewPanel.add(nextTurnLabel, CC.xy(4, 4));
				
		// tabs
		JTabbedPane tabbedPane = new JTabbedPane(SwingConstants.TOP);
		tabbedPane.setOpaque(false);
		overviewPanel.add(tabbedPane, CC.xyw(2, 2, 3));

		// gradient for panel
		GradientPaint topGradient = new GradientPaint(0.0f, 0.0f, new Color(0x40FFFFFF, true), 400.0f, 400.0f, new Color(0x10FFFFFF, true));
		Color separatorColor = new Color(0x30FFFFFF, true);
		
		// GAME PANEL

		JPanel gamePanel = new TrianglePanel2(this, separatorColor);
		gamePanel.setOpaque(false);
		// Rows 2, 4, 6 and 8 hold the name, info, setup and options blocks. The 5px rows 7 and 9
		// carry the two separators added below.
		gamePanel.setLayout(new FormLayout("3px, fill:1px:grow, 3px", "3px, pref, 3px, pref, 2px, pref, 5px, pref, 5px"));
		tabbedPane.addTab(Messages.getText("label.Game[i18n]: Game"), new TabContent(gamePanel));
		
		// panel for the name
		JPanel imageToolsPanel = new RoundedTitlePanel(this, new Color(0xA0FFFFFF, true));
		imageToolsPanel.setOpaque(false);
		imageToolsPanel.setLayout(new FormLayout("3px, pref, 3px", "0px, pref, 0px"));
		gamePanel.add(imageToolsPanel, CC.xy(2, 2));

		// name
		TextLabel nameField = new TextLabel(state.getSession().getName());
		nameField.setFont(nameField.getFont().deriveFont(14f));
		imageToolsPanel.add(nameField, CC.xy(2, 2));
		
		// panel for information
		JPanel infoPanel = new JPanel();
		infoPanel.setOpaque(false);
		infoPanel.setLayout(new FormLayout("0px, fill:1px:grow, 3px, pref, 0px", "0px, pref, 2px, pref, 0px"));
		gamePanel.add(infoPanel, CC.xy(2, 4));
		
		// description
		JTextArea descriptionArea = new JTextArea();
		descriptionArea.setText(state.getSession().getPath());		
		descriptionArea.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 11));
		descriptionArea.setBackground(new Color(0x00000000, true));
		descriptionArea.setWrapStyleWord(true);
		descriptionArea.setLineWrap(true);
		descriptionArea.setEditable(false);
		infoPanel.add(new JScrollPane(descriptionArea), CC.xywh(2, 2, 1, 3));
		
		// banner
		bannerPanel = new PicturePanel();
		bannerPanel.setBorder(new RoundedBorder(new Color(0x1FFFFFFF, true), 3, true));
		infoPanel.add(bannerPanel, CC.xy(4, 2));	
		
		// game status
		JPanel statusPanel = new RoundedPanel4();
		statusPanel.setOpaque(false);
		statusPanel.setLayout(new FormLayout("0px, fill:1px:grow, 0px", "0px, pref, 2px, pref, 2px, pref, 0px, pref, 10px, pref, 2px, pref, 2px, pref, 2px, pref, 0px"));
		infoPanel.add(statusPanel, CC.xy(4, 4));
		
		// status
		JLabel statusLabel = new JLabel(Messages.getText("label.Status[i18n]: Status"));
		statusLabel.setFont(statusLabel.getFont().deriveFont(Font.BOLD));
		statusPanel.add(statusLabel, CC.xy(2, 2));
		
		roundField = new JLabel();
		statusPanel.add(roundField, CC.xy(2, 4));

		String startText = Messages.getText("label.StartDate[i18n]: Start Date");
		statusPanel.add(new JLabel(startText + ": " + state.getSession().getStatus().format("MMM d, yyyy 'at' HH:mm")), CC.xy(2, 6));
				
		// The session label serves as both the link text and its URL.
		LinkButton2 labelLink = new LinkButton2(state.getSession().getLabel());
		labelLink.setUrl(state.getSession().getLabel());
		labelLink.setHorizontalAlignment(SwingConstants.LEFT);
		statusPanel.add(labelLink, CC.xy(2, 8));
		
		JLabel playersLabel = new JLabel(Messages.getText("label.Players[i18n]: Players"));
		playersLabel.setFont(playersLabel.getFont().deriveFont(Font.BOLD));
		statusPanel.add(playersLabel, CC.xy(2, 10));
		
		youField = new JLabel();
		statusPanel.add(youField, CC.xy(2, 12));
		
		remainingField = new JLabel();
		statusPanel.add(remainingField, CC.xy(2, 14));
		
		eliminatedField = new JLabel();
		statusPanel.add(eliminatedField, CC.xy(2, 16));
		
		// setup: goal, duration and owner
		JPanel tournamentPanel = new JPanel();
		tournamentPanel.setOpaque(false);
		tournamentPanel.setLayout(new FormLayout("5px, pref, 15px, pref, 15px, pref, 0px, pref, fill:1px:grow", "0px, pref, 0px, pref, 0px"));
		gamePanel.add(tournamentPanel, CC.xy(2, 6));
		
		// setup
		JLabel setupLabel = new JLabel(Messages.getText("label.Setup[i18n]: Setup"));
		setupLabel.setFont(setupLabel.getFont().deriveFont(Font.BOLD));
		tournamentPanel.add(setupLabel, CC.xy(2, 2));
		
		goalField = new JLabel();
		tournamentPanel.add(goalField, CC.xy(2, 4));
		
		durationField = new JLabel();
		tournamentPanel.add(durationField, CC.xy(4, 4));
		tournamentPanel.add(new JLabel(Messages.getText("label.by[i18n]: by") + " "), CC.xy(6, 4));
		// Column 8 holds a button for the session owner, after the "by" text in column 6.
		tournamentPanel.add(new AccountButton(replace.getSession().getOwner()), CC.xy(8, 4));
				
		// separator
		GlowBorderPanel separatorPanel = new GlowBorderPanel();
		separatorPanel.setGlow(false);
		separatorPanel.setForeground(new Color(0x30000000, true));
		gamePanel.add(separatorPanel, CC.xy(2, 7));
		
		// options
		JPanel optionsPanel = new JPanel();
		optionsPanel.setOpaque(false);
		optionsPanel.setLayout(new FormLayout("5px, fill:1px:grow, 5px", "0px, pref, 0px, pref, 0px"));
		gamePanel.add(optionsPanel, CC.xy(2, 8));
		
		JLabel optionsLabel = new JLabel(Messages.getText("label.Options[i18n]: Options"));
		optionsLabel.setFont(optionsPanel.getFont().deriveFont(Font.BOLD));
		optionsPanel.add(optionsLabel, CC.xy(2, 2));
		
		optionArea = new JTextArea();
		optionArea.setFont(optionsLabel.getFont().deriveFont(Font.PLAIN));
		// The options text takes the name label's foreground, so both use the same text color.
		optionArea.setForeground(nameField.getForeground());
		optionArea.setBackground(new Color(0x00000000, true));
		optionArea.setWrapStyleWord(true);
		optionArea.setLineWrap(true);
		optionArea.setEditable(false);
		optionsPanel.add(optionArea, CC.xy(2, 4));

		// separator
		GlowBorderPanel separatorPanel2 = new GlowBorderPanel();
		separatorPanel2.setGlow(false);
		separatorPanel2.setForeground(new Color(0x30000000, true));
		gamePanel.add(separatorPanel2, CC.xy(2, 9));
		
		// CHAT PANEL
		
		JPanel chatPanel = new TabBackgroundPanel2(this, topGradient);
		chatPanel.setOpaque(false);
		chatPanel.setLayout(new FormLayout("3px, fill:1px:grow, 3px", "3px, fill:1px:grow, 3px"));
		tabbedPane.addTab(Messages.getText("label.Chat[i18n]: Chat"), chatPanel);
		
		Universe g = App.getGame();
		NamedItem tcht = g.getTourneyChat(state.getSession());
		
		// The chat uses the shared chat control and shows the tourney chat item for this session.
		ChatPanel chat = new ChatPanel(g.getChatControl(), tcht);
		chat.addItem(new ChatTabListener(this, tabbedPane));
		chatPanel.add(chat, CC.xy(2, 2));
		
		// WALL PANEL
		
		GameSession s2 = ((TableAccessor) g.getRealm(replace.getCore().getId())).openCursor(replace.getSession());
		
		// The wall reads from a cursor that the realm opened for this session.
		final WallPanel wp = new WallPanel(s2);
		// The listener receives both the tab pane and the wall, so it can act on the wall's tab.
		wp.addListener(new WallTabListener3(this, tabbedPane, wp));
		tabbedPane.addTab(Messages.getText("label.Wall[i18n]: Wall"), wp);
		
		// setup wall
		Clock tstmpNow = new Clock();
		// add offset
		tstmpNow.advance(-ValueCodec.getSecondInt(state.getSession()));
		// The last-check time is now moved back by the session's getSecondInt value. It is set
		// before the first refresh so that the refresh uses it.
		wp.setLastCheck(tstmpNow);
		wp.refresh();
		
		// ===========================================

		// load the tournament data in the background
		new AccountDataWorker(this, replace, loading, notFoundField, overviewPanel).start();
	}
	
	final void joinTourney() {
		// This frame is passed as both arguments of TourneyJoinWorker.
		new TourneyJoinWorker(this, this).start();
	}
	
	/**
	 * Blocking server call, run from the polling thread. It returns the entry in this account's
	 * series whose name parses to the current round; the last match wins. It returns null if
	 * there is none.
	 */
	final EntryRecord findGame() throws IOException {
		TableAccessor g1 = (TableAccessor) App.getGame().getRealm(state.getCore().getId());
		Entry nextTurn = g1.getRecord(state.getSession().getId());
		// The round comes from this method's own record read, not from the one run() made just
		// before calling it.
		int round = ValueCodec.getRound(nextTurn);
		// Only the series for the signed-in user's id is searched.
		Cursor2 s = g1.readSeries(nextTurn, App.getGame().getUserControl().getUserId());
		
		EntryRecord game1 = null;
		for (int i = 0; i < s.size(); i++) {
			// For example, with round 2 and names that parse to 1, 2, 2, game1 ends as the third
			// entry.
			if (ValueCodec.parseRound(((EntryRecord) s.get(i)).getName()) == round) {
				game1 = ((EntryRecord) s.get(i));
			}
		}
		
		// Null when the series is empty or no name parses to the current round.
		return game1;
	}

	/**
	 * Shows whatever the field holds; 12 gives "Remaining: 12".
	 */
	final void refreshRemaining() {
		// number of remaining players
		this.remainingField.setText(Messages.getText("label.Remaining[i18n]: Remaining") + ": " + this.remainingPlayers);
	}
	
	/**
	 * A round of 0 means the join phase. Any other value, including a negative one that is
	 * shown as N/A, counts as a running game.
	 */
	void updateButtons(Entry nextTurn, EntryRecord game) {
		int round = ValueCodec.getRound(nextTurn);
		
		// display current round
		this.roundField.setText(Messages.getText("label.Round[i18n]: Round") + ": " + (round > 0 ? String.valueOf(round) : Messages.getText("label.NA[i18n]: N/A")));

		if (ValueCodec.getRound(nextTurn) == 0) {
			// no round yet: allow joining
			
			// hide play button
			this.playButton.setVisible(false);
			
			// show join actions
			this.joinButton.setVisible(true);
			// This sets visibility only; join and disjoin keep whatever enabled state they have.
			this.disjoinButton.setVisible(true);

			// hide all games button
			this.allGamesButton.setVisible(false);
		} else {
			
			// Play is shown only if findGame found an entry for the current round.
			if (game != null) {
				// allow to play
				this.playButton.setVisible(true);
			} else {
				// hide play button
				this.playButton.setVisible(false);				
			}
			
			// hide join actions
			this.joinButton.setVisible(false);
			// Join actions stay hidden for every round except 0.
			this.disjoinButton.setVisible(false);

			// show all games button
			this.allGamesButton.setVisible(true);
		}
	}

}
