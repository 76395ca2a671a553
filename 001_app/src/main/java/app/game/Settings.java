/*
 * Holds the user's client settings in static fields, filled from user.properties in the data
 * directory when the class is first initialised and written back by save(). Each field starts at a
 * default, and load() replaces it with the stored value, or with the same default when a key is
 * missing. A fresh random map seed is drawn each run and is used only if no MAP-CONFIG is stored.
 * The accessors read and replace the fields directly, except the password, which is kept mirrored.
 * Failures in load() and save() are only logged, and values parsed before a failing step stay
 * applied.
 */
package app.game;

import java.awt.Dimension;
import java.awt.Point;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;
import java.util.Properties;
import java.util.Random;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class provides an access point for the user settings.
 */
public final class Settings {

	private static Logger logger = Logger.getLogger("com.fentador.desktop");

	// properties file
	private static final String settingsFile = AppEnvironment.getInstance().getDataDirectory() + "/user.properties";
	
	// default settings
	private static final String defaultPassword = mirrorChars("");

	// locale
	private static final String language = Locale.getDefault().getLanguage();
	/**
	 * Read once from the JVM default locale when the class initialises and reused as fallbacks in
	 * load().
	 */
	private static final String country = Locale.getDefault().getCountry();
	private static final String variant = Locale.getDefault().getVariant();
	
	// the epoch default value
	private static final Clock defaultMetaCheck = Clock.EPOCH;
	private static final Clock defaultClanCheck = Clock.EPOCH;
	private static final Clock defaultUberCheck = Clock.EPOCH;
	
	// map default seed  
	private static final long defaultMapSeed = new Random().nextLong();

	// demo mode: the mail centre shows a sample message (off in the shipped client)
	static final boolean DEMO = false;
	static final boolean DEMO_READ = false;

	// default window size
	private static final int defaultWidth = App.windowSize.width;
	private static final int defaultHeight = App.windowSize.height;
	
	// license
	private static boolean firstTimeSetup = false;
	private static String license = "";
	
	// user credentials
	private static String userName = "";
	/**
	 * Holds the mirrored form: only the password accessors convert, and save() writes this value
	 * as it is.
	 */
	private static String userPassword = defaultPassword;
	
	// settings
	private static boolean fullScreenMode = false;
	/**
	 * Stays -1 by -1 until a load succeeds; after load(), a stored width of -1 yields null
	 * instead, so callers of getResolution can see either form.
	 */
	private static Dimension resolution = new Dimension(-1, -1); 
	private static boolean playAudio = true;
	private static boolean playMusic = true;
	private static boolean playIntro = true;
	private static boolean tooltipEnabled = true;
	private static boolean flickEnabled = true;
	private static boolean tutorialDone = false;
	private static boolean confirmEndTurn = false;
	/**
	 * Starts without a variant; load() adds the stored or default variant.
	 */
	private static Locale locale = new Locale(language, country);

	// meta information
	private static Clock lastMetaCheck = defaultMetaCheck;
	private static Clock lastClanCheck = defaultClanCheck;
	private static Clock lastUberCheck = defaultUberCheck;

	// map configuration
	private static long mapConfig = defaultMapSeed;
	
	// window position and size
	private static Point windowPosition = new Point(0,0);
	private static Dimension windowSize = new Dimension(defaultWidth, defaultHeight);
	
	
	// ================================
	// construction and serialization

	// no construction
	private Settings() {
	}
	
	// static initialization
	static {
		// Placed after all field initialisers, because if it ran first those initialisers would
		// overwrite the loaded values with defaults.
		load();	
	}
	
