/*
 * Loads images, streams and entry name lists from zip archives, through one shared instance. Each
 * method strips the "zip:" prefix, splits the rest on "!" into archive and entry, and opens the
 * archive. readImage and listNames close the archive before returning and turn failures into null.
 * open leaves the archive open for the returned stream, which closes it.
 */
package app.game;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ZipResourceLoader extends ResourceLocator {
	private static ZipResourceLoader INSTANCE = new ZipResourceLoader();

	private ZipResourceLoader() {
	}
	
	/**
	 * True only for the bare prefix "zip:" in any letter case, not for a full path that starts
	 * with it.
	 */
	public static boolean isZipPath(String path) {
		return path.equalsIgnoreCase("zip:");
	}
	
	public static ZipResourceLoader getInstance() {
		return INSTANCE;
	}

	@Override
	public Image readImage(String path) {
		ZipFile zipFile = null;
		try {
			String scrubbedPath = stripPrefix(path);
			// A path such as zip:maps.zip!img/a.png splits into the archive maps.zip and the entry
			// img/a.png.
			String split[] = scrubbedPath.split("!");
			zipFile = new ZipFile(split[0]);
			ZipEntry entry = zipFile.getEntry(split[1]);
			if (entry == null) {
				return null;
			}
			long entryLength = entry.getSize();
			// An unknown size of -1 gives null instead of a buffer.
			if (entryLength < 0) {
				return null;
			}
			int pos = 0;
			int dataLength = (int) entryLength;
			InputStream in = zipFile.getInputStream(entry);
			byte data[] = new byte[dataLength];

			// Reads until the buffer is full or the stream ends. For a 10-byte entry read as 6
			// then 4 bytes, the second read equals the 4 remaining and stops.
			while (true) {
				int numBytesRead = in.read(data, pos, dataLength - pos);
				if (numBytesRead == -1)
					break;
				if (dataLength - pos == numBytesRead)
					break;
				pos += numBytesRead;
			}

			in.close();

			return Toolkit.getDefaultToolkit().createImage(data);
		} catch (IOException e) {
			return null;
		} finally {
			if (zipFile != null) {
				try {
					zipFile.close();
				} catch (IOException e) {
				}
			}
		}
	}

	@Override
	public InputStream open(String path) throws IOException {
		String scrubbedPath = stripPrefix(path);
		String split[] = scrubbedPath.split("!");
		ZipFile zipFile = new ZipFile(new File(split[0]));
		ZipEntry entry = zipFile.getEntry(split[1]);
		if (entry == null) {
			zipFile.close();
			return null;
		}
		// The caller must close the returned stream, which also closes the archive; a missing
		// entry instead closes the archive here and returns null.
		return openEntry(zipFile, entry);
	}

	/** The entry's stream; closing it closes the zip file too. */
	static InputStream openEntry(final ZipFile zipFile, ZipEntry entry) throws IOException {
		return new FilterInputStream(zipFile.getInputStream(entry)) {
			@Override
			public void close() throws IOException {
				try {
					super.close();
				} finally {
					zipFile.close();
				}
			}
		};
	}
	
	@Override
	public String[] listNames(String path) {
		ZipFile zipFile = null;
		try {
			String scrubbedPath = stripPrefix(path);
			String split[] = scrubbedPath.split("!");
			zipFile = new ZipFile(new File(split[0]));
			String relPath = split[1];
			Enumeration<? extends ZipEntry> entries = zipFile.entries();
			ArrayList fileList = new ArrayList();
			while (entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();
				// Matches by name prefix, so entries in subfolders are included, as are names that
				// merely start with relPath; directories are skipped.
				if (entry.getName().startsWith(relPath) && 
						!entry.isDirectory()) {
					fileList.add(entry.getName());
				}
			}
		
			return (String[]) fileList.toArray(new String[0]);
		} catch (Exception e) {
			// Any exception, including one from a malformed path, gives null.
			return null;
		} finally {
			if (zipFile != null) {
				try {
					zipFile.close();
				} catch (IOException e) {
				}
			}
		}
	}
	
	private String stripPrefix(String path) {
		// Strips four characters whenever "zip:" occurs anywhere, assuming it is at the start.
		if (path.indexOf("zip:") >= 0)
			return path.substring("zip:".length());
		else
			return path;
	}
}
