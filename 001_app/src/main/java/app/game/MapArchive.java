/*
 * Holds a map package stored as a zip file: a map definition, three PNG images and a library of
 * flag images and songs. Each getter returns the in-memory value when one is set, and otherwise
 * reads the matching zip entry, opening the zip anew for each read. The no-argument constructor
 * starts with a default map, an empty library and no file. validate and removeUnused compare the
 * library against the entity names and songs of every scenario. saveTo writes everything to a
 * temporary file, swaps it in for the target while keeping the old file as a backup, then clears
 * the in-memory values so later reads come from the new file.
 */
package app.game;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class MapArchive 
{
	private static Logger logger = Logger.getLogger("com.fentador.core");

	private File file;
	
	/**
	 * These in-memory values override the file, and null means the getter reads the zip entry
	 * instead.
	 */
	private MapDefinition map = null;
	private byte[] thumbnail = null;
	private byte[] preview = null;
	private byte[] mapImage = null;
	/**
	 * When set, flag and song lookups use only this store and never fall back to the zip, even for
	 * names it lacks.
	 */
	private ByteStore library = null;
	
	public MapArchive()
	{
		map = MapDefinition.createDefault();
		library = new ByteStore();
	}
	
	public MapArchive(File file)
	{
		this.file = file;
	}

	public File getFile() 
	{
		return file;
	}
	
	public byte[] getFileBytes()
	{
		try 
		{
			// Logs the error and returns null if the file cannot be read.
			return ByteFiles.readFile(file);
		} 
		catch (IOException ex) 
		{
        	logger.log(Level.SEVERE, "Error converting file to byte array.", ex);
		}	
		
		return null;
	}
	
	public MapDefinition getMap()
	{
		if(map != null)
		{
			return map;
		}
	
		// The loaded map is not kept in the field, so each call parses the entry again. openEntry
		// gives null when there is no file, no entry or an I/O error.
		InputStream stream = openEntry("map.dat");
		
		if(stream == null)
		{
			return null;
		}
	
		try 
		{
			MapDefinition d = GameStateIO2.readState(stream);
			stream.close();
			stream = null;
			return d;
		} 
		catch (IOException ex) 
		{
        	logger.log(Level.SEVERE, "Map loading error.", ex);
			
			try
			{
				stream.close();
			}
			catch(IOException e)
			{
			}
		}		
		
		return null;
	}
		
	public void setMap(MapDefinition d)
	{
		this.map = d;
	}
	
	public byte[] getThumbnail()
	{
		if(thumbnail != null)
		{
			return thumbnail;
		}
		
		return readEntry("map_thumb.png");
	}

	public void setThumbnail(byte[] thumbnail) 
	{
		this.thumbnail = thumbnail;
	}

	public byte[] getPreview() 
	{
		if(preview != null)
		{
			return preview;
		}

		return readEntry("map_preview.png");
	}

	public void setPreview(byte[] preview) 
	{
		this.preview = preview;
	}

	public byte[] getMapImage() 
	{
		if(mapImage != null)
		{
			return mapImage;
		}

		return readEntry("map_image.png");
	}

	public void setMapImage(byte[] mapImage) 
	{
		this.mapImage = mapImage;
	}
	
	// Reads width and height from the PNG header of the map image.
	public int[] getMapImageSize()
	{
		// Only the first 24 bytes are needed. A PNG starts with an 8-byte signature followed by
		// the IHDR chunk's length and type, so the big-endian width sits at bytes 16 to 19 and the
		// height at 20 to 23. For example, bytes 00 00 04 00 give 1024.
		byte[] data = mapImage != null ? mapImage : readEntryPrefix("map_image.png", 24);
		
		if(data != null)
		{
			int w = ((data[16] & 0xff) << 24) | ((data[17] & 0xff) << 16) | ((data[18] & 0xff) << 8) | (data[19] & 0xff);
			int h = ((data[20] & 0xff) << 24) | ((data[21] & 0xff) << 16) | ((data[22] & 0xff) << 8) | (data[23] & 0xff);
			
			return new int[] {w, h};
		}
		
		return null;
	}

	public byte[] getFlagImage(String name) 
	{
		if(library != null)
		{
			return library.getBytes(name);
		}

		return readEntry("flag_" + toFileKey(name) + ".png");
	}

	public byte[] getSongData(String name) 
	{
		if(library != null)
		{
			return library.getData(name);
		}

		return readEntry("song_" + toFileKey(name) + ".mid");
	}

	/**
	 * Uses the same entry naming as getSongData and saveTo.
	 */
	public static String songFileName(String name)
	{
		return "song_" + toFileKey(name) + ".mid";
	}

	public ByteStore getLibrary() 
	{
		if(library != null)
		{
			return library;
		}

		// library.dat is UTF-8 text: a count line and that many flag names, then a count line and
		// that many song names.
		InputStream stream = openEntry("library.dat");
		
		if(stream == null)
		{
			return null;
		}
		
		try 
		{
			BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "UTF8"), 8 * 1024);
			
			int se = Integer.parseInt(reader.readLine());
			List<String> faces = new ArrayList<String>();
			
			for(int c = 0; c < se; c++)
			{
				faces.add(reader.readLine());
			}
			
			se = Integer.parseInt(reader.readLine());
			List<String> sounds = new ArrayList<String>();
			
			for(int c = 0; c < se; c++)
			{
				sounds.add(reader.readLine());
			}
			
			reader.close();
			reader = null;
			
			stream.close();
			stream = null;
			
			// The library field is still null here, so getFlagImage and getSongData read each
			// entry from the zip. The built store is returned but not kept, so each call rebuilds
			// it.
			ByteStore l = new ByteStore();
			
			for(int c = 0; c < faces.size(); c++)
			{
				String f = faces.get(c);
				l.putBytes(f, getFlagImage(f));
			}
			
			for(int c = 0; c < sounds.size(); c++)
			{
				String f = sounds.get(c);
				l.putData(f, getSongData(f));
			}
			
			return l;
		} 
		catch (IOException ex) 
		{
			logger.log(Level.SEVERE, "Library loading error.", ex);
			
			if(stream != null)
			{
				try
				{
					stream.close();
				}
				catch(IOException e)
				{
				}
			}
			
			return null;
		}	
	}

	public void setLibrary(ByteStore library) 
	{
		this.library = library;
	}
	
	@SuppressWarnings("unchecked")
	public List validate()
	{
		// Collects localized problem messages rather than throwing, and an empty list means
		// nothing was found.
		List m = new ArrayList();
		
		MapDefinition map = getMap();
		
		if(map == null)
		{
			m.add(Messages.get("error.NoMapData[i18n]: No map data."));
		}
		else
		{
			m.addAll(map.validate());
		}
		
		if(getThumbnail() == null)
		{
			m.add(Messages.get("error.NoThumbnailDefined[i18n]: No thumbnail image defined."));
		}	
		
		if(getPreview() == null)
		{
			m.add(Messages.get("error.NoPreviewDefined[i18n]: No preview image defined."));
		}	
		
		if(getMapImage() == null)
		{
			m.add(Messages.get("error.NoMapImageDefined[i18n]: No map image defined."));
		}	
		
		ByteStore library = getLibrary();
		
		if(library == null)
		{
			m.add(Messages.get("error.NoLibraryData[i18n]: No library data."));
		}
		else
		{
			// These are copies of the key sets. Names used by any scenario are removed, and
			// whatever is left is reported as unused.
			Set faces = new HashSet(library.listKeys());
			Set sounds = new HashSet(library.listDataKeys());
			
			// The map null check lets a missing map still report every library entry as unused.
			for(int c = 0; map != null && c < map.getScenarioList().size(); c++)
			{
				ScenarioData scenario = (ScenarioData)map.getScenarioList().get(c);
				
				for(int c2 = 0; c2 < scenario.getEntityNames().size(); c2++)
				{
					String name = (String)scenario.getEntityNames().get(c2);
					
					if(getFlagImage(name) == null)
					{
						m.add(Messages.format("error.FlagMissing[i18n]: Flag missing: \"{0}\".", name));
					}
					
					faces.remove(name);
				}
				
				for(int c2 = 0; c2 < scenario.getSongs().size(); c2++)
				{
					NamedValue song = (NamedValue)scenario.getSongs().get(c2);
					
					if(getSongData(song.getName()) == null)
					{
						m.add(Messages.format("error.SongMissing[i18n]: Song missing: \"{0}\".", song.getName()));
					}
					
					sounds.remove(song.getName());
				}
			}
			
			for(Object name : faces)
			{
				m.add(Messages.format("error.EntityNotUsed[i18n]: Empire not used: \"{0}\".", (String)name));
			}
			
			for(Object name : sounds)
			{
				m.add(Messages.format("error.SongNotUsed[i18n]: Song not used: \"{0}\".", (String)name));
			}
		}
		
		return m;
	}
	
	public void removeUnused()
	{
		MapDefinition map = getMap();
		ByteStore library = getLibrary();
	
		// Requires both getMap and getLibrary to return non-null.
		Set faces = new HashSet(library.listKeys());
		Set sounds = new HashSet(library.listDataKeys());
		
		for(int c = 0; c < map.getScenarioList().size(); c++)
		{
			ScenarioData scenario = (ScenarioData)map.getScenarioList().get(c);
			
			for(int c2 = 0; c2 < scenario.getEntityNames().size(); c2++)
			{
				String name = (String)scenario.getEntityNames().get(c2);
				faces.remove(name);
			}

			for(int c2 = 0; c2 < scenario.getSongs().size(); c2++)
			{
				NamedValue song = (NamedValue)scenario.getSongs().get(c2);
				sounds.remove(song.getName());
			}
		}
		
		for(Object name : faces)
		{
			library.removeBytes((String)name);
		}
		
		for(Object name : sounds)
		{
			library.removeData((String)name);
		}
		
		// getLibrary may have built a fresh store from the file, so storing it makes the pruned
		// library the one the next save writes.
		setLibrary(library);
	}
	
	private byte[] readEntry(String name)
	{
		// Long.MAX_VALUE means the whole entry, since the length is capped by the entry size.
		return readEntryPrefix(name, Long.MAX_VALUE);
	}
	
	private byte[] readEntryPrefix(String name, long l)
	{
		if(file == null)
		{
			return null;
		}
		
		ZipFile zip = null;
		
		try 
		{
			zip = new ZipFile(file);
			
			ZipEntry entry = zip.getEntry(name);
			
			if(entry == null)
			{
				return null;
			}
			
			long len = entry.getSize();
			
			len = Math.min(len, l);
			
			// ZipEntry.getSize returns -1 when the size is unknown, and the minimum then stays
			// negative.
			if(len < 0)
			{
				return null;
			}
			
			int total = 0;
			int length = (int)len;
			InputStream stream = zip.getInputStream(entry);
			
			byte[] data = new byte[length];
			
			while(true)
			{
				// Loops until the buffer is filled or the stream ends. For a length of 24, a first
				// read of 16 leaves 8, and a second read of 8 matches the remainder and stops the
				// loop. Unfilled bytes stay zero.
				int read = stream.read(data, total, length - total);
				
				if(read == -1 || length - total == read)
				{
					break;
				}
				
				total += read;
			}
			
			stream.close();
			stream = null;
			
			return data;
		}
		catch(IOException ex)
		{
			return null;
		}
		finally
		{
			if(zip != null)
			{
				try
				{
					zip.close();
				}
				catch(IOException ex)
				{
				}
			}
		}
	}
	
	private InputStream openEntry(String name)
	{
		if(file == null)
		{
			return null;
		}
		
		try 
		{
			// The zip is closed here only when the entry is missing; otherwise it is handed on
			// together with the entry.
			ZipFile zip = new ZipFile(file);
			
			ZipEntry entry = zip.getEntry(name);
			
			if(entry == null)
			{
				zip.close();
				return null;
			}
			
			return ZipResourceLoader.openEntry(zip, entry);
		}
		catch(IOException ex)
		{
			return null;
		}
	}
	
	public void save() throws IOException
	{		
		saveTo(file);
	}
	
	public void saveTo(File file) throws IOException
	{
		if(file == null)
		{
			throw new IOException("error.NoFileSelected[i18n]: No file selected.");
		}
		
		// Writing to a "~temp" sibling first leaves the existing file untouched if writing fails
		// partway.
		File temp = new File(file.getAbsolutePath() + "~temp");
		
		FileOutputStream stream = new FileOutputStream(temp);
		ZipOutputStream zip = new ZipOutputStream(new BufferedOutputStream(stream));
		
		try
		{
		
		// The getters may still read from the old file, so every entry must be written before any
		// rename below.
		MapDefinition map = getMap();
		
		if(map != null)
		{
			zip.putNextEntry(new ZipEntry("map.dat"));
			GameStateIO2.writeState(zip, map);
			zip.closeEntry();
		}
		
		byte[] thumbnail = getThumbnail();
		
		if(thumbnail != null)
		{
			zip.putNextEntry(new ZipEntry("map_thumb.png"));
			zip.write(thumbnail, 0, thumbnail.length);
			zip.closeEntry();
		}
		
		byte[] preview = getPreview();
		
		if(preview != null)
		{
			zip.putNextEntry(new ZipEntry("map_preview.png"));
			zip.write(preview, 0, preview.length);
			zip.closeEntry();
		}
		
		byte[] mapImage = getMapImage();
		
		if(mapImage != null)
		{
			zip.putNextEntry(new ZipEntry("map_image.png"));
			zip.write(mapImage, 0, mapImage.length);
			zip.closeEntry();
		}
		
		ByteStore library = getLibrary();
		
		if(library != null)
		{
			zip.putNextEntry(new ZipEntry("library.dat"));
			// The writer is flushed rather than closed, because closing it would also close the
			// zip stream.
			BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(zip, "UTF8"));
			
			List f = library.listKeys();
			writer.write(f.size() + "\n");
			
			for(int c = 0; c < f.size(); c++)
			{
				writer.write(((String)f.get(c)) + "\n");
			}
			
			List s = library.listDataKeys();
			writer.write(s.size() + "\n");
			
			for(int c = 0; c < s.size(); c++)
			{
				writer.write(((String)s.get(c)) + "\n");
			}
			
			writer.flush();
			zip.closeEntry();
			
			// Names with no data get no entry, but they are still listed in library.dat.
			for(int c = 0; c < f.size(); c++)
			{
				String name = (String)f.get(c);
				
				byte[] data = library.getBytes(name);
				
				if(data != null)
				{
					zip.putNextEntry(new ZipEntry("flag_" + toFileKey(name) + ".png"));
					zip.write(data, 0, data.length);
					zip.closeEntry();
				}
			}
			
			for(int c = 0; c < s.size(); c++)
			{
				String name = (String)s.get(c);
				
				byte[] data = library.getData(name);
				
				if(data != null)
				{
					zip.putNextEntry(new ZipEntry("song_" + toFileKey(name) + ".mid"));
					zip.write(data, 0, data.length);
					zip.closeEntry();
				}
			}
		}
		
		zip.flush();
		zip.close();
		zip = null;
		
		stream.close();
		stream = null;
		}
		finally
		{
			if(stream != null)
			{
				stream.close();
			}
		}
		
		// With everything cleared, each later getter reads from the newly written file, and flag
		// and song lookups go back to the zip.
		this.map = null;
		this.thumbnail = null;
		this.preview = null;
		this.mapImage = null;
		this.library = null;
		
		// The garbage collection calls and single retries give unreferenced zip handles a chance
		// to release the files, which matters where open files cannot be renamed.
		System.gc();
		
		if(file.exists())
		{
			// Any older backup is deleted first, so only the most recent previous file is kept
			// under the "~bakup" name.
			File backup = new File(file.getAbsolutePath() + "~bakup");

			if(backup.exists())
			{
				if(!backup.delete())
				{
					System.gc();
					
					if(!backup.delete())
					{
						throw new IOException("Could not delete " + backup + ".");
					}
				}
			}
			
			renameWithRetry(file, backup);
		}

		renameWithRetry(temp, file);
		
		System.gc();
		
		// Pointing at the new location makes later save calls and reads use it.
		this.file = file;
	}
	
	private static void renameWithRetry(File from, File to) throws IOException
	{
		// Tries once more after a garbage collection and throws if the second attempt also fails.
		if(!from.renameTo(to))
		{
			System.gc();
			
			if(!from.renameTo(to))
			{
				throw new IOException("Could not rename " + from + " to " + to + ".");
			}
		}
	}
	
	private static String toFileKey(String name)
	{
		// Lowercases the name, turns whitespace and any character outside a to z, 0 to 9 and
		// underscore into underscores. For example, "New York!" becomes "new_york_", and "a b" and
		// "a-b" both map to "a_b".
		name = name.toLowerCase().replaceAll("\\s", "_");

		StringBuilder sb = new StringBuilder();
		
		String valid = "abcdefghijklmnopqrstuvwxyz0123456789_";			

		for(int c = 0; c < name.length(); c++)
		{
			char next = name.charAt(c);
			
			boolean match = false;
			
			for(int c2 = 0; c2 < valid.length(); c2++)
			{
				if(next == valid.charAt(c2)) match = true;
			}
			
			if(match)
			{
				sb.append(next);
			}
			else
			{
				sb.append("_");
			}
		}
		
		return sb.toString();
	}
	
}