	public static void load() {
		try {
			// If opening or reading fails, the exception reaches the catch at the end of the
			// method and every field keeps the value it had.
			InputStream in = LocalFileSystem.getInstance().open(settingsFile);
			Properties props = new Properties();
			// The finally block closes the stream even when props.load throws.
			try {
				props.load(in);
			} finally {
				// close file
				in.close();
			}
			
			// license
			firstTimeSetup = Boolean.parseBoolean(props.getProperty("FIRST-TIME-SETUP", new Boolean(false).toString()));
			// Every key falls back to the field's initial default, so a file missing some keys
			// still loads completely.
			license = props.getProperty("LICENSE", "");

			// user credentials
			userName = props.getProperty("USER-NAME", "");
			userPassword = props.getProperty("USER-PASSWORD", defaultPassword);
			
			// settings
			fullScreenMode = Boolean.parseBoolean(props.getProperty("FULL-SCREEN-MODE", new Boolean(false).toString()));
			// A non-numeric value throws NumberFormatException and stops the load here: fields set
			// above keep their new values, and those below keep their old ones.
			int resolutionWidth = Integer.parseInt(props.getProperty("RESOLUTION-WIDTH", "-1"));
			int resolutionHeight = Integer.parseInt(props.getProperty("RESOLUTION-HEIGHT", "-1"));
			// Only the width decides, so a width of -1 gives null whatever height is stored.
			resolution = (resolutionWidth == -1 ? null : new Dimension(resolutionWidth, resolutionHeight));
			playAudio = Boolean.parseBoolean(props.getProperty("PLAY-AUDIO", new Boolean(true).toString()));
			playMusic = Boolean.parseBoolean(props.getProperty("PLAY-MUSIC", new Boolean(true).toString()));
			playIntro = Boolean.parseBoolean(props.getProperty("PLAY-INTRO", new Boolean(true).toString()));
			tooltipEnabled = Boolean.parseBoolean(props.getProperty("TOOLTIP-ENABLED", new Boolean(true).toString()));
			flickEnabled = Boolean.parseBoolean(props.getProperty("FLICK-ENABLED", new Boolean(true).toString()));
			tutorialDone = Boolean.parseBoolean(props.getProperty("TUTORIAL-DONE", new Boolean(false).toString()));
			confirmEndTurn = Boolean.parseBoolean(props.getProperty("CONFIRM-END-TURN", new Boolean(false).toString()));
			String locLanguage = props.getProperty("LOCALE_LANGUAGE", language);
			String locCountry = props.getProperty("LOCALE_COUNTRY", country);
			String locVariant = props.getProperty("LOCALE_VARIANT", variant);
			locale = new Locale(locLanguage, locCountry, locVariant);

			// check
			lastMetaCheck = Clock.parse("yyyy.MM.dd G 'at' HH:mm:ss z", props.getProperty("LAST-META-CHECK", lastMetaCheck.format("yyyy.MM.dd G 'at' HH:mm:ss z")));
			// load() and save() use the same date pattern, which must stay identical for stored
			// times to parse. A missing key falls back to the field's current value, formatted and
			// then parsed back.
			lastClanCheck = Clock.parse("yyyy.MM.dd G 'at' HH:mm:ss z", props.getProperty("LAST-CLAN-CHECK", lastClanCheck.format("yyyy.MM.dd G 'at' HH:mm:ss z")));
			lastUberCheck = Clock.parse("yyyy.MM.dd G 'at' HH:mm:ss z", props.getProperty("LAST-UBER-CHECK", lastUberCheck.format("yyyy.MM.dd G 'at' HH:mm:ss z")));

			// other info
			mapConfig = Long.parseLong(props.getProperty("MAP-CONFIG", "" + defaultMapSeed));
			
			// window
			int x = Integer.parseInt(props.getProperty("WINDOW-X", "0"));
			int y = Integer.parseInt(props.getProperty("WINDOW-Y", "0"));
			// Position falls back to 0,0 and size to App.windowSize as read when this class
			// initialised.
			windowPosition = new Point(x, y);
			int width = Integer.parseInt(props.getProperty("WINDOW-WIDTH", "" + defaultWidth));
			int height = Integer.parseInt(props.getProperty("WINDOW-HEIGHT", "" + defaultHeight));
			windowSize = new Dimension(width, height);
		} catch (Exception e) {
			logger.log(Level.SEVERE, "Cannot load (" + settingsFile + ").", e);
		}
	}
	
