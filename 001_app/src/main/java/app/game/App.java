/*
 * Holds the application-wide state in static fields, filled once by loadConfig from the bundled
 * conf/app.properties resource when the class is first initialised. loadConfig reads the test
 * flag, the game mode index, the distribution channel and the lite flags. It then creates the
 * Universe connection, one map store keyed by 1L under the data directory's map folder, and a
 * MapChannel over a session store for saved games. The getters hand out that state, and several
 * are alternate names that return the same objects. init reruns loadConfig only while game is
 * still null.
 */
package app.game;

import java.awt.Dimension;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Main application container for all state.
 */
public final class App {

    // for logging
    private static Logger logger = Logger.getLogger("com.fentador.desktop");

    // window settings
    public static final Dimension windowSize = new Dimension(Integer.parseInt("994"), Integer.parseInt("738"));
    /**
     * Both names refer to the one Dimension instance, not to a copy.
     */
    public static final Dimension screenSize = windowSize;

    // data folders
    private static final String mapDir = AppEnvironment.getInstance().getDataDirectory() + "/map";
    /**
     * Declared above the static block, so both paths are already set when loadConfig runs from
     * that block.
     */
    private static final String savDir = AppEnvironment.getInstance().getDataDirectory() + "/sav";

    // -- basic settings:
    // test mode? (for debugging)
	private static boolean testMode;

	// app type?
	private static GameMode appType;

    // distribution and sponsor information
    private static DistributionChannel grantor;
    /**
     * isLiteMode reads this only when the grantor reports itself as not valid.
     */
    private static boolean grantorDefaultLite;

    // check if this is a lite version
    private static boolean lite;

    // -- internal application context:
    private static Universe game;
    /**
     * Stays null until setPublicNews is called, because loadConfig never assigns it.
     */
    private static TypedList publicNews;

    // store all maps
    private static Map maps;

    // store saved game
    private static MapChannel gameManager;

    static {
        // load configuration
        loadConfig();
    }

    private App() {
        // Only static methods here.
    }

    /**
     * If reading the properties fails, the exception is logged and any field after the failing
     * step keeps its previous value (null or false on the first run), but the game, map store and
     * game manager below are still created.
     */
    public static void loadConfig() {
        try (InputStream config = JarResources.getInstance().open("conf/app.properties")) {
            Properties props = new Properties();
            props.load(config);

            testMode = Boolean.parseBoolean(props.getProperty("TEST"));
            // APP-TYPE is an index into GameMode.values(), so it depends on the enum's declaration
            // order. A missing key makes parseInt throw, and an out-of-range value throws on the
            // array access; both are caught below.
            appType = GameMode.values()[Integer.parseInt(props.getProperty("APP-TYPE"))];
            grantor = DistributionChannel.create(props.getProperty("GRANTOR"), props.getProperty("GRANTOR-PARAM"));
            grantor.setAccountId(props.getProperty("GRANTOR-STORE-NAME"));
            grantor.setAccountToken(props.getProperty("GRANTOR-STORE-URL"));
            grantorDefaultLite = Boolean.parseBoolean(props.getProperty("GRANTOR-DEFAULT-LITE"));
            lite = Boolean.parseBoolean(props.getProperty("LITE"));
        } catch (Exception e) {
            logger.log(Level.SEVERE, "Cannot load (conf/app.properties).", e);
        }

        // create game
        game = testMode ? Universe.connect(false) : Universe.connectToServer();

        // create map containers
        maps = new HashMap();
        // Only id 1L is registered, so getMap returns null for any other id.
        maps.put(1L, new AssetStore(mapDir));

        // create game manager
        gameManager = new MapChannel(new SessionStore(savDir, new AiPlayer()));
    }

    public static GameMode getAppType() {
        return appType;
    }

    public static String getTitle() {
        // Any mode other than MULTIPLAYER gets the second title, including a null appType after a
        // failed load.
        if (appType == GameMode.MULTIPLAYER) {
            return "title.AgeOfConquestONLINE[i18n]: Age of Conquest ONLINE";
        } else {
            return "title.AgeOfConquestIII[i18n]: Age of Conquest III";
        }
    }

    public static DistributionChannel getGrantor() {
        return grantor;
    }

    public static boolean isLiteMode() {
        // For example, with LITE=false, an invalid grantor and GRANTOR-DEFAULT-LITE=true, the
        // result is true; with a valid grantor only LITE decides.
        return lite || (!grantor.isValid() && grantorDefaultLite);
    }

    public static TypedList getPublicNews() {
        return publicNews;
    }

    public static void setPublicNews(TypedList news) {
        publicNews = news;
    }

    public static Universe getGame() {
        return game;
    }

    public static AssetStore getMap(long mapId) {
        return (AssetStore) maps.get(mapId);
    }

    public static MapChannel getGameManager() {
        return gameManager;
    }

    // the forms other callers use
    public static Universe getUniverse() { return game; }
    public static GameMode getGameMode() { return appType; }
    public static GameMode getMode() { return appType; }
    public static boolean isLiteVersion() { return isLiteMode(); }
    public static AssetStore getAssetStore(long mapId) { return getMap(mapId); }
    /**
     * getAssetStore and getDesignControl both resolve through getMap and return the same store.
     */
    public static AssetStore getDesignControl(long mapId) { return getMap(mapId); }
    /** Loads the configuration unless the class initialisation already did. */
    public static void init() { if (game == null) loadConfig(); }
    /** Demo builds offer the demo game. */
    public static boolean isDemo() { return Settings.DEMO; }
}
