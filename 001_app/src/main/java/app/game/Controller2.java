/*
 * Builds the dashboard panel: a column of tower buttons, then a content area that depends on the
 * application mode, lite mode and licensing. Standalone shows a welcome text with an upgrade
 * notice or license details, plus an online notice for experienced players. Multiplayer shows News
 * and Wall tabs above a subscription notice. The Dialog state given to the constructor is kept so
 * startTutorial and openGames can switch screens, and each stops the intro music before leaving
 * the dashboard. The music player belongs to one panel, while the flag recording that the intro
 * played is static and shared by every instance.
 */
package app.game;

import com.fentador.desktop.TowerMenuPanel;
import com.fentador.desktop.view.look.ErrorDialog;
import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;
import com.elvovex.lib.base.gui.swing.image.ImageFactory;

import java.awt.Color;
import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class Controller2 extends TowerMenuPanel {
   /**
    * Static logger; startTutorial reports any failure here instead of showing it to the user.
    */
   private static Logger logger = Logger.getLogger("com.fentador.desktop");
   /**
    * Screen controller handed to the superclass and to several button listeners; startTutorial and
    * openGames call its open methods to leave the dashboard.
    */
   Dialog state;
   /**
    * Set only by the constructor when it starts the intro. stopIntroMusic stops it and sets it
    * back to null, so non-null means this panel started the intro and has not stopped it yet.
    */
   private MusicPlayer musicPlayer = null;
   /**
    * Static, so the intro is started at most once per process even if the dashboard is built
    * several times; it is set before the player is created and never reset.
    */
   private static boolean introMusicPlayed = false;

   public Controller2(Dialog state) {
      super(state, Messages.get("title.Dashboard[i18n]: Dashboard"));
      this.state = state;
      this.addStyledTowerButton(Messages.get("action.Tutorial[i18n]: Tutorial"), new DelegatingActionListener(this), Messages.get("text.TutorialInfo[i18n]: Play the tutorial game to get an introducation to game-play functionality."), true);
      this.addStyledTowerButton(Messages.get("action.Games[i18n]: Games"), new TutorialPromptListener(this), Messages.get("text.MyGamesInfo[i18n]: Yes, that's the place you want to be."), true);
      // The Account button is added only in multiplayer mode, so standalone builds show one button
      // fewer.
      if (App.getAppType() == GameMode.MULTIPLAYER) {
         this.addTowerButton(Messages.get("label.Account[i18n]: Account"), new RequireLoginAction(this, state), Messages.get("text.MyAccountInfo[i18n]: View and edit your account information."));
      }

      this.addTowerButton(Messages.get("action.MapManager[i18n]: Map Manager"), new EndTurnAction(this, state), Messages.get("text.MapManagerInfo[i18n]: Open the map manager to update the list of installed maps."));
      this.addTowerButton(Messages.get("action.Manual[i18n]: Manual"), new DialogConfirmListener(this, state), Messages.get("text.ManualInfo[i18n]: Displays the game manual."));
      this.addTowerIconButton(ImageFactory.loadImage("jar:conf/image/gui/button_icon_settings.png"), new DialogActionListener(this, state), Messages.get("text.SettingsInfo[i18n]: Change the application settings."));
      this.addTowerIconButton(ImageFactory.loadImage("jar:conf/image/gui/button_icon_credits.png"), new ConfirmActionListener3(this, state), Messages.get("text.CreditsInfo[i18n]: Who's responsible for Age of Conquest?"));
      // Both layouts below use column 2 for content, with row 2 as the growing main area and row 4
      // for a preferred-height block under a 2px gap.
      JPanel contentPanel = this.getContentPanel();
      if (App.getAppType() == GameMode.STANDALONE) {
         contentPanel.setLayout(new FormLayout("0px, fill:1px:grow, 0px", "0px, fill:1px:grow, 2px, pref, 0px"));
         SimpleHtmlPane welcomeText = new SimpleHtmlPane();
         welcomeText.setOpaque(false);
         welcomeText.appendHtml(Messages.get("text.DashboardTextForStandalone[i18n]: Welcome to <b>Age of Conquest III</b>. Age of Conquest is a medieval risk-like turn-based strategy game where you take the reins of a budding empire and struggle against fellow empires for control of the world.<br><br>If this is your first time playing, please try out the <b>Tutorial</b> and read the <b>Manual</b>."));
         Color backgroundColor = new Color(822083583, true);
         contentPanel.add(new TriangleScrollPane(this, welcomeText, backgroundColor), CC.xy(2, 2));
         // Lite standalone puts the upgrade notice in row 4; the full standalone build shows
         // license details there instead.
         if (App.isLiteMode()) {
            JPanel upgradePanel = new RoundedPanel();
            upgradePanel.setOpaque(false);
            // The text spans rows 2 to 4 of column 2 while the icon sits at column 4, row 2, so
            // the icon stays top-right beside text that can grow downward.
            upgradePanel.setLayout(new FormLayout("5px, fill:1px:grow, 2px, pref, 5px", "5px, pref, 0px, fill:1px:grow, 5px"));
            contentPanel.add(upgradePanel, CC.xy(2, 4));
            SimpleHtmlPane upgradeText = new SimpleHtmlPane();
            upgradeText.setOpaque(false);
            // The purchase link target and the visible seller name both come from the grantor, so
            // they follow whichever licensing source is active.
            upgradeText.appendHtml("<font face\"SanSerif\" size=\"12\"><b>" + Messages.get("title.UpgradeToFullVersion[i18n]: Upgrade to Full Version") + "</b><br>" + Messages.get("text.UpgradeToFullVersion[i18n]: Please support the developer and upgrade to the the full version. Purchase from ") + "<a href=\"" + App.getGrantor().getPurchaseUrl() + "\">" + App.getGrantor().getName() + "</a>.<br>" + "<br>" + "<b>" + Messages.get("title.FullVersionBenfits[i18n]: Full Version Benefits") + "</b><br>" + "<font size=\"10\">" + Messages.get("text.FullVersionBenfits[i18n]: &nbsp;\u2022 Hundreds of empires to choose from.<br>&nbsp;\u2022 Multiple maps and scenarios including World, North America, Asia and more.<br>&nbsp;\u2022 Scenarios ranging from ancient to modern times. <br>&nbsp;\u2022 Random game and god mode options.<br>&nbsp;\u2022 Management of population, economy, income and speding.<br>&nbsp;\u2022 Diplomacy including alliances, peace treaties, cease-fires and vassallage.") + "</font>" + "</font>");
            upgradePanel.add(upgradeText, CC.xywh(2, 2, 1, 3));
            upgradePanel.add(new JLabel(new ImageIcon(ImageFactory.loadImage("jar:conf/image/gui/upgrade_icon.png"))), CC.xy(4, 2));
         } else {
            JPanel bottomPanel = new JPanel();
            bottomPanel.setOpaque(false);
            // Two stacked rows: row 2 holds the license panel and row 4 the optional online panel;
            // when that panel is skipped, row 4 stays empty.
            bottomPanel.setLayout(new FormLayout("0px, fill:1px:grow, 0px", "0px, pref, 2px, pref, 0px"));
            contentPanel.add(bottomPanel, CC.xy(2, 4));
            JPanel licensePanel = new RoundedPanel();
            licensePanel.setOpaque(false);
            licensePanel.setLayout(new FormLayout("5px, fill:1px:grow, 5px", "5px, pref, 5px"));
            bottomPanel.add(licensePanel, CC.xy(2, 2));
            SimpleHtmlPane licenseText = new SimpleHtmlPane();
            licenseText.setOpaque(false);
            // Only an RsaLicenseDecoder grantor exposes a license with a holder name; any other
            // grantor is described by its own name.
            if (App.getGrantor() instanceof RsaLicenseDecoder) {
               RsaLicenseDecoder decoder = (RsaLicenseDecoder)App.getGrantor();
               licenseText.appendHtml("<font face\"SanSerif\" size=\"12\">" + Messages.get("text.LicensedFor[i18n]: Licensed for: ") + "<b>" + decoder.getLicense().getHolderName() + "</b>." + "</font>");
            } else {
               licenseText.appendHtml("<font face\"SanSerif\" size=\"12\">" + Messages.get("text.LicensedThrough[i18n]: Licensed through: ") + App.getGrantor().getName() + "." + "</font>");
            }

            licensePanel.add(licenseText, CC.xy(2, 2));
            // The online panel is added only after at least 13 games have been won.
            if (GameStats.getGamesWon() >= 13) {
               JPanel onlinePanel = new RoundedPanel();
               onlinePanel.setOpaque(false);
               onlinePanel.setLayout(new FormLayout("5px, fill:1px:grow, 2px, pref, 5px", "5px, pref, 0px, fill:1px:grow, 5px"));
               bottomPanel.add(onlinePanel, CC.xy(2, 4));
               SimpleHtmlPane onlineText = new SimpleHtmlPane();
               onlineText.setOpaque(false);
               onlineText.appendHtml("<font face=\"SanSerif\" size=\"12\"><b>" + Messages.get("title.CompeteOnline[i18n]: Compete Online?") + "</b><br>" + Messages.get("text.CompeteOnline[i18n]: Tired beating the AI? Then, try our ONLINE version to compete in games supporting 80 and more players. Includes an ELO-based rating and ranking system. Available on multiple platforms including PC, Macintosh, Linux and Android.<br><br>For download and information visit our web site: <a href=\"http://www.strategy-portal.example\">http://www.strategy-portal.example</a>") + "</font>");
               onlinePanel.add(onlineText, CC.xywh(2, 2, 1, 3));
               onlinePanel.add(new JLabel(new ImageIcon(ImageFactory.loadImage("jar:conf/image/gui/upgrade_icon.png"))), CC.xy(4, 2));
            }
         }
      } else {
         contentPanel.setLayout(new FormLayout("0px, fill:1px:grow, 0px", "0px, fill:1px:grow, 2px, pref, 0px"));
         // Multiplayer puts two tabs, News and Wall, in the growing area, with a subscription or
         // validity notice in row 4.
         JTabbedPane tabs = new JTabbedPane();
         tabs.setOpaque(false);
         contentPanel.add(tabs, CC.xy(2, 2));
         SimpleHtmlPane newsText = new SimpleHtmlPane();
         newsText.setOpaque(false);
         newsText.appendHtml("<u>" + Messages.get("label.LatestNews[i18n]: Latest News") + "</u><br>");
         // Each news item becomes one line: the date in MMM d, yyyy form in bold, then the title
         // with URLs turned into links. An empty list leaves only the heading.
         TypedList newsList = App.getPublicNews();
         int index = 0;

         // Items are appended until index reaches the list size. The code after the if then runs
         // once and ends with break, so this works as a plain loop followed by the tab setup.
         while(true) {
            if (index < newsList.size()) {
               NewsItem item = (NewsItem)newsList.get(index);
               String title = TextUtil.linkifyUrls(item.getTitle());
               newsText.appendHtml("<b>" + item.getDateTime().format("MMM d, yyyy") + "</b>. " + title + "<br>");
               ++index;
               continue;
            }

            // Moving the caret back to the start after all appends lets the pane open at the first
            // news line rather than where appending left it.
            newsText.setCaretPosition(0);
            tabs.addTab(Messages.get("label.News[i18n]: News"), new TabContent(newsText));
            WallPanel wallPanel = new WallPanel(App.getGame().getSocial().getWall());
            wallPanel.addListener(new WallTabListener(this, tabs, wallPanel));
            tabs.addTab(Messages.get("label.Wall[i18n]: Wall"), wallPanel);
            // Order matters: the wall gets the previous check time before it is replaced with now
            // and saved, and only then does refresh run. Swapping the first two steps would hand
            // the wall the current time instead of the last visit.
            wallPanel.setLastCheck(Settings.getLastMetaCheck());
            Settings.setLastMetaCheck(new Clock());
            Settings.save();
            wallPanel.refresh();
            if (App.isLiteMode()) {
               JPanel subscriptionPanel = new RoundedPanel();
               subscriptionPanel.setOpaque(false);
               subscriptionPanel.setLayout(new FormLayout("5px, fill:1px:grow, 2px, pref, 5px", "5px, pref, 0px, fill:1px:grow, 5px"));
               contentPanel.add(subscriptionPanel, CC.xy(2, 4));
               // The renew link carries the account's user id as the buyer parameter, once logged in.
               String renewUrl = "http://www.strategy-portal.example/renew.html" + (App.getGame().getUserControl().isLoggedIn() ? "?buyer=" + App.getGame().getUserControl().getUserId().getId() : "");
               SimpleHtmlPane subscriptionText = new SimpleHtmlPane();
               subscriptionText.setOpaque(false);
               // The link target is the renew URL built above, while the visible link text is the
               // grantor's name.
               subscriptionText.appendHtml("<font face\"SanSerif\" size=\"12\"><b>" + Messages.get("title.SubscriptionExpired[i18n]: Subscription Expired") + "</b><br>" + Messages.get("text.SubscriptionExpiredLong[i18n]: Please support the developer and obtain a subscription for Age of Conquest ONLINE. Purchase from: ") + "<a href=\"" + renewUrl + "\">" + App.getGrantor().getName() + "</a>.<br>" + "<br>" + "<b>" + Messages.get("label.SubscriptionCost[i18n]: Subscription Cost") + "</b><br>" + "&nbsp;\u2022&nbsp;6 Months for US $13.75<br>" + "&nbsp;\u2022&nbsp;12 Months for US $19.99<br>" + "<font size=\"10\">" + "The subscription gives you access to all the game features. The subscription is valid " + "on PC, Macintosh, Linux and Android. The subscription is a one time payment (non re-occuring). Refund Policy: simply " + "<a href=\"mailto:contact@strategy-portal.example?subject=Sales/Customer Service\">contact us</a> and we will give you a full refund. " + "Please use the free trial period to evaluate the game before purchase. Thanks." + "</font>" + "</font>");
               subscriptionPanel.add(subscriptionText, CC.xywh(2, 2, 1, 3));
               subscriptionPanel.add(new JLabel(new ImageIcon(ImageFactory.loadImage("jar:conf/image/gui/upgrade_icon.png"))), CC.xy(4, 2));
            } else {
               JPanel validityPanel = new RoundedPanel();
               validityPanel.setOpaque(false);
               validityPanel.setLayout(new FormLayout("5px, fill:1px:grow, 5px", "5px, pref, 5px"));
               contentPanel.add(validityPanel, CC.xy(2, 4));
               SimpleHtmlPane validityText = new SimpleHtmlPane();
               validityText.setOpaque(false);
               // Shows the grantor's expiry date, formatted with the same MMM d, yyyy pattern used
               // for news dates.
               validityText.appendHtml("<font face\"SanSerif\" size=\"12\">" + Messages.format("text.SubscriptionValidUntil[i18n]: Subscription valid until <b>{0}</b>.", App.getGrantor().getExpiryDate().format("MMM d, yyyy")) + "</font>");
               validityPanel.add(validityText, CC.xy(2, 2));
            }
            break;
         }
      }

      // The intro plays only when the setting is on and it hasn't played yet. The player is kept
      // so stopIntroMusic can stop it.
      if (Settings.isPlayIntro()) {
         if (!introMusicPlayed) {
            introMusicPlayed = true;
            this.musicPlayer = MusicPlayer.create("jar:conf/sound/music_intro_song.mid");
            this.musicPlayer.start();
         }
      }

   }

   /**
    * Builds a fresh single-player tutorial game and opens it. The tutorial is marked done and
    * saved first, so it stays marked even if later steps fail. Map 7 is read from the store
    * returned for 1, and if its info is missing the user sees an error dialog. Otherwise the map's
    * third scenario is exported and set up with tutorial, hints and single-player flags plus easy
    * AI. It is then registered, looked up by name, reset and opened.
    */
   final void startTutorial() {
      try {
         Settings.setTutorialDone(true);
         Settings.save();
         long mapId = 7L;
         AssetStore storageMapStore = App.getMap(1L);
         // A null info result means the map is not installed, which is the only failure reported
         // to the user.
         if (storageMapStore.loadInfo(mapId) != null) {
            File mapFile = storageMapStore.dataFile(mapId);
            MapArchive archive = new MapArchive(mapFile);
            MapDefinition map = archive.getMap();
            // Index 2 selects the third scenario; a list with fewer entries throws and lands in
            // the catch below.
            GameState2 tutorialGame = map.exportScenario(mapId, (ScenarioData)map.getScenarioList().get(2));
            // The timestamp, down to seconds, gives each run a distinct name for the findGame
            // lookup below.
            tutorialGame.setName("Tutorial (" + (new Clock()).format("MMM d, yyyy HH:mm:ss") + ")");
            tutorialGame.getSetup().setTutorial(true);
            tutorialGame.getSetup().setHintsEnabled(true);
            tutorialGame.getSetup().setSinglePlayer(true);
            // Entity 10 is passed as the player argument; an entity list with 10 or fewer entries
            // throws here.
            AiPlayer.assignAiLevels(tutorialGame, (Player)tutorialGame.getEntityList().get(10), Difficulty.EASY);
            MapChannel gameManager = App.getGameManager();
            // The return value is not used; open gets the game through findGame with the same
            // name.
            gameManager.createGame(tutorialGame.getName(), tutorialGame);
            GameHost host = gameManager.open(gameManager.findGame(tutorialGame.getName()));
            host.reset();
            // The started-games counter is bumped and saved only after the host has been opened
            // and reset, so a failure there leaves it unchanged.
            GameStats.setGamesStarted(GameStats.getGamesStarted() + 1);
            GameStats.save();
            // Music stops just before the screen switch, after every step that could fail to set
            // up the game.
            this.stopIntroMusic();
            this.state.openGame(host);
         } else {
            ErrorDialog.show(this, Messages.get("error.TutorialMapMissing[i18n]: The tutorial map is missing. Please re-download and install it via map manager."));
         }
      } catch (Exception e) {
         logger.log(Level.SEVERE, "Activity error.", e);
      }

   }

   /**
    * Multiplayer: users not logged in get a login window, logged-in ones open the realms.
    * Standalone opens my games. Music stops only when leaving the screen.
    */
   final void openGames() {
      if (App.getAppType() == GameMode.MULTIPLAYER) {
         if (!App.getGame().getUserControl().isLoggedIn()) {
            // No screen change happens on this branch; what follows a login is up to the listener
            // built with this panel.
            MainWindow window = new MainWindow(this);
            window.addListener(new ToggleStateListener(this));
            window.setVisible(true);
         } else {
            this.stopIntroMusic();
            this.state.openRealms();
         }
      } else {
         this.stopIntroMusic();
         this.state.openMyGames();
      }

   }

   /**
    * After the first call the player is cleared, so repeated calls do nothing. introMusicPlayed
    * stays true, so a newly built dashboard does not restart the intro.
    */
   final void stopIntroMusic() {
      if (this.musicPlayer != null) {
         this.musicPlayer.stop();
         this.musicPlayer = null;
      }

   }
}
