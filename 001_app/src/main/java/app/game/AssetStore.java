/*
 * Stores each asset as up to three files in one directory, named asset_<id> with the suffixes
 * .name, .info and .data, and reads them back. Ids are recovered by parsing file names listed
 * through LocalFileSystem: listAssetIds and readNames scan .name files, while loadInfoRange and
 * count scan .info files. save writes the name as one UTF-8 line, the info through InfoCodec2 and
 * the bytes through ByteFiles. loadInfo reads the info back and returns null when reading fails.
 * The only state kept is the directory path, which always ends in a slash.
 */
package app.game;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.logging.Level;
import java.util.logging.Logger;

public class AssetStore {
	
	/* -- members -- */
	
	private static Logger logger = Logger.getLogger("com.elvovex.lib");
	
	/**
	 * Length of the "asset_" prefix (6), used to cut the id out of a file name that follows that
	 * prefix.
	 */
	private static final int prefixLength = "asset_".length();
	/**
	 * The three files one asset may have; delete walks this list and removes whichever of them
	 * exist.
	 */
	private static final String[] SUFFIXES = new String[] {".name", ".info", ".data"};
	
	private String directory;
	
	/* -- constructors --*/
	
	public AssetStore(String directory) {
		// Normalised to end with a slash so every path below can be built by plain concatenation;
		// for example "saves" becomes "saves/".
		this.directory = directory.endsWith("/") ? directory : directory + "/";
	}

	/* -- methods -- */
	
	public LoadOptions listAssetIds() {
		LoadOptions result = new LoadOptions();
		
		// Ids come from .name files here, whereas count and loadInfoRange go by .info files, so an
		// asset that has only one of the two files is seen by one side only.
		String[] contents = LocalFileSystem.getInstance().listNames(directory);
		for (int i=0; i<contents.length; i++) {
			if (contents[i].endsWith(".name")) {
				String name = contents[i];
				// The name is cut from the last "asset_" so any leading text is dropped; names
				// without the prefix are skipped.
				int start = name.lastIndexOf("asset_");
				if (start >= 0) {
					String truncated = name.substring(start);
					// The id is the digits between the prefix and the last dot, so "asset_42.name"
					// gives 42; a non-numeric id makes Long.parseLong throw NumberFormatException
					// out of this method.
					long id = Long.parseLong(truncated.substring(prefixLength, truncated.lastIndexOf('.')));
					result.add(id);
				}
			}
		}
		
		return result;
	}
	
	public ItemList2 readNames() throws IOException {
		ItemList2 result = new ItemList2();
		
		String[] contents = LocalFileSystem.getInstance().listNames(directory);
		for (int i=0; i<contents.length; i++) {
			if (contents[i].endsWith(".name")) {
				String name = contents[i];
				int start = name.lastIndexOf("asset_");
				if (start >= 0) {
					String truncated = name.substring(start);
					long id = Long.parseLong(truncated.substring(prefixLength, truncated.lastIndexOf('.')));
					
					BufferedReader reader = null;
					try {
						// Only the first line is taken as the name, and an empty file gives a null
						// name. The reader is closed in finally even when reading fails, and an
						// IOException then stops the whole scan.
						reader = new BufferedReader(new InputStreamReader(new FileInputStream(new File(directory + truncated)), "UTF8"), 64);
						String nameText = reader.readLine();
						result.add(new LabeledValue(id, nameText));
					} finally {
						if (reader != null) {
							reader.close();
							reader = null;
						}
					}
				}
			}
		}
		
		return result;
	}
	
	/**
	 * For directory "saves/" and id 7 this is "saves/asset_7.data"; the file need not exist.
	 */
	public String dataPath(long assetId) {
		return directory + "asset_" + assetId + ".data";
	}
	
	public File dataFile(long assetId) {
		return new File(dataPath(assetId));
	}

	public File getFile(long assetId) { return dataFile(assetId); }
	