	/**
	 * Writes every setting from the current fields under the same keys that load() reads.
	 */
	public static void save() {
		try {
			OutputStream out = LocalFileSystem.getInstance().openOutputStream(settingsFile, false);
			Properties props = new Properties();
			
			// license
			props.put("FIRST-TIME-SETUP", new Boolean(firstTimeSetup).toString());
			props.put("LICENSE", license);
			
			// user credentials
			props.put("USER-NAME", userName);
			// Written in mirrored form, which load() reads straight back into userPassword.
			props.put("USER-PASSWORD", userPassword);
			
			// settings
			props.put("FULL-SCREEN-MODE", new Boolean(fullScreenMode).toString());
			// A null resolution is written as -1, which load() turns back into null.
			props.put("RESOLUTION-WIDTH", (resolution == null ? "-1" : "" + resolution.width));
			props.put("RESOLUTION-HEIGHT", (resolution == null ? "-1" : "" + resolution.height));
			props.put("PLAY-AUDIO", new Boolean(playAudio).toString());
			props.put("PLAY-MUSIC", new Boolean(playMusic).toString());
			props.put("PLAY-INTRO", new Boolean(playIntro).toString());
			props.put("TOOLTIP-ENABLED", new Boolean(tooltipEnabled).toString());
			props.put("FLICK-ENABLED", new Boolean(flickEnabled).toString());
			props.put("TUTORIAL-DONE", new Boolean(tutorialDone).toString());
			props.put("CONFIRM-END-TURN", new Boolean(confirmEndTurn).toString());
			props.put("LOCALE_LANGUAGE", locale.getLanguage());
			props.put("LOCALE_COUNTRY", locale.getCountry());
			props.put("LOCALE_VARIANT", locale.getVariant());

			// check
			props.put("LAST-META-CHECK", lastMetaCheck.format("yyyy.MM.dd G 'at' HH:mm:ss z"));
			props.put("LAST-CLAN-CHECK", lastClanCheck.format("yyyy.MM.dd G 'at' HH:mm:ss z"));		
			props.put("LAST-UBER-CHECK", lastUberCheck.format("yyyy.MM.dd G 'at' HH:mm:ss z"));	
			
			// other info
			props.put("MAP-CONFIG", "" + mapConfig);

			// window
			props.put("WINDOW-X", "" + windowPosition.x);
			props.put("WINDOW-Y", "" + windowPosition.y);
			props.put("WINDOW-WIDTH", "" + windowSize.width);
			props.put("WINDOW-HEIGHT", "" + windowSize.height);
			
			// Properties.store writes the header text and a timestamp as comment lines before the
			// entries.
			props.store(out, "Default User Parameters");
			out.close();
		} catch (Exception e) {
			logger.log(Level.SEVERE, "Cannot save (" + settingsFile + ").", e);
		}
	}

	
	// ================================
	// getters and setters
	
	public static boolean isFirstTimeSetup() {
		return firstTimeSetup;
	}

	public static void setFirstTimeSetup(boolean firstTime) {
		Settings.firstTimeSetup = firstTime;
	}

	public static String getLicense() {
		return license;
	}

	public static void setLicense(String license) {
		Settings.license = license;
	}

	public static String getUserName() {
		return userName;
	}

	public static void setUserName(String userName) {
		Settings.userName = userName;
	}

	public static String getUserPassword() {
		// Undoes the mirroring that setUserPassword applied; see mirrorChars.
		return unmirrorChars(userPassword);
	}

	public static void setUserPassword(String userPassword) {
		Settings.userPassword = mirrorChars(userPassword);
	}

	public static boolean isFullScreenMode() {
		return fullScreenMode;
	}

	public static void setFullScreenMode(boolean fullScreenMode) {
		Settings.fullScreenMode = fullScreenMode;
	}

	public static Dimension getResolution() {
		// May be null after load(), meaning no resolution was stored.
		return resolution;
	}

