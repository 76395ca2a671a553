package app.game;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Stores all stat parameters of the local game.
 */
public final class GameStats {

	/** A logger for this class. */
	private static Logger log = Logger.getLogger("com.fentador.desktop");

	/** The path of the stat parameters. */
	private static final String statPath = AppEnvironment.getInstance().getHomeDirectory() + "/stat.properties";

    
    /** Number of games won, stored as GAMES-PLAYED. */
    private static int gamesWon = 0;

    /** Number of games started, stored as GAMES-WON. */
    private static int gamesStarted = 0;


    // STATIC CONSTRUCTOR
    
    static {
		// Stats are read from disk when the class is first used; a missing or unreadable file
		// leaves both counts at 0.
		GameStats.load();
	}
	
	
    // CONSTRUCTORS
    
	/** No instantiation. */
	private GameStats() {}
	
    
	// METHODS
	
    /**
     * Loads the entire saved game stat.
     */
	public static void load() {
		try (InputStream in = LocalFileSystem.getInstance().open(GameStats.statPath)) {
        	Properties input = new Properties();
        	input.load(in);
        	
    		// Missing keys default to 0; a non-numeric value throws, gets logged, and any count
    		// not yet parsed keeps its old value.
    		gamesWon = Integer.parseInt(input.getProperty("GAMES-PLAYED", "0"));
    		gamesStarted = Integer.parseInt(input.getProperty("GAMES-WON", "0"));
        	
			// On failure the stream is still closed when the try block exits.
			in.close();
		} catch (Exception e) {
			GameStats.log.log(Level.SEVERE, "Cannot load (" + GameStats.statPath + ").", e);
		}
	}
	
	/**
	 * Saves the entire saved game stat.
	 */
	public static void save() {
		// Opened without append, so the file is overwritten; nothing is saved until save is
		// called.
		try (OutputStream out = LocalFileSystem.getInstance().openOutputStream(GameStats.statPath, false)) {
        	Properties output = new Properties();
        	output.put("GAMES-PLAYED", String.valueOf(gamesWon));
        	output.put("GAMES-WON", String.valueOf(gamesStarted));
        	output.store(out, "Default Stat Parameters");
        	
			out.close();
		} catch (Exception e) {
			GameStats.log.log(Level.SEVERE, "Cannot save (" + GameStats.statPath + ").", e);
		}
	}


	// GETTERS AND SETTERS
	
    /**
     * Returns the number of games won. 
     */
    public static int getGamesWon() {
        return gamesWon;
    }
    
    /**
     * Sets the number of games won. 
     */
    public static void setGamesWon(int gamesWon) {
        // Setters change memory only; call save to write the values to disk.
        GameStats.gamesWon = gamesWon;
    }
    
    
    /**
     * Returns the number of games started. 
     */
    public static int getGamesStarted() {
        return gamesStarted;
    }
    
    /**
     * Sets the number of games started. 
     */
    public static void setGamesStarted(int gamesStarted) {
        GameStats.gamesStarted = gamesStarted;
    }
}
