/*
 * Builds the join screen for one game. The content area stacks a spinner, a hidden "No Data" label
 * and a hidden data panel in one grid cell, and a GameInfoLoader started as the constructor's last
 * step receives all three plus the description area. The data panel holds the Game, Chat, Wall,
 * Players and Help tabs. Fields are package-visible, and every listener and panel helper created
 * here is handed this panel, which lets them reach the fields and buttons.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

public class JoinGamePanel extends com.fentador.desktop.TowerMenuPanel {
    /**
     * Static, so one logger is shared by every instance; it uses a package-level logger name, not
     * this class's name.
     */
    static Logger logger = Logger.getLogger("com.fentador.desktop");

    JButton viewMapButton;
    JButton deleteButton;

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

    JTextField passwordField;

    JComboBox entityDropdown;
    List entityIndexMapping;
    JComboBox teamDropdown;
    List teamIndexMapping;

    public JoinGamePanel(final GameContext2 context) {
        // The title is the Join label, ": " and the game name, so context.getGame() must be
        // non-null before construction.
        super(context, Messages.get("label.Join[i18n]: Join") + ": " + context.getGame().getName());

        createBackButton();

        deleteButton = addTowerButton(Messages.get("action.Delete[i18n]: Delete"), new DeleteListener(this, context), Messages.get("text.DeleteInfo[i18n]: Delete the game permanently."));
        // The delete button starts hidden; nothing in this constructor shows it again.
        deleteButton.setVisible(false);

        viewMapButton = addContentButton(Messages.get("action.ViewMap[i18n]: View Map"), new ViewMapListener(this), Messages.get("text.ViewMapInfo[i18n]: View the detailed game map with all the players."));
        // The view-map button starts disabled; nothing in this constructor enables it.
        viewMapButton.setEnabled(false);

        JPanel contentPanel = getContentPanel();
        // One growing cell at (2, 2) with zero margins; the spinner, the no-data label and the
        // data panel are all added to this same cell.
        contentPanel.setLayout(new FormLayout("0px, fill:1px:grow, 0px", "0px, fill:1px:grow, 0px"));
        // add spinner
        com.fentador.desktop.view.look.SpinnerIndicator spinner = new com.fentador.desktop.view.look.SpinnerIndicator();
        // A null background lets the spinner fall back to its parent's background.
        spinner.setBackground(null);
        contentPanel.add(spinner, CC.xy(2,  2));
        // add error label
        JLabel noDataLabel = new JLabel(Messages.get("error.NoData[i18n]: No Data"));
        noDataLabel.setVerticalAlignment(SwingConstants.TOP);
        contentPanel.add(noDataLabel, CC.xy(2, 2));
        // Hidden at start, so only the spinner shows while data loads.
        noDataLabel.setVisible(false);
        // add data panel
        JPanel dataPanel = new JPanel();
        dataPanel.setOpaque(false);
        dataPanel.setLayout(new FormLayout("0px, fill:1px:grow, 0px", "0px, fill:1px:grow, 0px"));
        contentPanel.add(dataPanel, CC.xy(2,  2));
        // Also hidden at start; the loader gets this panel, the spinner and the no-data label.
        dataPanel.setVisible(false);
        // add main tabs
        final JTabbedPane tabbedPane = new JTabbedPane();
        tabbedPane.setOpaque(false);
        dataPanel.add(tabbedPane, CC.xy(2, 2));

        // Fades from white at alpha 0x40 at the origin to alpha 0x10 at (400, 400); only the chat
        // tab receives it.
        GradientPaint gradientPaint = new GradientPaint(0, 0, new Color(0x40FFFFFF, true), 400, 400, new Color(0x10FFFFFF, true));
        Color panelColor = new Color(0x30FFFFFF, true);
        JPanel gamePanel = new TrianglePanel(this, panelColor);
        gamePanel.setOpaque(false);
        // Rows: row 2 names, row 4 description and map, row 6 setup, row 8 options and row 10
        // password. The 5px gaps at rows 7 and 9 hold the two separators, and rows 1, 3, 5 and 11
        // are padding.
        gamePanel.setLayout(new FormLayout("3px, fill:1px:grow, 3px", "3px, pref, 3px, pref, 2px, pref, 5px, pref, 5px, pref, 3px"));
        tabbedPane.addTab(Messages.get("label.Game[i18n]: Game"), new TabContent(gamePanel));
        // map and scenario names...
        Color nameColor = new Color(0xA0FFFFFF, true);
        JPanel namePanel = new FieldsPanel(this, nameColor);
        namePanel.setOpaque(false);
        // Map name at column 2 and scenario name at column 4, with no gap between them.
        namePanel.setLayout(new FormLayout("3px, pref, 0px, pref, 3px", "0px, pref, 0px"));
        // fields
        gamePanel.add(namePanel, CC.xy(2, 2));
        mapField = new TextLabel();
        mapField.setFont(mapField.getFont().deriveFont(Font.BOLD, 14));
        namePanel.add(mapField, CC.xy(2, 2));
        scenarioField = new TextLabel();
        // deriveFont(float) changes only the size, so the scenario name keeps the base style while
        // the map name is forced bold; both are 14 points.
        scenarioField.setFont(scenarioField.getFont().deriveFont(14f));
        namePanel.add(scenarioField, CC.xy(4, 2));
        // description..
        JPanel middlePanel = new JPanel();
        middlePanel.setOpaque(false);
        // The description column grows and the map view at column 4 keeps its preferred width, 3px
        // to its right.
        middlePanel.setLayout(new FormLayout("0px, fill:1px:grow, 3px, pref, 0px", "0px, fill:pref, 0px"));
        gamePanel.add(middlePanel, CC.xy(2, 4));

        JPanel descriptionPanel = new RoundedPanel4();
        descriptionPanel.setOpaque(false);
        descriptionPanel.setLayout(new FormLayout("0px, fill:1px:grow, 0px", "0px, pref, 2px, pref, 0px"));
        middlePanel.add(descriptionPanel, CC.xy(2, 2));
        // Description
        JLabel descriptionLabel = new JLabel(Messages.get("label.Description[i18n]: Description"));
        descriptionLabel.setFont(descriptionLabel.getFont().deriveFont(Font.BOLD));
        descriptionPanel.add(descriptionLabel, CC.xy(2, 2));
        final JTextArea area = new JTextArea();
        area.setFont(new Font("SansSerif", Font.PLAIN, 10));
        // Alpha 0 makes the text area see-through, so the rounded panel behind it shows;
        // optionArea uses the same colour.
        area.setBackground(new Color(0x00000000, true));
        area.setWrapStyleWord(true);
        area.setLineWrap(true);
        area.setEditable(false);
        descriptionPanel.add(area, CC.xy(2, 4));
        // map view
        chartPanel = new MapPanel();
        // The map view is drawn in world mode and anchored to the top left of its cell.
        chartPanel.setMode(ChartMode.WORLD);
        chartPanel.setBorder(new RoundedBorder(new Color(0x1FFFFFFF, true), 3, true));
        chartPanel.setHorizontalAlignment(SwingConstants.LEFT);
        chartPanel.setVerticalAlignment(SwingConstants.TOP);
        middlePanel.add(chartPanel, CC.xy(4, 2));
        // setup info

        JPanel setupPanel = new JPanel();
        setupPanel.setOpaque(false);
        // Row 2 holds the Setup heading; row 4 holds goal, duration, "by" and the owner button at
        // columns 2, 4, 6 and 8. The last growing column absorbs spare width, which keeps them
        // packed to the left.
        setupPanel.setLayout(new FormLayout("5px, pref, 15px, pref, 15px, pref, 0px, pref, fill:1px:grow", "0px, pref, 0px, pref, 0px"));
        gamePanel.add(setupPanel, CC.xy(2, 6));
        // Setup
        JLabel gameLabel = new JLabel(Messages.get("label.Setup[i18n]: Setup"));
        gameLabel.setFont(gameLabel.getFont().deriveFont(Font.BOLD));
        setupPanel.add(gameLabel, CC.xy(2, 2));
        goalField = new JLabel();
        setupPanel.add(goalField, CC.xy(2, 4));
        durationField = new JLabel();
        setupPanel.add(durationField, CC.xy(4, 4));
        // A trailing space separates "by" from the owner button.
        setupPanel.add(new JLabel(Messages.get("label.by[i18n]: by") + " "), CC.xy(6, 4));
        ownerField = new AccountButton();
        setupPanel.add(ownerField, CC.xy(8, 4));

        GlowBorderPanel separator2 = new GlowBorderPanel();
        separator2.setGlow(false);
        separator2.setForeground(new Color(0x30000000, true));
        gamePanel.add(separator2, CC.xy(2, 7));

        JPanel optionsPanel = new JPanel();
        optionsPanel.setOpaque(false);
        optionsPanel.setLayout(new FormLayout("5px, fill:1px:grow, 5px", "0px, pref, 0px, pref, 0px"));
        gamePanel.add(optionsPanel, CC.xy(2, 8));
        // Options
        JLabel optionsLabel = new JLabel(Messages.get("label.Options[i18n]: Options"));
        // The bold font is derived from optionsPanel's font, not from the label's own font.
        optionsLabel.setFont(optionsPanel.getFont().deriveFont(Font.BOLD));
        optionsPanel.add(optionsLabel, CC.xy(2, 2));
        optionArea = new JTextArea();
        optionArea.setFont(optionsLabel.getFont().deriveFont(Font.PLAIN));
        // The options text takes the map name's foreground so both read in the same colour.
        optionArea.setForeground(mapField.getForeground());
        optionArea.setBackground(new Color(0x00000000, true));
        optionArea.setWrapStyleWord(true);
        optionArea.setLineWrap(true);
        optionArea.setEditable(false);
        optionsPanel.add(optionArea, CC.xy(2, 4));

        GlowBorderPanel separator3 = new GlowBorderPanel();
        separator3.setGlow(false);
        separator3.setForeground(new Color(0x30000000, true));
        gamePanel.add(separator3, CC.xy(2, 9));

        JPanel passwordPanel = new JPanel();
        passwordPanel.setOpaque(false);
        // The first column grows and pushes the password field, both dropdowns and the Join button
        // to the right edge in a fixed 26px row.
        passwordPanel.setLayout(new FormLayout("fill:1px:grow, pref, 2px, pref, 2px, pref, 2px, pref, 0px", "0px, 26px, 0px"));
        gamePanel.add(passwordPanel, CC.xy(2, 10));
        // password
        String text = Messages.get("label.Password[i18n]: Password");
        // The password field and its focus listener get the same label text.
        passwordField = new PasswordField(this, text);
        passwordField.addFocusListener(new PasswordFocusListener(this, text));
        passwordPanel.add(passwordField, CC.xy(2, 2));
        // join drop-down and button...
        entityDropdown = new javax.swing.JComboBox();
        // Only the entity dropdown gets a listener here; the team dropdown has none.
        entityDropdown.addItemListener(new EntitySelectionListener(this));
        passwordPanel.add(entityDropdown, CC.xy(4, 2));
        // teams
        teamDropdown = new javax.swing.JComboBox();
        passwordPanel.add(teamDropdown, CC.xy(6, 2));

        JButton button = new JButton(Messages.get("label.Join[i18n]: Join"));
        // UpgradeListener handles the Join click with both this panel and the context.
        button.addActionListener(new UpgradeListener(this, context));
        passwordPanel.add(button, CC.xy(8, 2));

        JPanel chatTab = new ChatPanel2(this, gradientPaint);
        chatTab.setOpaque(false);
        chatTab.setLayout(new FormLayout("3px, fill:1px:grow, 3px", "3px, fill:1px:grow, 3px"));
        tabbedPane.addTab(Messages.get("label.Chat[i18n]: Chat"), chatTab);
        // add chat view...
        Universe universe = App.getUniverse();
        // Looks up this game's chat item from the shared universe.
        NamedItem item = universe.getGameChat(context.getGame());
        ChatPanel chat = new ChatPanel(universe.getChatControl(), item);
        // ChatTabListener2 is given the tabbed pane along with this panel.
        chat.addItem(new ChatTabListener2(this, tabbedPane));
        chatTab.add(chat, CC.xy(2, 2));
        // wall!
        WallPanel wallPanel = new WallPanel(universe.getRealm(context.getRealm().getId()).createHandler(context.getGame()).createSnapshot());
        wallPanel.addListener(new WallListener(this, tabbedPane, wallPanel));
        tabbedPane.addTab(Messages.get("label.Wall[i18n]: Wall"), wallPanel);

        Clock now = new Clock();
        // The clock is moved back by the second int read from the game's settings.
        now.advance(-SettingsCodec.readSecondInt(context.getGame()));

        // Example: if the setting is 3600, the last check is 3600 Clock units before now; the wall
        // is then refreshed once, with that value already set.
        wallPanel.setLastCheck(now);
        wallPanel.refresh();
           // players tab
        JPanel playersPanel = new JPanel();
        // Unlike the transparent tabs, the players tab paints a solid dark grey background.
        playersPanel.setOpaque(true);
        playersPanel.setBackground(new Color(0xFF404040));
        playersPanel.setLayout(new FormLayout("3px, fill:1px:grow, 3px", "3px, fill:1px:grow, 3px"));
        tabbedPane.addTab(Messages.get("label.Players[i18n]: Players"), playersPanel);
        // empire standings...
        standingListPanel = new EmpireListPanel();
        JScrollPane standingScroller = new JScrollPane(standingListPanel);
        standingScroller.setBackground(new Color(0xFF272727));
        // Horizontal scrolling is switched off, so the standings list is limited to the viewport's
        // width.
        standingScroller.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        standingScroller.setBorder(new RoundedBorder(new Color(0x60FFFFFF, true), 3, false));
        playersPanel.add(standingScroller, CC.xy(2, 2));
        // add help pane
        JPanel helpPanel = new JPanel();
        helpPanel.setOpaque(false);
        helpPanel.setLayout(new FormLayout("3px, fill:1px:grow, 3px", "3px, pref, 3px"));
        // Wrapped in TabContent, like the Game tab.
        tabbedPane.addTab(Messages.get("label.Help[i18n]: Help"), new TabContent(helpPanel));
        SimpleHtmlPane helpPane = new SimpleHtmlPane();
        helpPane.setOpaque(false);
        helpPane.setEditable(false);
        // Wraps the help text shared with NewGamePanel in a size 12, dark grey SansSerif font tag.
        helpPane.appendHtml("<font size=\"12\" face=\"SansSerif\" color=\"#303030\">" + NewGamePanel.getHelpText() + "</font>");
        helpPanel.add(helpPane, CC.xy(2, 2));

        // initialize...
        new GameInfoLoader(this, context, spinner, noDataLabel, dataPanel, area).start();
    } // JoinGamePanel
}