	public static void setResolution(Dimension resolution) {
		Settings.resolution = resolution;
	}

	public static boolean isPlayAudio() {
		return playAudio;
	}

	public static void setPlayAudio(boolean playAudio) {
		Settings.playAudio = playAudio;
	}

	public static boolean isPlayMusic() {
		return playMusic;
	}

	public static void setPlayMusic(boolean playMusic) {
		Settings.playMusic = playMusic;
	}

	public static boolean isPlayIntro() {
		return playIntro;
	}
	
	public static void setPlayIntro(boolean playIntro) {
		Settings.playIntro = playIntro;
	}
	
	public static boolean isTooltipEnabled() {
		return tooltipEnabled;
	}
	
	public static void setTooltipEnabled(boolean tooltipEnabled) {
		Settings.tooltipEnabled = tooltipEnabled;
	}
	
	public static boolean isFlickEnabled() {
		return flickEnabled;
	}

	public static void setFlickEnabled(boolean flickEnabled) {
		Settings.flickEnabled = flickEnabled;
	}

	public static boolean isTutorialDone() {
		return tutorialDone;
	}

	public static void setTutorialDone(boolean tutorialDone) {
		Settings.tutorialDone = tutorialDone;
	}

	public static boolean isConfirmEndTurn() {
		return confirmEndTurn;
	}
	
	public static void setConfirmEndTurn(boolean confirmEndTurn) {
		Settings.confirmEndTurn = confirmEndTurn;
	}
	
	public static Locale getLocale() {
		return locale;
	}

	public static void setLocale(Locale locale) {
		Settings.locale = locale;
	}

	public static Clock getLastMetaCheck() {
		return lastMetaCheck;
	}

	public static void setLastMetaCheck(Clock lastMetaCheck) {
		Settings.lastMetaCheck = lastMetaCheck;
	}
	
	public static Clock getLastClanCheck() {
		return lastClanCheck;
	}

	public static void setLastClanCheck(Clock lastClanCheck) {
		Settings.lastClanCheck = lastClanCheck;
	}

	public static Clock getLastUberCheck() {
		return lastUberCheck;
	}

	public static void setLastUberCheck(Clock lastTourneyCheck) {
		Settings.lastUberCheck = lastTourneyCheck;
	}

	public static Point getWindowPosition() {
		return windowPosition;
	}
	
	public static void setWindowPosition(Point windowPosition) {
		Settings.windowPosition = windowPosition;
	}
	
	public static Dimension getWindowSize() {
		return windowSize;
	}
	
	public static void setWindowSize(Dimension windowSize) {
		Settings.windowSize = windowSize;
	}

	
	// ================================
	// utility functions

	// char mirroring function
	private static String mirrorChars(String input) {
		// Maps each ASCII digit and letter to its mirror within its own range (0 and 9 swap, a and
		// z, A and Z), leaves other characters alone, and reverses the order. For example, with
		// "ab1": 'a' becomes z giving "z", 'b' becomes y giving "yz", and '1' becomes 8 giving
		// "8yz".
		String result = "";
		for (int i = 0; i < input.length(); i++) {
			char c = input.charAt(i);
			if ((c >= '0') && (c <= '9')) {
				// For example, '3' becomes '0' + ('9' - '3'), which is '6'.
				c = (char)('0' + ('9' - c));
			} else if ((c >= 'a') && (c <= 'z')) {
				c = (char)('a' + ('z' - c));
			} else if ((c >= 'A') && (c <= 'Z')) {
				c = (char)('A' + ('Z' - c));
			}
			// Prepending rather than appending is what reverses the string.
			result = c + result;
		}
		return result;
	}
	
	// reversion simply as mirrorChars again
	private static String unmirrorChars(String input) {
		// Both the character mapping and the reversal undo themselves, so a second pass restores
		// the input, e.g. "8yz" maps back to "ab1".
		return mirrorChars(input);
	}	
	
	
}
