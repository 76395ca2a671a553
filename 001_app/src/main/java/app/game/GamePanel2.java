/*
 * Runs the in-game screen of a turn-based strategy game: a layered pane stacks the scrollable map,
 * a busy spinner, a multiplayer side tower and a bottom HUD. The HUD shows money, moves, turn, the
 * selected player and province, a world chart and the menu, back, next and undo buttons. A
 * GameLoop built from the opening action reports game phases to onMessage. INIT loads the map and
 * builds the order dialogs, while later phases restyle the next button, show views, save local
 * games and start background workers for slow steps. During order input, province clicks go
 * through onProvinceSelected and action buttons through onChange to an order dialog, whose
 * callback submits the order to the director and redraws the province panel. Effect start and
 * finish events animate the map and fill the income and trigger views, and closeGame nulls the
 * director so later callbacks do nothing.
 */
package app.game;

import com.fentador.desktop.StatePanel;
import com.fentador.desktop.view.look.SpinnerIndicator;
import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;
import com.elvovex.lib.base.gui.swing.image.ImageButton2;
import com.elvovex.lib.base.gui.swing.image.ImageFactory;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Image;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * The panel implements each listener interface itself so it can register as the single listener of
 * the director and of every order dialog, which all call addListener(this).
 */
public class GamePanel2 extends StatePanel implements ResultHandler4, SelectionHandler, ProvinceListener, ActionHandler, SelectionListener8, MoveListener, ProgressListener,
		SelectionHandler2, ResultListener2, SelectionListener5, PlayerMessageCallback, GameUpdateListener, SelectionCallback {

	/**
	 * Static, so all instances share it; in this class it records only failed game saves.
	 */
	static Logger logger = Logger.getLogger("com.fentador.desktop");

	/*
	 * Icons/images.
	 */
	private final Icon BUTTON_GAME_BLANK_ICON = new ImageIcon(ImageFactory.loadImage("jar:conf/image/act/button_game_blank.png"));
	/**
	 * Next-button faces by phase: blank while disabled (SETUP, submit, finished game), Next in
	 * EVENT, Done in INPUT and after refresh, Exit in GOAL, DEAD and WAIT; the blank face also
	 * clears the menu button when the game is done. Each panel instance loads its own copies from
	 * the jar.
	 */
	private final Icon BUTTON_GAME_NEXT_ICON = new ImageIcon(ImageFactory.loadImage("jar:conf/image/act/button_game_next.png"));
	private final Icon BUTTON_GAME_DONE_ICON = new ImageIcon(ImageFactory.loadImage("jar:conf/image/act/button_game_done.png"));
	private final Icon BUTTON_GAME_EXIT_ICON = new ImageIcon(ImageFactory.loadImage("jar:conf/image/act/button_game_exit.png"));
	final Icon BUTTON_GAME_UP_ICON = new ImageIcon(ImageFactory.loadImage("jar:conf/image/act/button_game_up.png"));
	final Icon BUTTON_GAME_DOWN_ICON = new ImageIcon(ImageFactory.loadImage("jar:conf/image/act/button_game_down.png"));

	/*
	 * Game play.
	 */
	OpenGameAction state;
	/**
	 * Receives every order and reports phases back to this panel; created in the constructor and
	 * set to null by closeGame, after which onMessage returns at once and refreshStatus skips its
	 * update.
	 */
	GameLoop director;
	/**
	 * Searched by account id in refreshProvincePanel to get the owner's gender for the ruler title
	 * and the avatar.
	 */
	EntryList profiles;
	ItemList3 members;
	Scores ratings;
	/**
	 * Null until the INIT phase assigns it; closeGame and every trigger call dereference it, so
	 * those paths depend on INIT having run.
	 */
	TutorialBubble tutorial;
	/**
	 * Chosen in INIT: the opening action's extra map when the settings' map id is 0, otherwise an
	 * archive opened from the file for that id.
	 */
	MapArchive mapFile;
	/**
	 * Definition read from mapFile in INIT and handed to the map panel, the chart, the menu view
	 * and every order dialog.
	 */
	MapDefinition map;

	/*
	 * Main panels.
	 */
	ImageButton2 menuButton;
	/**
	 * Runs ActivateAction on this panel; uses the short 78x30 artwork and shows the back text.
	 */
	private ImageButton2 backButton;
	/**
	 * One button whose meaning changes per phase through its icon and text; clicks always go to
	 * EndTurnListener.
	 */
	private ImageButton2 nextButton;
	/**
	 * Hidden until onAction sees queued commands and hidden again by onRefresh once the command
	 * list is empty.
	 */
	private ImageButton2 undoButton;
	
	/**
	 * Made visible before SETUP, NEXT and submit work is started on another thread.
	 */
	SpinnerIndicator busyPanel;
	/**
	 * Layer 0 of the layered pane; parent of the message, menu, trigger, income, report, standings
	 * and wait views and, after INIT, of all order dialogs.
	 */
	MapPanel2 mapPanel;
	/**
	 * Small world chart in the middle of the HUD; its cache is invalidated at the start of each
	 * INPUT phase.
	 */
	MapPanel chartPanel;
	private JPanel menuPanel;
	/**
	 * Layer 50 strip on the right edge; setPanels makes it visible only in multiplayer, and
	 * layoutPanels narrows the map when it is visible.
	 */
	private TowerPanel towerPanel;
	/**
	 * Either the caller's top panel itself or a wrapper adding the game chat; kept so detachPanels
	 * can remove exactly what was added.
	 */
	private JPanel sidePanel;

	/*
	 * Side panels.
	 */
	MessagePanel5 alertView;
	GameOverviewPanel menuView;
	private MoneyLabel moneyLabel;
	private MovesLabel movesLabel;
	TurnLabel turnLabel;
	MailIndicator noticeLabel;
	TurnTimerLabel nextTurnLabel;
	JPanel userPanel;
	AvatarView userAvatarPanel;
	EmpireLabel userEntityLabel;
	JLabel userTitleLabel;
	AccountButton userAccountLabel;

	/*
	 * Action panels.
	 */
	private ActionDialog orderActionInput;
	/**
	 * Order dialogs, all created in INIT with the map and director, registered with this panel,
	 * hidden and added to the map panel; onProvinceSelected treats them as mutually exclusive and
	 * closes all of them when any one is open.
	 */
	private MoveAttackDialog actionMoveInput;
	private RecruitDialog actionRecruitInput;
	private GatherDialog actionGatherInput;
	private BuildDialog actionBuildInput;
	private DisbandMilitaryPanel actionDisbandInput;
	private DiplomacyPanel actionDiplomacyInput;
	private SendMessageDialog2 actionMessageInput;
	private GoldSendPanel actionSupportInput;
	private EspionagePanel actionEspionageInput;
	private SabotagePanel actionSabotageInput;
	private ProvincePurchasePanel actionPurchaseInput;

	/*
	 * Content panels.
	 */
	private TriggerPanel triggerView;
	private IncomeExpensesPanel incomeView;
	private MessagePanel4 informationView;
	/**
	 * Shown in GOAL and STAT, hidden in DEAD and INPUT.
	 */
	ResultsScreen standingsView;

	/*
	 * Other panels.
	 */
	private JPanel provincePanel;
	private AvatarView provinceAvatarPanel;
	EmpireLabel provinceEntityLabel;
	private JLabel provinceTitleLabel;
	private AccountButton provinceAccountLabel;
	private ProvinceLabel provinceNameLabel;
	private PopulationLabel provincePopulationLabel;
	private EconomyLabel provinceEconomyLabel;
	NextTurnPanel waitView;
	/**
	 * Holds the WAIT-phase poller thread; volatile so a new value written on one thread is seen by
	 * reads on another.
	 */
	volatile Thread waitThread;

	/*
	 * Resources.
	 */
	ImageCache flagResource;
	/**
	 * Never assigned in the shown constructor, so each use is guarded by a null check.
	 */
	RotatingRunner musicPlayer;
	/**
	 * Loaded only when audio is enabled at construction; stays null otherwise.
	 */
	SoundClip fxProvinceSelection;

	/*
	 * Constructor.
	 */
	public GamePanel2(OpenGameAction state) {
		// daddy
		super();

		// init info
		this.state = state;
		// The director must exist before the widgets below, because the account buttons ask it
		// whether the game is local or hosted.
		this.director = new GameLoop(state.getTarget());
		this.director.addListener(this);

		// opaque
		this.setOpaque(true);
		// Opaque dark grey fill behind the layered pane.
		this.setBackground(new Color(0x202020));

		// layout panel
		this.setLayout(new BorderLayout());

		// map map view
		JLayeredPane pane = new JLayeredPane();
		// JLayeredPane has no layout manager, so its four children keep the bounds set in
		// layoutPanels; by layer number the map (0) is drawn under the spinner (25), the tower
		// (50) and the HUD (100).
		pane.setOpaque(true);
		this.add(pane, BorderLayout.CENTER);

		// menu panel (all panels )
		this.menuPanel = new HudPanel(this);
		this.menuPanel.setOpaque(false);
		// HUD grid: fixed 87px button columns at both edges, a fixed 333px centre column for the
		// chart, and two growing columns between them for the player and province boxes; rows are
		// a 63px top strip and a 108px body.
		this.menuPanel.setLayout(new FormLayout("87px, fill:1px:grow, 333px, fill:1px:grow, 87px", "63px, fill:108px"));
		// Layer 100 keeps the HUD above every other child of the pane.
		pane.add(this.menuPanel, Integer.valueOf(100));

		/*
		 * ===> colors <====================================================================================================================
		 */
		Color transparentColor = new Color(0x50FFFFFF, true);
		Color transparentBorderColor = new Color(0x17FFFFFF, true);
		Color transparentSectionColor = new Color(0x20000000, true);
		
		JPanel panel = new JPanel();
		panel.setOpaque(false);
		// Left HUD column: a 3px gap, the 21px money/moves strip, a 2px gap, then the player box
		// taking the remaining height.
		panel.setLayout(new FormLayout("0px, fill:1px:grow, 0px", "3px, fill:21px, 2px, fill:1px:grow, 0px"));
		this.menuPanel.add(panel, CC.xy(2, 2));

		// money/moves
		JPanel valuePanel = new RoundedPanel3(this, transparentColor);
		valuePanel.setOpaque(false);
		// Money sits left in column 2 and moves right in column 4, pushed apart by the growing
		// column 3 between them.
		valuePanel.setLayout(new FormLayout("10px, pref, fill:1px:grow, pref, 10px", "0px, fill:21px, 0px"));
		panel.add(valuePanel, CC.xy(2, 2));
		
		this.moneyLabel = new MoneyLabel();
		this.moneyLabel.setLarge(true);
		this.moneyLabel.setFont(this.moneyLabel.getFont().deriveFont(Font.BOLD));
		valuePanel.add(this.moneyLabel, CC.xy(2, 2));
		this.movesLabel = new MovesLabel();
		this.movesLabel.setLarge(true);
		this.movesLabel.setFont(this.movesLabel.getFont().deriveFont(Font.BOLD));
		valuePanel.add(this.movesLabel, CC.xy(4, 2));
		
		// (player) label
		this.userPanel = new RoundedPanel4(transparentBorderColor, 3, false);
		this.userPanel.setOpaque(false);
		this.userPanel.setLayout(new FormLayout("0px, pref, 6px, fill:1px:grow, 0px", "0px, pref, 0px, pref, 2px, fill:1px:grow, 0px"));
		panel.add(this.userPanel, CC.xy(2, 4));
		// The player box starts hidden.
		this.userPanel.setVisible(false);

		this.userAvatarPanel = new AvatarView();
		this.userAvatarPanel.addMouseListener(new MapClickAdapter(this));
		JPanel panel3 = new JPanel();
		panel3.setOpaque(false);
		panel3.setLayout(new FormLayout("pref", "pref"));
		panel3.add(this.userAvatarPanel, CC.xy(1, 1));
		this.userPanel.add(panel3, CC.xywh(2, 2, 1, 5));

		this.userEntityLabel = new EmpireLabel();
		this.userEntityLabel.setFont(this.userEntityLabel.getFont().deriveFont(Font.BOLD));
		this.userPanel.add(this.userEntityLabel, CC.xy(4, 2));

		JPanel panel6 = new JPanel();
		panel6.setOpaque(false);
		panel6.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 0));
		this.userPanel.add(panel6, CC.xy(4, 4));
		this.userTitleLabel = new JLabel();
		panel6.add(this.userTitleLabel);
		this.userAccountLabel = new AccountButton();
		// Account buttons show only for remote games, i.e. when the game is neither local nor
		// hosted; the province account button below uses the same rule.
		this.userAccountLabel.setAccountVisible(!this.director.isLocal() && !this.director.isHosted());
		panel6.add(this.userAccountLabel);

		GlowBorderPanel ap = new GlowBorderPanel(2, transparentSectionColor);
		ap.setGlow(false);
		this.userPanel.add(ap, CC.xy(4, 5));
		
		/*
		 * ===> world map <====================================================================================================================
		 */
		
		// world map panel
		JPanel mapPanel = new JPanel();
		mapPanel.setOpaque(false);
		// The 119x116 chart cell is centred by the two growing columns and sits under a 45px top
		// row; the wrapper spans both HUD rows of the centre column.
		mapPanel.setLayout(new FormLayout("fill:1px:grow, fill:119px, fill:1px:grow", "45px, fill:116px"));
		this.menuPanel.add(mapPanel, CC.xywh(3, 1, 1, 2));
		
		// map
		this.chartPanel = new MapPanel();
		this.chartPanel.setMode(ChartMode.WORLD);
		this.chartPanel.addListener(new MapPointListener(this));
		this.chartPanel.setBorder(new RoundedBorder(new Color(0x1FFFFFFF, true), 2, true));
		this.chartPanel.setHorizontalAlignment(JLabel.CENTER);
		this.chartPanel.setVerticalAlignment(JLabel.CENTER);
		mapPanel.add(this.chartPanel, CC.xy(2, 2));
		
		/*
		 * ===> turn panel <====================================================================================================================
		 */

		// turn label
		JPanel panel2 = new JPanel();
		panel2.setOpaque(false);
		panel2.setLayout(new FormLayout("0px, fill:1px:grow, 0px", "3px, fill:21px, 2px, fill:1px:grow, 0px"));
		this.menuPanel.add(panel2, CC.xy(4, 2));

		JPanel turnPanel = new RoundedPanel3(this, transparentColor);
		turnPanel.setOpaque(false);
		// Turn label in column 2, mail indicator in column 4, and the turn timer pushed to the
		// right edge by growing column 5.
		turnPanel.setLayout(new FormLayout("10px, pref, 10px, pref, fill:1px:grow, pref, 10px", "0px, fill:21px, 0px"));
		panel2.add(turnPanel, CC.xy(2, 2));
		this.turnLabel = new TurnLabel();
		turnPanel.add(this.turnLabel, CC.xy(2, 2));
		this.noticeLabel = new MailIndicator();
		// The mail indicator starts hidden.
		this.noticeLabel.setVisible(false);
		turnPanel.add(this.noticeLabel, CC.xy(4, 2));
		this.nextTurnLabel = new TurnTimerLabel();
		turnPanel.add(this.nextTurnLabel, CC.xy(6, 2));
		
		// province label
		this.provincePanel = new RoundedPanel4(transparentBorderColor, 3, false);
		this.provincePanel.setOpaque(false);
		// Province box grid: text in the growing left column, a 2px gap, and the avatar in the
		// right column spanning all nine inner rows.
		this.provincePanel.setLayout(new FormLayout(
				"0px, fill:1px:grow, 2px, pref, 0px", 
				"0px, pref, 0px, pref, 2px, pref, 0px, pref, 0px, fill:1px:grow, 0px"));
		panel2.add(this.provincePanel, CC.xy(2, 4));
		// Hidden until refreshProvincePanel finds a selected province.
		this.provincePanel.setVisible(false);
		
		// avatar panel
		this.provinceAvatarPanel = new AvatarView();
		JPanel panel4 = new JPanel();
		panel4.setOpaque(false);
		panel4.setLayout(new FormLayout("pref", "pref"));
		panel4.add(this.provinceAvatarPanel, CC.xy(1, 1));
		this.provincePanel.add(panel4, CC.xywh(4, 2, 1, 9));
		
		// title
		this.provinceEntityLabel = new EmpireLabel();
		this.provinceEntityLabel.setFont(this.provinceEntityLabel.getFont().deriveFont(Font.BOLD));
		this.provincePanel.add(this.provinceEntityLabel, CC.xy(2, 2));
		
		// account
		JPanel panel8 = new JPanel();
		panel8.setOpaque(false);
		panel8.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 0));
		this.provincePanel.add(panel8, CC.xy(2, 4));
		this.provinceTitleLabel = new JLabel();
		panel8.add(this.provinceTitleLabel);
		this.provinceAccountLabel = new AccountButton();
		this.provinceAccountLabel.setAccountVisible(!this.director.isLocal() && !this.director.isHosted());
		panel8.add(this.provinceAccountLabel);

		GlowBorderPanel ap2 = new GlowBorderPanel(2, transparentSectionColor);
		ap2.setGlow(false);
		this.provincePanel.add(ap2, CC.xy(2, 5));

		// province name
		this.provinceNameLabel = new ProvinceLabel();
		this.provincePanel.add(this.provinceNameLabel, CC.xy(2, 6));
		
		// population/economy
		JPanel panel5 = new JPanel();
		panel5.setOpaque(false);
		panel5.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
		this.provincePanel.add(panel5, CC.xy(2, 8));
		this.provincePopulationLabel = new PopulationLabel();
		panel5.add(this.provincePopulationLabel);
		this.provinceEconomyLabel = new EconomyLabel();
		this.provinceEconomyLabel.setBorder(new EmptyBorder(0, 8, 0, 0));
		panel5.add(this.provinceEconomyLabel);
		
		/*
		 * ===> tower/side panel <====================================================================================================================
		 */

		// add tower panel
		this.towerPanel = new TowerPanel();
		// Added at layer 50: above the map and spinner, below the HUD.
		pane.add(this.towerPanel, Integer.valueOf(50));

		/*
		 * ===> start button <====================================================================================================================
		 */

		Image wallIcon = ImageFactory.loadImage("jar:conf/image/gui/button_wall_78x79_normal.png");
		Image wallRolloverIcon = ImageFactory.loadImage("jar:conf/image/gui/button_wall_78x79_rollover.png");
		Image wallPressedIcon = ImageFactory.loadImage("jar:conf/image/gui/button_wall_78x79_pressed.png");
		Image wallDisabledIcon = ImageFactory.loadImage("jar:conf/image/gui/button_wall_78x79_disabled.png");
		
		Image wallIcon2 = ImageFactory.loadImage("jar:conf/image/gui/button_wall_78x30_normal.png");
		Image wallRolloverIcon2 = ImageFactory.loadImage("jar:conf/image/gui/button_wall_78x30_rollover.png");
		Image wallPressedIcon2 = ImageFactory.loadImage("jar:conf/image/gui/button_wall_78x30_pressed.png");
		
		JPanel panel9 = new JPanel();
		panel9.setOpaque(false);
		panel9.setLayout(new FormLayout("0px, 78px, 9px", "53px, pref, 1px, pref, 0px"));
		// Left button column spans both HUD rows; the 53px top row lets the tall button rise above
		// the 63px strip line and the 9px right column separates it from the player box.
		this.menuPanel.add(panel9, CC.xywh(1, 1, 1, 2));
		
		this.menuButton = new ImageButton2(wallIcon, wallRolloverIcon, wallPressedIcon, wallDisabledIcon);
		if (Settings.isTooltipEnabled()) {
			this.menuButton.setToolTipText(Messages.get("text.MenuInfo[i18n]: Game options including empire management, messaging and diplomacy!"));
		}
		this.menuButton.setFont(this.menuButton.getFont().deriveFont(Font.BOLD, 14f));
		this.menuButton.setHorizontalTextPosition(JButton.CENTER);
		this.menuButton.setVerticalTextPosition(JButton.BOTTOM);
		this.menuButton.addActionListener(new MenuToggleListener(this));
		panel9.add(this.menuButton, CC.xy(2, 2));
		// Disabled until the INPUT phase enables it, and then only if the menu view has a tab to
		// show.
		this.menuButton.setEnabled(false);

		this.backButton = new ImageButton2(wallIcon2, wallRolloverIcon2, wallPressedIcon2);
		if (Settings.isTooltipEnabled()) {
			this.backButton.setToolTipText(Messages.get("text.BackButtonInfo[i18n]: Return back to the previous screen..."));
		}
		this.backButton.setText(Messages.get("action.Back[i18n]: \u21A9 Back"));
		this.backButton.setFont(this.backButton.getFont().deriveFont(Font.PLAIN, 12f));
		this.backButton.addActionListener(new ActivateAction(this));
		panel9.add(this.backButton, CC.xy(2, 4));
		
		/*
		 * ===> next button <====================================================================================================================
		 */

		JPanel panel10 = new JPanel();
		panel10.setOpaque(false);
		panel10.setLayout(new FormLayout("9px, 78px, 0px", "53px, pref, 1px, pref, 0px"));
		this.menuPanel.add(panel10, CC.xywh(5, 1, 1, 2));
		
		// Mirror of the menu column on the right side, with the 9px gap on the left.
		this.nextButton = new ImageButton2(wallIcon, wallRolloverIcon, wallPressedIcon, wallDisabledIcon);
		if (Settings.isTooltipEnabled()) {
			this.nextButton.setToolTipText(Messages.get("text.NextInfo[i18n]: Proceed..."));
		}
		this.nextButton.setFont(this.nextButton.getFont().deriveFont(Font.BOLD, 14f));
		this.nextButton.setHorizontalTextPosition(JButton.CENTER);
		this.nextButton.setVerticalTextPosition(JButton.BOTTOM);
		this.nextButton.addActionListener(new EndTurnListener(this));
		panel10.add(this.nextButton, CC.xy(2, 2));
		this.nextButton.setEnabled(false);

		// Undo queues the click to DirectorActionListener with this panel.
		this.undoButton = new ImageButton2(wallIcon2, wallRolloverIcon2, wallPressedIcon2);
		this.undoButton.setText(Messages.get("action.Undo[i18n]: Undo"));
		if (Settings.isTooltipEnabled()) {
			this.undoButton.setToolTipText(Messages.get("text.UndoButtonInfo[i18n]: Undo your last order."));
		}
		this.undoButton.setFont(this.undoButton.getFont().deriveFont(Font.PLAIN, 12f));
		this.undoButton.addActionListener(new DirectorActionListener(this));
		panel10.add(this.undoButton, CC.xy(2, 4));
		this.undoButton.setVisible(false);
		
		/*
		 * ===> main panel <====================================================================================================================
		 */
		
		// map panel
		this.mapPanel = new MapPanel2();
		// Map scroll events are handled by a SelectionListener given this panel.
		this.mapPanel.addScrollListener(new SelectionListener(this));
		pane.add(this.mapPanel, Integer.valueOf(0));
		this.mapPanel.setVisible(false);

		// message panel
		this.alertView = new MessagePanel5();
		this.mapPanel.add(this.alertView);
		
		// menu page
		this.menuView = new GameOverviewPanel();
		this.mapPanel.add(this.menuView);

		// trigger? view...
		this.triggerView = new TriggerPanel();
		this.mapPanel.add(this.triggerView);

		// income view
		this.incomeView = new IncomeExpensesPanel();
		this.mapPanel.add(this.incomeView);

		// report page
		this.informationView = new MessagePanel4();
		this.mapPanel.add(this.informationView);

		// scores page
		this.standingsView = new ResultsScreen();
		this.mapPanel.add(this.standingsView);

		// next view
		this.waitView = new NextTurnPanel();
		this.mapPanel.add(this.waitView);

		// busy panel
		this.busyPanel = new SpinnerIndicator();
		// Layer 25 puts the spinner over the map but under the tower and HUD; layoutPanels gives
		// it the same bounds as the map.
		pane.add(this.busyPanel, Integer.valueOf(25));

		/*
		 * ===> audio <====================================================================================================================
		 */

		if (Settings.isPlayAudio()) {
			// clip
			this.fxProvinceSelection = SoundClip.load("jar:conf/sound/audio_province_selection.mp3");
		}

		/*
		 * ===> misc <====================================================================================================================
		 */

		// listen to resize
		pane.addComponentListener(new RefreshOnVisibleListener(this));
	}

	/**
	 * Layout panels.
	 */
	final void layoutPanels() {
		// layout (size is same)...
		Dimension panelDim = this.getSize();
		// Runs only once the panel has a real size; before that the zero dimension would produce
		// negative bounds. Example: a 1024x768 panel with the tower visible gives map and spinner
		// 821x648 at the origin, the tower 206x668 at x=818, and the HUD 1024x164 at y=604.
		if (panelDim.width > 0 && panelDim.height > 0) {
			// busy panel
			this.busyPanel.setLocation(0, 0);
			// 203 px are taken off for the tower while the tower itself is 206 wide, so the map
			// reaches 3 px under it; the higher tower layer covers that strip.
			this.busyPanel.setSize(panelDim.width - (this.towerPanel.isVisible()? 203: 0), panelDim.height - 120);

			// map panel
			this.mapPanel.setLocation(0, 0);
			this.mapPanel.setSize(panelDim.width - (this.towerPanel.isVisible()? 203: 0), panelDim.height - 120);

			// side panel (visiblity handled elsewhere)...
			this.towerPanel.setLocation(panelDim.width - 206, 0);
			// The tower stays 100 px short of the bottom while the HUD starts 164 px up, so the
			// HUD on the higher layer draws over its lower part.
			this.towerPanel.setSize(206, panelDim.height - 100);

			// hud
			this.menuPanel.setLocation(0, panelDim.height - 164);
			// The map ends 120 px above the bottom while the HUD is 164 tall, so the HUD overlaps
			// the map's last 44 px.
			this.menuPanel.setSize(panelDim.width, 164);

			// break ties
			Container daddy = this.getParent();
			// The bounds were set by hand, so the parent is revalidated and repainted to show
			// them; a panel not yet in a hierarchy has no parent and skips this.
			if (daddy != null) {
				daddy.invalidate();
				daddy.validate();
				daddy.repaint();
			}
		}
	}

	/**
	 * Extends the Swing hook that runs when the panel joins a displayable hierarchy.
	 */
	@Override
	public void addNotify() {
		super.addNotify();

		// layout panels later
		Thread thread = new Thread(new DelayedRefresh(this));
		// The peer is created by super.addNotify before this point; the refresh then runs on a
		// separate thread with this panel and every new attachment starts another one.
		thread.start();
	}

	/**
	 * Central phase handler: a finished phase first resets the input UI, then the branch for the
	 * given phase runs, and all phases except EXIT end with a status-bar refresh.
	 */
	public void onMessage(GameState phase) {
		// show the current score/entity/others
		if (this.director == null) {
			// the app is already killed...
			return;
		}
		
		// A finished phase pauses music, clears selection and map indicators, returns the map to
		// world view, empties both message views, closes the menu, blanks the menu button and
		// hides undo and every order dialog.
		if (phase.isDone()) {
			if (this.musicPlayer != null) this.musicPlayer.pause();
			// -1 means no province; onProvinceSelected acts only while the director is in INPUT.
			onProvinceSelected(-1);
			this.mapPanel.clearIndicators();
			this.mapPanel.setMode(Action2.WORLD_VIEW);
			this.informationView.showMessage(null, null);
			this.alertView.showMessage(null, null);
			this.menuView.setShown(false);
			this.menuButton.setIcon(BUTTON_GAME_BLANK_ICON);
			this.menuButton.setText("");
			this.menuButton.setEnabled(false);
			this.undoButton.setVisible(false);
			// These dialogs are assigned only in the INIT branch, so this reset relies on INIT
			// having come earlier.
			this.actionMoveInput.setVisible(false);
			this.actionRecruitInput.setVisible(false);
			this.actionGatherInput.setVisible(false);
			this.actionBuildInput.setVisible(false);
			this.actionDisbandInput.setVisible(false);
			this.actionDiplomacyInput.setVisible(false);
			this.actionMessageInput.setVisible(false);
			this.actionSupportInput.setVisible(false);
			this.actionEspionageInput.setVisible(false);
			this.actionSabotageInput.setVisible(false);
			this.actionPurchaseInput.setVisible(false);
		}

		// set up stuff
		if (phase == GameState.INIT) {
			// get which map to load
			long mapId = SettingsCodec.readFourthLong(this.director.getSettings());
			// The map id is the fourth long decoded from the game settings; 0 selects the extra
			// map carried by the opening action, any other value is looked up as a file.
			if (mapId == 0L) {
				// extra map...
				this.mapFile = this.state.getExtra();
			} else {
				// The map source is fetched with key 1 and asked for the file of this id, which is
				// opened as an archive.
				File file = App.getMap(1L).getFile(mapId);
				this.mapFile = new MapArchive(file);
			}
			this.map = this.mapFile.getMap();

			// map image
			Image mapImage = ImageFactory.createImage2(this.mapFile.getMapImage());
			// The same decoded map image goes to the map panel and later to the menu view; the map
			// panel also gets world-view mode and the director.
			this.mapPanel.setMap(this.map, mapImage);
			this.mapPanel.setMode(Action2.WORLD_VIEW);
			this.mapPanel.setDirector(this.director);
			
			// info... preview image
			Image previewImage = ImageFactory.createImage2(this.mapFile.getPreview());
			// The chart draws the preview image but is told the full map image's size, taken as
			// width at index 0 and height at index 1.
			int[] previewSize = this.mapFile.getMapImageSize();
			Dimension previewDim = new Dimension(previewSize[0], previewSize[1]);
			this.chartPanel.setMap(this.map);
			this.chartPanel.setImage(previewImage);
			this.chartPanel.setImageSize(previewDim);
			this.chartPanel.setDirector(this.director);
			
			// set it (for consistency)
			this.menuView.setMap(this.map);
			this.menuView.setMapImage(mapImage);
			this.menuView.setMapPreview(previewImage);
			this.menuView.setMapImageSize(previewDim);

			// order input
			this.orderActionInput = new ActionDialog(this.map, this.director);
			this.orderActionInput.addListener(this);
			this.orderActionInput.setVisible(false);
			this.mapPanel.add(this.orderActionInput);

			this.actionMoveInput = new MoveAttackDialog(this.map, this.director);
			this.actionMoveInput.addListener(this);
			this.actionMoveInput.setVisible(false);
			this.mapPanel.add(this.actionMoveInput);

			this.actionRecruitInput = new RecruitDialog(this.map, this.director);
			this.actionRecruitInput.addListener(this);
			this.actionRecruitInput.setVisible(false);
			this.mapPanel.add(this.actionRecruitInput);

			this.actionGatherInput = new GatherDialog(this.map, this.director);
			this.actionGatherInput.addListener(this);
			this.actionGatherInput.setVisible(false);
			this.mapPanel.add(this.actionGatherInput);

			this.actionBuildInput = new BuildDialog(this.map, this.director);
			this.actionBuildInput.addListener(this);
			this.actionBuildInput.setVisible(false);
			this.mapPanel.add(this.actionBuildInput);

			this.actionDisbandInput = new DisbandMilitaryPanel(this.map, this.director);
			this.actionDisbandInput.addListener(this);
			this.actionDisbandInput.setVisible(false);
			this.mapPanel.add(this.actionDisbandInput);

			this.actionDiplomacyInput = new DiplomacyPanel(this.map, this.director);
			this.actionDiplomacyInput.addListener(this);
			this.actionDiplomacyInput.setVisible(false);
			this.mapPanel.add(this.actionDiplomacyInput);

			this.actionMessageInput = new SendMessageDialog2(this.map, this.director);
			this.actionMessageInput.addListener(this);
			this.actionMessageInput.setVisible(false);
			this.mapPanel.add(this.actionMessageInput);

			this.actionSupportInput = new GoldSendPanel(this.map, this.director);
			this.actionSupportInput.addListener(this);
			this.actionSupportInput.setVisible(false);
			this.mapPanel.add(this.actionSupportInput);

			this.actionEspionageInput = new EspionagePanel(this.map, this.director);
			this.actionEspionageInput.addListener(this);
			this.actionEspionageInput.setVisible(false);
			this.mapPanel.add(this.actionEspionageInput);

			this.actionSabotageInput = new SabotagePanel(this.map, this.director);
			this.actionSabotageInput.addListener(this);
			this.actionSabotageInput.setVisible(false);
			this.mapPanel.add(this.actionSabotageInput);

			this.actionPurchaseInput = new ProvincePurchasePanel(this.map, this.director);
			this.actionPurchaseInput.addListener(this);
			this.actionPurchaseInput.setVisible(false);
			this.mapPanel.add(this.actionPurchaseInput);

			// tutorial
			if (this.state.isTutorial()) {
				// Each step row holds the message text, a placement string for the bubble, and an
				// optional key; the keys match names passed to tutorial.trigger in this class,
				// plus Next, and null means no key.
				this.tutorial = new TutorialBubble(this, new String[][]{
						{ Messages.get("tutorial.Intro[i18n]: Welcome to the tutorial. Let's find out if we can explain the basic game-play options to you ;-)"), "L:0:T:0", null},		
						{ Messages.get("tutorial.Goal[i18n]: You are playing a turn-based strategy game about world domination. Your goal is to win the game by taking over the majority of the provinces on the map while keeping your ruler safe from the enemy."), "L:0:T:0", null},		
						{ Messages.get("tutorial.Map1[i18n]: Consider your province below. Your ruler is displayed as a crown. Your province hosts 500 military units and has both a town, a watch tower and a fortification."), "L:0:T:0", null},		
						{ Messages.get("tutorial.Map3[i18n]: Gray provinces are neutral. Colored provinces belong to foreign empires. Also note that you can see the number of military units (500) for neighboring neutral provinces because your province contains a watch tower."), "L:0:T:0", null},		
						{ Messages.get("tutorial.Map4[i18n]: Provinces that have a town (town icon) give you an increased defense bonus. Towers (tower icon) allow you to view the number of military units in neighboring provinces. Fortified provinces are displayed with walls."), "L:0:T:0", null},		
						{ Messages.get("tutorial.Panel1[i18n]: The panel below provides you with information about your empire. You see your empire's name just underneath."), "L:85:B:-110", null},		
						{ Messages.get("tutorial.Panel2[i18n]: &quot;5000&quot; represents the current amount of gold you own. Gold allows you to buy military structures and military units."), "L:85:B:-110", null},		
						{ Messages.get("tutorial.Panel3[i18n]: &quot;3.2&quot; denotes the number of orders you can input this turn. Recruiting and moving military units cost 1.0 move points. Building a fortification 0.5. Building a tower 0.3."), "L:85:B:-110", null},		
						{ Messages.get("tutorial.Next[i18n]: Let's get started! You will see the events step-by-step every turn. However, because this is our first turn, there are no events yet and we will display the standings instead.<br><br>Task: Press the [Next] button below."), "R:-85:B:-110", "Next"},
						{ Messages.get("tutorial.Standings1[i18n]: All the empires competing for victory are listed in the standings table above. The goal of the game is to reach 100+ points to win the game."), "R:-85:B:-110", null},
						{ Messages.get("tutorial.Standings2[i18n]: Please note, in order to win, you will have to make sure that your ruler (displayed as a crown) is at a safe location. Try to keep your ruler out of harm's way.<br><br>Task: Press [Next] to input your orders for this turn."), "R:-85:B:-110", "Next"},
						{ Messages.get("tutorial.Order[i18n]: Whenever you select one of your provinces, you are shown five buttons to input your orders:<br>[Move] to move military units.<br>[Recruit] to buy military units.<br>[Fortify] to fortify a province.<br>[Tower] to build a watch tower.<br>[Disband] to disband military units."), "L:0:T:0", null},
						{ Messages.get("tutorial.Recruit1[i18n]: Let's recruit military units.<br><br>Task: Select your province and click the [Recruit] button (second button from the left)."), "L:0:T:0", "Recruit"},
						{ Messages.get("tutorial.Recruit2[i18n]: Please note that gold and move points are automatically deducted from your account as you recruit military units.<br><br>Task: Recruit about 3000 military units. Click [OK] to confirm."), "L:0:T:0", "RecruitAction"},
						{ Messages.get("tutorial.Move1[i18n]: Alrighty! Let's move some military units!<br><br>Task: Select your province and click the [Move] button (third button from the left)."), "L:0:T:0", "Move"},
						{ Messages.get("tutorial.Move2[i18n]: Let's attack one of the neighboring neutral provinces.<br><br>Task: Select one of the blinking gray provinces."), "L:0:T:0", "Target"},
						{ Messages.get("tutorial.Move3[i18n]: Let's attack the selected provinces.<br><br>Task: Select about 1000 military units. If you selected a province that is only reachable over water, you will need to pay transport costs for transport over water. You can optionally use your ruler to attack for an increased attack bonus."), "L:0:T:0", "MoveAction"},
						{ Messages.get("tutorial.Turn[i18n]: Let's conclude the orders for this turn.<br><br>Task: Press [Done] to submit your orders and proceed to the next turn."), "R:-85:B:-110", "Next"},
						{ Messages.get("tutorial.Update[i18n]: AI is calculating orders, please stand by..."), "L:0:T:0", "Turn"},
						{ Messages.get("tutorial.Events1[i18n]: The next turn is ready! Let's have a look how your orders were actually executed. Please note that the other empires are moving as well. However, you will only see the events that relate to your empire.<br><br>Task: Press [Next] to view the first event."), "R:-85:B:-110", "Next"},
						{ Messages.get("tutorial.Events2[i18n]: Press [Next] to view all the events."), "R:-85:B:-110", "Income"},
						{ Messages.get("tutorial.Income[i18n]: You get tax income for every province owned. Gold is deducted for upkeep of military units.<br><br>Task: Press [Next] to proceed."), "R:-85:B:-110", "Next"},
						{ Messages.get("tutorial.Standings3[i18n]: Consider the standings after the second turn. The more provinces you own, the more points you get.<br><br>Press [Next] to continue."), "R:-85:B:-110", "Next"},
						{ Messages.get("tutorial.End[i18n]: That concludes the tutorial. Please have a look at the manual and visit the web site and forums for more information regarding game play and strategies.<br><br>Feel free to continue playing and inputing orders. May your endeavors be victorious!"), "R:-85:B:-110", null},		
				});
				// The bubble is shown as soon as the tutorial game reaches INIT.
				this.tutorial.setVisible(true);
			} else {
				// With the tutorial off, a bubble with no steps is still created, so the
				// trigger calls in this class always have a non-null tutorial after INIT.
				this.tutorial = new TutorialBubble(this);
			}

			// advance
			this.director.advance();

		} else if (phase == GameState.SETUP) {
			// setup
			this.nextButton.setIcon(BUTTON_GAME_BLANK_ICON);
			this.nextButton.setText("");
			// The next button is blanked and disabled for the whole setup so it cannot be clicked
			// while the worker runs.
			this.nextButton.setEnabled(false);

			// make sure user knows we're doing something...
			this.busyPanel.setVisible(true);

			// set up thread
			GameSetupWorker t = new GameSetupWorker(this);
			// Setup work runs on its own thread with the spinner showing.
			t.start();

		} else if (phase == GameState.EVENT) {
			// title
			this.showTitle(Messages.get("label.LatestEvents[i18n]: Latest Events"));
			
			// change button artwork
			this.nextButton.setIcon(BUTTON_GAME_NEXT_ICON);
			this.nextButton.setText(Messages.get("action.Next[i18n]: Next"));
			// EVENT is the first phase here that enables the next button, which then reads Next.
			this.nextButton.setEnabled(true);
			
			// scroll to ruler
			Nation ruler = this.director.getPlayer().getRulerPosition();
			// The view opens on the province where the player's ruler stands.
			this.mapPanel.scrollToProvince(ruler);

			// music
			if (Settings.isPlayAudio()) {
				MusicPlayer.play("jar:conf/sound/audio_game_turn_start.mp3");
			}

			// tutorial?
			this.tutorial.trigger("Turn");

		} else if (phase == GameState.GOAL) {
			// final result...
			this.showTitle(Messages.get("label.GameEnded[i18n]: Game Ended"));
			// The games-won count rises only for local games in which this player's goal
			// progress has reached 1 or more.
			if (this.director.isLocal() && this.director.getTurn().getGoal().scorePlayer(this.director.getPlayer()) >= 1) {
				// increase games won
				GameStats.setGamesWon(GameStats.getGamesWon() + 1);
				// The incremented count is persisted at once.
				GameStats.save();
			}
			// save game
			try {
				// Only local games are saved here; the same guarded save also runs in DEAD and in
				// each INPUT phase.
				if (this.director.isLocal()) {
					this.director.save();
				}
			} catch (IOException ex) {
				// A failed save is only logged; the phase goes on to set up the Exit button.
				logger.log(Level.SEVERE, "Cannot save game.", ex);
			}

			// change button artwork
			this.nextButton.setIcon(BUTTON_GAME_EXIT_ICON);
			this.nextButton.setText(Messages.get("action.Exit[i18n]: Exit"));

			// final...
			this.standingsView.setShown(true);

			// sound
			if (Settings.isPlayAudio()) {
				MusicPlayer.play("jar:conf/sound/music_game_end_fanfare.mid");
			}

		} else if (phase == GameState.STAT) {
			// final... we're not dead
			this.showTitle(Messages.get("label.Standings[i18n]: Standings"));
			// STAT shows the standings without the end-of-game save or stats update.
			this.standingsView.setShown(true);

			// sound
			if (Settings.isPlayAudio()) {
				MusicPlayer.play("jar:conf/sound/audio_screen_standings.mp3");
			}

		} else if (phase == GameState.DEAD) {
			// final...
			this.showTitle(Messages.get("label.YouReDead[i18n]: You're Dead"));
			// save game
			try {
				if (this.director.isLocal()) {
					this.director.save();
				}
			} catch (IOException ex) {
				logger.log(Level.SEVERE, "Cannot save game.", ex);
			}

			// result
			this.standingsView.setShown(false);

			// alright... change button
			this.nextButton.setIcon(BUTTON_GAME_EXIT_ICON);
			this.nextButton.setText(Messages.get("action.Exit[i18n]: Exit"));

			// show lost screen
			this.informationView.showMessage(
					Messages.get("title.GameOver[i18n]: Game Over"),
					Messages.get("text.GameOver[i18n]: You have been killed by another empire. This game is over for you. Better luck next time!"));

		} else if (phase == GameState.INPUT) {
			// show the current area for input
			this.showTitle(Messages.get("label.OrderInput[i18n]: Order Input"));
			// Standings from an earlier STAT or GOAL phase are closed before input starts.
			this.standingsView.setShown(false);

			// invalidate the chart
			this.chartPanel.invalidateCache();

			// alright... change button
			this.nextButton.setIcon(BUTTON_GAME_DONE_ICON);
			this.nextButton.setText(Messages.get("action.Done[i18n]: Done"));

			// enable the menu
			if (this.menuView.hasVisibleTabs()) {
				// Up arrow face with the Menu text; the menu stays disabled when the menu view has
				// no tab to show.
				this.menuButton.setIcon(BUTTON_GAME_UP_ICON);
				this.menuButton.setText(Messages.get("label.Menu[i18n]: Menu"));
				this.menuButton.setEnabled(true);
			}
			
			// scroll to ruler
			Nation ruler = this.director.getPlayer().getRulerPosition();
			// Edit mode is set before the ruler's province is selected, so the selection below
			// opens that province's action bar.
			this.mapPanel.setMode(Action2.WORLD_EDIT);
			this.mapPanel.scrollToProvince(ruler);
			// The ruler's index in the province list becomes the current selection through the
			// normal click path.
			this.onProvinceSelected(this.director.getTurn().getProvinceList().indexOf(ruler));

			// save game
			try {
				// Local games are saved at the start of each order phase.
				if (this.director.isLocal()) {
					this.director.save();
				}
			} catch (IOException ex) {
				logger.log(Level.SEVERE, "Cannot save game.", ex);
			}

			// music
			if (musicPlayer != null) {
				musicPlayer.start();
			}

			// alert
			if (this.director.hasInput()) {
				// New messages are announced only when the director reports pending input.
				this.alertView.showMessage(
						Messages.get("title.NewGameMessages[i18n]: New Messages"), 
						Messages.get("text.NewGameMessages[i18n]: You have new messages my lord!<br><br>Click on the [Menu] button to read and respond to your messages."));
			}

		} else if (phase == GameState.NEXT) {
			// make sure user knows we're doing something...
			this.busyPanel.setVisible(true);

			// spawn...
			UpdateTask task = new UpdateTask(this);
			// The turn update runs on a separate task with the spinner showing.
			task.start();

		} else if (phase == GameState.WAIT) {
			// reset timer
			Clock nextTurn = this.director.getTurn().getSetup().getNextTurn().clone();
			// The elapsed time is the milliseconds since the director's stored time, cast to int;
			// e.g. a turn fetched 90 seconds ago gives 90000.
			nextTurn.setElapsed((int)(System.currentTimeMillis() - this.director.getTime()));
			this.waitView.setNextTurn(nextTurn);
			
			// change button artwork
			this.nextButton.setIcon(BUTTON_GAME_EXIT_ICON);
			this.nextButton.setText(Messages.get("action.Exit[i18n]: Exit"));
			// While waiting, the next button reads Exit and stays enabled.
			this.nextButton.setEnabled(true);
			
			// wait thread
			this.waitThread = new Thread(new GameStatusPoller(this));
			// Minimum priority keeps the status poller behind the interface threads.
			waitThread.setPriority(Thread.MIN_PRIORITY);
			waitThread.start();

		} else if (phase == GameState.EXIT) {
			// The game is closed and the trailing status refresh skipped, since closeGame has
			// already nulled the director.
			closeGame();
			return;
		}

		// update bars, etc...
		this.refreshStatus();
	}

	/**
	 * Called twice per effect, with started true before it is shown and false afterwards;
	 * highlights from the previous effect are cleared first.
	 */
	public void onStatusChanged(Effect effect, boolean started) {
		this.mapPanel.clearHighlightedProvince();
		
		// Checked in this order and the first matching type wins, so an effect of several of these
		// types takes the earliest branch.
		if (effect instanceof CombatAction) {
			CombatAction attack = (CombatAction)effect;
			// get turn number and provinces
			GameState2 currentTurn = this.director.getTurn();
			Nation source = attack.getSourceNation(currentTurn);
			Nation target = attack.getTargetNation(currentTurn);
			if (started) {
				// Read before hideTroops and clearIndicators run, and decides between the battle
				// sounds and the generic event sound.
				boolean troopAttack = this.mapPanel.isTroopAttack(); 
				this.mapPanel.highlightProvince(target);
				this.mapPanel.hideTroops();
				this.mapPanel.clearIndicators();
				// sound...
				if (Settings.isPlayAudio()) {
					if (troopAttack) {
						// we know if the attack wins by the ownership...
						boolean success = (source.getOwner() == target.getOwner());
						if (success) {
							MusicPlayer.play("jar:conf/sound/audio_attack_success.mp3");
						} else {
							MusicPlayer.play("jar:conf/sound/audio_attack_failure.mp3");
						}
					} else {
						MusicPlayer.play("jar:conf/sound/audio_generic_event.mp3");
					}
				}
			} else {
				OverlappingList provinces = currentTurn.getProvinceList();
				Player owner = source.getOwner();
				boolean isRuler = attack.isRuler();
				int forceSize = attack.getMilitary(currentTurn);
				// Different owners draw the move as an attack; equal owners draw it as troops
				// moving between provinces of one empire. The force size and ruler flag come from
				// the attack for this turn.
				boolean isAttacker = (source.getOwner() != target.getOwner());
				this.mapPanel.showTroopMove(owner, isAttacker, forceSize, isRuler);
				// The move arrow is drawn between the two provinces' list indices and the view
				// follows the target.
				this.mapPanel.setSourceTarget(provinces.indexOf(source), provinces.indexOf(target));
				this.mapPanel.scrollToProvince(target);
			}

		} else if (effect instanceof MergeArmyAction) {
			MergeArmyAction ruler = (MergeArmyAction)effect;
			if (started) {
				this.mapPanel.hideRuler();
				this.mapPanel.clearIndicators();
				// sound...
				if (Settings.isPlayAudio()) {
					// A full reassignment plays the killed sound, otherwise the captured sound;
					// the same flag is passed to showRuler as the merge flag once the effect
					// finishes.
					if (ruler.isFullyReassigned(this.director.getTurn())) {
						MusicPlayer.play("jar:conf/sound/audio_ruler_killed.mp3");
					} else {
						MusicPlayer.play("jar:conf/sound/audio_ruler_captured.mp3");
					}
				}
			} else {
				GameState2 currentTurn = this.director.getTurn();
				OverlappingList provinces = currentTurn.getProvinceList();
				Player source = ruler.getEntityUnit(currentTurn);
				boolean isMerge = ruler.isFullyReassigned(this.director.getTurn());
				// After the effect, the ruler is drawn at the affected player's current ruler
				// position, which is selected and scrolled to.
				Nation target = source.getRulerPosition(); 
				this.mapPanel.showRuler(source, isMerge);
				this.mapPanel.selectProvince(provinces.indexOf(target));
				this.mapPanel.scrollToProvince(target);
				// sound...
				if (Settings.isPlayAudio()) {
					MusicPlayer.play("jar:conf/sound/audio_ruler_event.mp3");
				}
			}

		} else if (effect instanceof UpkeepCalculator) {
			if (started) {
				// The income view is emptied while the effect starts and filled with this player's
				// upkeep once it finishes.
				this.incomeView.setTotals((TurnFinances)null);
			} else {
				this.showTitle(Messages.get("label.EmpireIncome[i18n]: Empire Income"));
				// calculate for this player...
				TurnFinances upkeep = ((UpkeepCalculator)effect).computeUpkeep(this.director.getTurn(), this.director.getPlayer());
				// Upkeep is computed for the local player only, from the current turn.
				this.incomeView.setTotals(upkeep);
				// sound...
				if (Settings.isPlayAudio()) {
					MusicPlayer.play("jar:conf/sound/audio_screen_income.mp3");
				}
				// tutorial?
				this.tutorial.trigger("Income");
			}

		} else if (effect instanceof TextEntry) {
			// Text, battle and siege effects share one pattern: the trigger view is cleared on
			// start and shows the effect on finish.
			if (started) {
				this.triggerView.setTrigger((Effect)null);
			} else {
				this.triggerView.setTrigger(effect);
			}

		} else if (effect instanceof BattleCommand) {
			if (started) {
				this.triggerView.setTrigger((Effect)null);
			} else {
				this.triggerView.setTrigger(effect);
			}

		} else if (effect instanceof SiegeCommand) {
			if (started) {
				this.triggerView.setTrigger((Effect)null);
			} else {
				this.triggerView.setTrigger(effect);
			}
		}

		// refresh
		this.refreshStatus();
	}

	/**
	 * A failed command list only refreshes the money, moves and turn numbers.
	 */
	public void onError(CommandList commands) {
		// refresh
		this.refreshStatus();
	}

	public void onAction(Action action) {
		// Any queued command reveals undo; onRefresh hides it again when the list becomes empty.
		if (this.director.getCommands().size() > 0) {
			this.undoButton.setVisible(true);
		}
		
		// refresh
		this.refreshStatus();
	}

	public void onRefresh() {
		// check for commands (if none, hide undo button)
		if (this.director.getCommands().size() == 0) {
			// Undo stays hidden while no commands are queued.
			this.undoButton.setVisible(false);
		}
		
		// refresh
		this.refreshStatus();
	}

	/** Back to order input after a submit that was not retried. */
	final void refresh() {
		// Restores the Done button and re-enables it.
		this.nextButton.setIcon(BUTTON_GAME_DONE_ICON);
		this.nextButton.setText(Messages.get("action.Done[i18n]: Done"));
		this.nextButton.setEnabled(true);
		this.refreshStatus();
	}

	/**
	 * Clears the action bar and map marks, blanks and disables the next button so the turn cannot
	 * be sent twice, then submits on a separate task behind the spinner.
	 */
	final void submitTurn() {
		// hide commands
		this.orderActionInput.updateActions((Nation)null);
		this.mapPanel.clearIndicators();
		
		// alright... change button
		this.nextButton.setIcon(BUTTON_GAME_BLANK_ICON);
		this.nextButton.setText("");
		this.nextButton.setEnabled(false);
		
		// make sure user knows we're doing something...
		this.busyPanel.setVisible(true);
		
		// spawn...
		DirectorSubmitTask task = new DirectorSubmitTask(this);
		task.start();
	}

	private void showTitle(String message) {
		// Shows the phase or screen title as a popup over this panel.
		MessagePopup.show(this, message);
	}

	/**
	 * Refresh numbers on the status bar
	 */
	private void refreshStatus() {
		// Skipped after closeGame nulls the director and before the director has a turn.
		if ((this.director != null) && (this.director.getTurn() != null)) {
			// money/moves update
			this.moneyLabel.setMoney(this.director.getPlayer().getMoney());
			this.movesLabel.setMoves(this.director.getPlayer().getMoves());
			// turn
			this.turnLabel.setTurn(director.getTurn().getTurn());
		}
	}


	/**
	 * Handles an action-bar button; nothing happens unless the map has a first source selected.
	 */
	public void onChange(ActionType button) {
		// only react to this when player has selected a province...
		int sourceIndex = this.mapPanel.getFirstSource();
		// A negative source index means no province is selected.
		if (sourceIndex >= 0) {
			if (button == ActionType.MOVE) {
				// get target/source
				OverlappingList provinces = this.director.getTurn().getProvinceList();
				Nation source = provinces.get(sourceIndex);
				// click has occurred...
				long transportCost = this.director.getTurn().getMarket().shippingCost(1);
				// One unit of shipping cost is the bar for transport. Example: with a cost of 50
				// and 40 gold, only direct neighbors are listed; with 60 gold, every neighbor
				// returned by allNeighbors qualifies.
				boolean canTransport = this.director.getPlayer().getMoney() >= transportCost;
				// get all neighbors
				List<Integer> targetIndices = new ArrayList<Integer>();
				for (Nation target : this.director.getTurn().allNeighbors(source)) {
					// A neighbor becomes a target if it is a direct neighbor or transport is
					// affordable, and if it has the source's owner or that owner's diplomacy marks
					// the target's owner attackable.
					if ((source.getNeighbors().contains(target) || canTransport) && (
							(source.getOwner() == target.getOwner()) || source.getOwner().getDiplomacy().getRelation(target.getOwner()).isAttackable()
							)) {
						targetIndices.add(provinces.indexOf(target));
					}
				}
				// MOVE opens no dialog; the listed targets are marked and the move dialog opens
				// when one of them is clicked in onProvinceSelected.
				this.mapPanel.setSourceTargets(sourceIndex, targetIndices);

				// tutorial?
				this.tutorial.trigger("Move");
				
			} else {
				// get target/source
				OverlappingList provinces = this.director.getTurn().getProvinceList();
				Nation source = provinces.get(sourceIndex);
				// The remaining buttons open a dialog for the selected province; diplomacy,
				// message, support, espionage and sabotage are aimed at that province's owner.
				if (button == ActionType.RECRUIT) {

					// recruit
					this.actionRecruitInput.showForProvince(source);
					// tutorial?
					this.tutorial.trigger("Recruit");

				} else if (button == ActionType.GATHER) {

					// gather
					this.actionGatherInput.showForProvince(source);

				} else if (button == ActionType.BUILD_FORTIFY) {

					// fortify
					this.actionBuildInput.showBuild(source, BuildingKind.FORTIFICATION);

				} else if (button == ActionType.BUILD_TOWER) {

					// tower
					this.actionBuildInput.showBuild(source, BuildingKind.TOWER);
					
				} else if (button == ActionType.DISBAND) {
					
					// disband
					this.actionDisbandInput.show(source);
					// tutorial?
					this.tutorial.trigger("Recruit");

				} else if (button == ActionType.DIPLOMACY) {

					// diplomacy
					this.actionDiplomacyInput.open(source, source.getOwner());

				} else if (button == ActionType.MESSAGE) {

					// message
					this.actionMessageInput.showMessage(source, source.getOwner());

				} else if (button == ActionType.SUPPORT) {

					// support
					this.actionSupportInput.showFor(source, source.getOwner());

				} else if (button == ActionType.ESPIONAGE) {

					// espionage
					this.actionEspionageInput.open(source, source.getOwner());

				} else if (button == ActionType.SABOTAGE) {

					// sabotage
					this.actionSabotageInput.show(source, source.getOwner());

				} else if (button == ActionType.PURCHASE) {

					// purchase
					this.actionPurchaseInput.showProvince(source);

				}
			}
		}
	}

	/**
	 * Order callbacks from the dialogs share one pattern: clear map marks, submit to the director
	 * only when confirmed, then refresh the province panel, so a cancelled dialog still clears the
	 * marks.
	 */
	@Override
	public void onMove(Nation source, Nation target, boolean success, int troops, boolean ruler) {
		this.mapPanel.clearIndicators();
		// A confirmed move submits a transfer of the chosen troops, with the ruler if selected,
		// from source to target.
		if (success) {
			// commit
			this.director.submitTransfer(source, target, troops, ruler);
			// tutorial?
			this.tutorial.trigger("MoveAction");
		}
		this.refreshProvincePanel();
	}

	/**
	 * Result of the recruit dialog; soldiers is the amount to recruit in the source province.
	 */
	public void onItemSelected(Nation source, boolean ok, int soldiers) {
		this.mapPanel.clearIndicators();
		if (ok) {
			// commit
			this.director.submitRecruit(source, soldiers);
			// tutorial?
			this.tutorial.trigger("RecruitAction");
		}
		this.refreshProvincePanel();
	}

	/**
	 * Result of the gather dialog; gold is the amount to gather in the source province.
	 */
	public void onUpdate(Nation source, boolean ok, long gold) {
		this.mapPanel.clearIndicators();
		if (ok) {
			// commit
			this.director.submitGather(source, gold);
		}
		this.refreshProvincePanel();
	}

	/**
	 * Result of the build dialog for a fortification or a tower.
	 */
	public void handle(Nation source, BuildingKind building, boolean ok) {
		this.mapPanel.clearIndicators();
		if (ok) {
			// commit
			this.director.submitBuild(source, building);
		}
		this.refreshProvincePanel();
	}

	/**
	 * Result of the disband dialog; soldiers are dismissed from the source province.
	 */
	public void onSelected(Nation source, boolean ok, int soldiers) {
		this.mapPanel.clearIndicators();
		if (ok) {
			// commit
			this.director.submitDismiss(source, soldiers);
		}
		this.refreshProvincePanel();
	}

	/**
	 * Result of the diplomacy dialog; the chosen request type is sent to the owner.
	 */
	public void onSelect(Player owner, boolean ok, RequestType type) {
		this.mapPanel.clearIndicators();
		if (ok) {
			// commit
			this.director.submitRequest(owner, type);
		}
		this.refreshProvincePanel();
	}

	/**
	 * The simpler diplomacy result cancels the relation with the owner.
	 */
	public void onSelectSimple(Player owner, boolean ok) {
		this.mapPanel.clearIndicators();
		if (ok) {
			// commit
			this.director.submitCancelRelation(owner);
		}
		this.refreshProvincePanel();
	}

	/**
	 * Result of the message dialog; the text is sent to the target player.
	 */
	public void onMessage(Player target, boolean ok, String message) {
		this.mapPanel.clearIndicators();
		if (ok) {
			// commit
			this.director.submitMessage(target, message);
		}
		this.refreshProvincePanel();
	}

	/**
	 * Result of the gold send dialog; gold is sent to the target player.
	 */
	public void onCompleted(Player target, boolean ok, long gold) {
		this.mapPanel.clearIndicators();
		if (ok) {
			// commit
			this.director.submitGold(target, gold);
		}
		this.refreshProvincePanel();
	}

	/**
	 * Result of the espionage dialog for the chosen type.
	 */
	public void onResult(Player target, boolean ok, EspionageType type) {
		this.mapPanel.clearIndicators();
		if (ok) {
			// commit
			this.director.submitEspionage(target, type);
		}
		this.refreshProvincePanel();
	}

	/**
	 * Result of the sabotage dialog for the chosen type.
	 */
	public void onChange(Player target, boolean ok, SabotageType sabotage) {
		this.mapPanel.clearIndicators();
		if (ok) {
			// commit
			this.director.submitSabotage(target, sabotage);
		}
		this.refreshProvincePanel();
	}

	// action...
	public void selectionChanged(Nation province, boolean ok) {
		// apply only if ok...
		this.mapPanel.clearIndicators();
		// A confirmed purchase submits the province itself.
		if (ok) {
			// commit
			this.director.submitPurchase(province);
		}
		this.refreshProvincePanel();
	}

	/**
	 * Updates the order inputs when the selected province changes.
	 */
	void onProvinceSelected(int selection) {
		// Acts only during order input; in any other state a click changes nothing here.
		if (this.director.getState() == GameState.INPUT) {
			// While any dialog is open a click does not select anything: all dialogs are hidden
			// and the marks cleared.
			if (!this.actionMoveInput.isVisible()
					&& !this.actionRecruitInput.isVisible()
					&& !this.actionGatherInput.isVisible()
					&& !this.actionBuildInput.isVisible() 
					&& !this.actionDisbandInput.isVisible()
					&& !this.actionDiplomacyInput.isVisible()
					&& !this.actionMessageInput.isVisible()
					&& !this.actionSupportInput.isVisible()
					&& !this.actionEspionageInput.isVisible()
					&& !this.actionSabotageInput.isVisible()
					&& !this.actionPurchaseInput.isVisible()
					) {

				// get target/source
				if ((this.mapPanel.getEndpoint(false) >= 0) && !this.actionMoveInput.isVisible() && (selection >= 0)) {
					// click has occurred...
					OverlappingList provinces = this.director.getTurn().getProvinceList();
					// With a source already marked, the clicked province is tried as a move
					// target. Example: source 3 marked, click on 7, a direct neighbor whose owner
					// is attackable, opens the move dialog from 3 to 7; a click on an invalid
					// province clears the marks.
					Nation source = provinces.get(this.mapPanel.getFirstSource());
					Nation target = provinces.get(selection);
					long transportCost = this.director.getTurn().getMarket().shippingCost(1);
					boolean canTransport = this.director.getPlayer().getMoney() >= transportCost;
					// check if target is actually a neighbor...
					OverlappingList neighbors = this.director.getTurn().allNeighbors(source);
					// This is the same target rule as the MOVE button uses: a direct neighbor, or
					// a water neighbor the player can afford, owned by the player or attackable.
					if ((source.getNeighbors().contains(target) || (neighbors.contains(target) && canTransport)) && (
							(source.getOwner() == target.getOwner()) || source.getOwner().getDiplomacy().getRelation(target.getOwner()).isAttackable()
							)) {
						this.actionMoveInput.showMove(source, target);
						// The move arrow is drawn between source and target by list index.
						this.mapPanel.setSourceTarget(provinces.indexOf(source), provinces.indexOf(target));
						// tutorial?
						this.tutorial.trigger("Target");
					} else {
						// An invalid target drops the current selection and marks.
						this.mapPanel.clearIndicators();
					}
				} else {
					// show action bar for province...
					this.actionMoveInput.setVisible(false);
					// Without a pending move, the click selects a province and refreshes the
					// action bar for it.
					this.actionRecruitInput.setVisible(false);
					this.actionGatherInput.setVisible(false);
					this.actionBuildInput.setVisible(false);
					this.actionDisbandInput.setVisible(false);
					this.actionDiplomacyInput.setVisible(false);
					this.actionMessageInput.setVisible(false);
					this.actionSupportInput.setVisible(false);
					this.actionEspionageInput.setVisible(false);
					this.actionSabotageInput.setVisible(false);
					this.actionPurchaseInput.setVisible(false);
					if (selection >= 0) {
						// A valid selection opens the action bar for that province and marks it on
						// the map.
						Nation target = this.director.getTurn().getProvinceList().get(selection);
						this.orderActionInput.updateActions(target);
						this.mapPanel.selectProvince(selection);
						// tutorial?
						this.tutorial.trigger("Source");
					} else {
						// A negative selection empties the action bar and clears the map.
						this.orderActionInput.updateActions((Nation)null);
						this.mapPanel.clearIndicators();
					}
				}
				this.refreshProvincePanel();

			} else {
				// hide the action panels
				this.actionMoveInput.setVisible(false);
				// All dialogs are hidden in the same order as in the branch above.
				this.actionRecruitInput.setVisible(false);
				this.actionGatherInput.setVisible(false);
				this.actionBuildInput.setVisible(false);
				this.actionDisbandInput.setVisible(false);
				this.actionDiplomacyInput.setVisible(false);
				this.actionMessageInput.setVisible(false);
				this.actionSupportInput.setVisible(false);
				this.actionEspionageInput.setVisible(false);
				this.actionSabotageInput.setVisible(false);
				this.actionPurchaseInput.setVisible(false);
				this.mapPanel.clearIndicators();
				this.refreshProvincePanel();
			}
		}
	}

	/**
	 * Fills the province box from the map's selected index and hides the box when nothing is
	 * selected.
	 */
	private void refreshProvincePanel() {
		int province = this.mapPanel.getSelectedProvince();
		if (province >= 0) {
			Nation nation = this.director.getTurn().getProvinceList().get(province);
			this.provinceNameLabel.setProvinceName(nation.getName());
			
			Player owner = nation.getOwner();
			this.provinceEntityLabel.setEmpire(owner);

			// A neutral province has no owner, so the account id is null and the title is empty.
			Player2 id = (owner == null? null: owner.getAccount());
			MapSummary summary = this.profiles.findById(id);
			
			// The ruler title depends on the owner's gender from the profile summary, or null when
			// no summary is found.
			this.provinceTitleLabel.setText(owner == null? "": Messages.get(owner.getRulerTitle(summary != null? summary.getGender(): null)));
			this.provinceAccountLabel.setAccount(id);
			// The avatar appears only when owner, account and summary are all present.
			if ((owner != null) && (id != null) && (summary != null)) {
				this.provinceAvatarPanel.setAvatar(summary.getAvatar());
				this.provinceAvatarPanel.setVisible(true);
			} else {
				this.provinceAvatarPanel.setVisible(false);
			}

			// Population and economy are shown only for provinces visible to the local player, so
			// hidden provinces reveal nothing.
			if (nation.isVisibleTo(this.director.getPlayer())) {
				this.provincePopulationLabel.setPopulation(nation.getPopulation());
				this.provincePopulationLabel.setVisible(true);
				this.provinceEconomyLabel.setEconomy(nation.getEconomy());
				this.provinceEconomyLabel.setVisible(true);
			} else {
				this.provincePopulationLabel.setVisible(false);
				this.provinceEconomyLabel.setVisible(false);
			}

			this.provincePanel.setVisible(true);
		} else {
			this.provincePanel.setVisible(false);
		}
	}

	/**
	 * Stops music, hides the tutorial and drops the director before notifying the opening action;
	 * the tutorial must exist, so this needs INIT to have run.
	 */
	final void closeGame() {
		// stop music player
		if (this.musicPlayer != null) {
			musicPlayer.stop();
		}
		// hide tutorial
		this.tutorial.setVisible(false);
		// halt director
		this.director = null;
		// The director is already null here, so callbacks that arrive later return early.
		this.state.onCancel();
	}

	@Override
	protected void setPanels(JPanel topPanel, JPanel bottomPanel) {
		// Outside multiplayer the tower is hidden and layoutPanels gives the map the full width.
		if (App.getAppType() == GameMode.MULTIPLAYER) {
			// local or hosted games get no chat
			if (this.director.isLocal() || this.director.isHosted()) {
				// Local and hosted games reuse the caller's top panel as the side panel.
				this.sidePanel = topPanel;
			} else {
				this.sidePanel = new JPanel();
				this.sidePanel.setOpaque(false);
				this.sidePanel.setLayout(new FormLayout("0px, fill:1px:grow, 0px", "0px, fill:1px:grow, 2px, pref, 0px, fill:1px:grow, 0px"));
				this.sidePanel.add(topPanel, CC.xy(2, 2));

				Universe game = App.getGame();
				// Remote games add the game's chat below the top panel, titled with the chat's
				// name.
				NamedItem chat = game.getGameChat(this.director.getSettings());
				TextLabel title = new TextLabel(chat.getName());
				this.sidePanel.add(title, CC.xy(2, 4));

				ChatPanel chatPanel = new ChatPanel(game.getChatControl(), chat);
				// The chat count listener gets the title label so it can update it.
				chatPanel.addItem(new ChatCountListener(this, title));
				chatPanel.addLinkListener(new LinkOpener(this));
				this.sidePanel.add(chatPanel, CC.xy(2, 6));
			}
			// The tower gets the side panel and becomes visible, which makes layoutPanels narrow
			// the map by 203 px.
			this.towerPanel.addPanel(this.sidePanel);
			this.towerPanel.setVisible(true);
		} else {
			this.towerPanel.setVisible(false);
		}
	}

	@Override
	protected void detachPanels(JPanel topPanel, JPanel bottomPanel) {
		// Removes only what setPanels added; the null check makes a repeated detach do nothing.
		if ((App.getAppType() == GameMode.MULTIPLAYER) && (this.sidePanel != null)) {
			this.towerPanel.removePanel(this.sidePanel);
			this.sidePanel = null;
		}
	}

}