	/**
	 * Writes the name, info and data files in that order, overwriting any existing ones; if one
	 * step throws, the files written before it stay on disk.
	 */
	public void save(Profile info, ByteChunk data) throws IOException {
		long id = info.getId();
		
		// name
		File assetName = new File(directory + "asset_" + id + ".name");
		BufferedWriter writer = null;
		try {
			writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(assetName), "UTF-8"), 64);
			// The trailing newline keeps the name as one line, which readNames reads back with
			// readLine.
			writer.write(info.getName() + "\n");
		} finally {
			if (writer != null) {
				writer.close();
				writer = null;
			}
		}
		
		// info
		File assetInfo = new File(directory + "asset_" + id + ".info");
		DataWriter writer2 = null;
		try {
			writer2 = new DataWriter2(new FileOutputStream(assetInfo));
			InfoCodec2.write(writer2, info);
		} finally {
			if (writer2 != null) {
				writer2.close();
				writer2 = null;
			}
		}
		
		// data
		File assetData = new File(directory + "asset_" + id + ".data");
		ByteFiles.writeFile(data.getData(), assetData);
	}	
	
	public void delete(long id) {
		for (int i=0; i<SUFFIXES.length; i++) {
			File file = new File(directory + "asset_" + id + SUFFIXES[i]);
			if (file.exists()) {
				// Deletion is tried once more after a short sleep and a GC; a file that still does
				// not free is logged and left.
				if (!file.delete()) {
					// sleep a bit for the OS to catch up...
					try {
						Thread.sleep(10L);
					} catch (InterruptedException e) {
						logger.log(Level.WARNING, "Error during sleep.", e);
					}
					
					// do GC to be sure the file is not held by a dangling resource?
					System.gc();
					if (!file.delete()) logger.log(Level.WARNING, "Cannot delete " + file + ".");
				}
			}
		}
	}
	
	public boolean hasInfo(long id) {
		File assetInfo = new File(directory + "asset_" + id + ".info");
		return assetInfo.exists();
	}
	
	public Profile loadInfo(long id) throws IOException {
		// Any IOException, including a missing file, is logged at FINE and turned into null; only
		// an IOException from close in finally escapes.
		File assetInfo = new File(directory + "asset_" + id + ".info");
		DataReader2 reader = null;
		try {
			reader = new DataReader(new FileInputStream(assetInfo));
			return InfoCodec2.read(reader);
		} catch (IOException e) {
			logger.log(Level.FINE, "No info available", e);
			return null;
		} finally {
			if (reader != null) {
				reader.close();
				reader = null;
			}
		}		
	}
	
	/**
	 * One entry per id, in order; ids with no readable info add null entries rather than being
	 * skipped.
	 */
	public ObjectList2 loadInfos(LoadOptions ids) throws IOException {
		ObjectList2 result = new ObjectList2();
		for (int i=0; i<ids.value(); i++) {
			result.add(loadInfo(ids.get(i)));
		}
		return result;
	}

	public ObjectList2 loadInfoRange(long from, long to) throws IOException {
		ObjectList2 result = new ObjectList2();

		String[] contents = LocalFileSystem.getInstance().listNames(directory);
		int count = 0;
		
		// from is the number of matching .info files to skip, and the loop stops once the result
		// holds to entries, so to limits the result size. For example, from 2 and to 3 skips the
		// first two info files in listing order and loads up to the next three.
		for (int i=0; result.size()<to && i<contents.length; i++) {
			if (contents[i].endsWith(".info")) {
				String name = contents[i];
				int start = name.lastIndexOf("asset_");
				if (start >= 0) {
					if (count >= from) {
						String truncated = name.substring(start);
						long id = Long.parseLong(truncated.substring(prefixLength, truncated.lastIndexOf('.')));
						result.add(loadInfo(id));
					}
					
					count++;
				}
			}
		}
		
		return result;
	}

	/**
	 * Counts .info files whose name contains "asset_"; no ids are parsed here.
	 */
	public long count() {
		long result = 0;
		
		String[] contents = LocalFileSystem.getInstance().listNames(directory);
		for (int i=0; i<contents.length; i++) {
			if (contents[i].endsWith(".info") && contents[i].lastIndexOf("asset_") >= 0) {
				result++;
			}
		}
		
		return result;
	}
	
}
