/*
 * Keeps each game as two files in one directory, game_<id>.info for its record and game_<id>.data
 * for its data, and recovers ids from those file names. listGameIds, listGames, countGames and
 * findGame scan the directory for names that end in .info and contain "game_". createGame picks
 * the next free id and makes the new record the current game, which findGame checks before reading
 * any file.
 */
package app.game;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class GameStorage implements Storable {
	private static Logger log = Logger.getLogger("com.elvovex.lib");

	/**
	 * Length of "game_", which is 5, used to cut the id out of a file name.
	 */
	private static final int PREFIX_LENGTH = "game_".length();
	
	/**
	 * Every file a game can own; deleteGameFiles removes each of them.
	 */
	private static final String[] SUFFIXES = { ".info", ".data" };
	
	private String directory;
	private Version version;
	private EntryRecord currentGame;
	private ModelProvider settings;
	private Ledger ledger;
	private EntryCache entryCache;
	
	public GameStorage(String directory) {
		this(directory, Version.getEmpty());
	}
	
	private GameStorage(String directory, Version version) {
		// A trailing slash is added when missing, so "saves" becomes "saves/" and paths such as
		// "saves/game_7.data" can be built by plain concatenation.
		this.directory = directory.endsWith("/") ? directory : directory+"/";
		this.version = version;
		
		this.settings = new PlayerRegistry();
		this.ledger = new Ledger();
		this.entryCache = new EntryCache();
	}
	
	public long getTimestamp() {
		return System.currentTimeMillis();
	}

	
	// ============ files ==============
	
	public void setCurrentGame(EntryRecord game) {
		currentGame = game;
		// Switching games empties the ledger and entry cache, which the adapters from getService
		// and getSession share.
		ledger.clear();
		entryCache.clear();
	}
	
	public EntryRecord getCurrentGame() {
		return currentGame;
	}
	
	public LoadOptions listGameIds() {
		LoadOptions result = new LoadOptions();
		String[] names = LocalFileSystem.getInstance().listNames(directory);
		for (int i=0; i<names.length; i++) {
			// get just the ones with the info suffix
			if (names[i].endsWith(".info")) {
				String name = names[i];
				int s = name.lastIndexOf("game_");
				if (s >= 0) {
					// trim off directories and get the id
					name = name.substring(s);
					// For "dir/game_12.info" the cut at the last "game_" gives "game_12.info", and
					// the text between the prefix and the last dot, "12", is parsed; a non-numeric
					// part throws NumberFormatException.
					long id = Long.parseLong(name.substring(PREFIX_LENGTH, name.lastIndexOf('.')));
					result.add(id);
				}
			}
		}
		return result;
	}
	
	public Object loadGameData(EntryRecord game) throws IOException {
		long id = game.getId();
		File file = new File(directory+"game_"+id+".data");
		DataReader in = null;
		
		try {
			in = new DataReader(new FileInputStream(file));
			return getClan().readValue(in);
		} finally {
			if (in != null) {
				in.close();
				in = null;
			}
		}
	}
	
	public void saveGameData(EntryRecord game, Object data) throws IOException {
		long id = game.getId();
		File file = new File(directory+"game_"+id+".data");
		DataWriter out = null;
		
		try {
			out = new DataWriter2(new FileOutputStream(file));
			getClan().writeValue(out, data);
		} finally {
			if (out != null) {
				out.close();
				out = null;
			}
		}
	}
	
	public EntryRecord createGame(String name, Object data) throws IOException {
		// get list of IDs
		LoadOptions ids = listGameIds();
		
		// get the next free ID
		long highest = 1L;
		// The new id is one more than the highest existing id, or 1 when there are none: ids 4 and
		// 1 give 5 in either order.
		for (int i=0; i<ids.value(); i++) {
			if (ids.get(i) >= highest) {
				highest = ids.get(i) + 1L;
			}
		}	

		// create the game info
		setCurrentGame(new EntryRecord());
		currentGame.setId(highest);
		currentGame.setName(name);
		currentGame.setPlayer(settings.getModel().getUser());
		
		return currentGame;
	}
	
	public void saveGameInfo(EntryRecord game) throws IOException {
		long id = game.getId();
		File file = new File(directory+"game_"+id+".info");
		DataWriter out = null;
		
		try {
			out = new DataWriter2(new FileOutputStream(file));
			EntryRecordCodec.write(out, game);
		} finally {
			if (out != null) {
				out.close();
				out = null;
			}
		}
	}
	
	/**
	 * A file that cannot be deleted is tried once more after 10 ms and a garbage collection, then
	 * logged and left.
	 */
	public void deleteGameFiles(EntryRecord game) {
		long id = game.getId();
		
		// delete each file attached to the game
		for (int i=0; i<SUFFIXES.length; i++) {
			File file = new File(directory+"game_"+id+SUFFIXES[i]);
			if (file.exists()) {
				// A missing file is skipped; only a failed delete of an existing file leads to the
				// retry.
				if (!file.delete()) {
					// could not delete the file
					try {
						Thread.sleep(10);
					} catch (InterruptedException e) {
						log.log(Level.WARNING, "Error during sleep.", e);
					}
					System.gc();
					if (!file.delete()) log.log(Level.WARNING, "Cannot delete " + file + ".");
				}
			}
		}
	}
	
	// ========== high-level public access for convenience ==========
	
	public void createGame(Connection context, String name, Object data) throws IOException {
		// The context is ignored and the new record is not returned; it is only kept as the
		// current game.
		createGame(name, data);
	}
	
	public void deleteGame(Connection context, EntryRecord game) {
		deleteGameFiles(game);
	}
	
	public EntryRecord findGame(Connection context, String name) throws IOException {
		// check the current game first
		if (currentGame.getName().equals(name)) {
			return currentGame;
		}
		
		CommandList games = listGames(context, 0L, Long.MAX_VALUE);
		for (int i=0; i<games.size(); i++) {
			EntryRecord game = (EntryRecord) games.get(i);
			if (game.getName().equals(name)) {
				return game;
			}
		}
		
		return null;
	}
	
	public EntryRecord loadGameInfo(Connection context, long id) throws IOException {
		File file = new File(directory+"game_"+id+".info");
		DataReader in = null;
		
		try {
			in = new DataReader(new FileInputStream(file));
			return EntryRecordCodec.read(in);
		} finally {
			if (in != null) {
				in.close();
				in = null;
			}
		}
	}
	
	public CommandList listGames(Connection context, long start, long max) throws IOException {
		CommandList list = new CommandList();
		String[] names = LocalFileSystem.getInstance().listNames(directory);
		
		long count = 0;
		// Matching files are counted in listing order: the first start matches are skipped and at
		// most max records are loaded, so start 2 and max 3 over six games yield the third to
		// fifth.
		for (int i=0; list.size()<max && i<names.length; i++) {
			// get just the ones with the info suffix
			if (names[i].endsWith(".info")) {
				String name = names[i];
				int s = name.lastIndexOf("game_");
				if (s >= 0) {
					if (count >= start) {
						// trim off directories and get the id
						name = name.substring(s);
						long id = Long.parseLong(name.substring(PREFIX_LENGTH, name.lastIndexOf('.')));
						EntryRecord game = loadGameInfo(context, id);
						list.add(game);
					}
					
					count++;					
				}
			}
		}
		return list;
	}
	
	public long countGames(Connection context) {
		long count = 0;
		String[] names = LocalFileSystem.getInstance().listNames(directory);
		for (int i=0; i<names.length; i++) {
			// get just the ones with the info suffix
			if (names[i].endsWith(".info")) {
				String name = names[i];
				int s = name.lastIndexOf("game_");
				if (s >= 0) {
					// Files are counted without parsing their ids or reading them.
					count++;
				}
			}
		}
		return count;
	}
	
	public ModelProvider getSettings() {
		return settings;
	}
	
	public GameServiceAdapter getService() {
		// Each call makes a new adapter over the same ledger, and getSession likewise wraps the
		// same entry cache.
		return new GameServiceAdapter(ledger);
	}
	
	public SessionHolder getSession() {
		return new SessionHolder(entryCache);
	}
}
