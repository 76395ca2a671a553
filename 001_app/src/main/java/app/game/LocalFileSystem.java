package app.game;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class LocalFileSystem extends ResourceLocator {
	private static LocalFileSystem instance = new LocalFileSystem();
	
	private LocalFileSystem() {
		// make sure it can't be instantiated...
	}
	
	/**
	 * Checks whether this is a "file:" url.
	 */
	public static boolean isFileUrl(String url) {
		// This only matches the bare text "file:", with any case, and not a URL that begins with
		// it.
		return url.equalsIgnoreCase("file:");
	}

	public static LocalFileSystem getInstance() {
		return instance;
	}

	@Override
	public Image readImage(String url) {
		// get rid of "file:" and its subtle variants
		return Toolkit.getDefaultToolkit().createImage(toFilePath(url));
	}

	@Override
	public InputStream open(String url) throws FileNotFoundException {
		return new FileInputStream(new File(toFilePath(url)));
	}

	public OutputStream openOutputStream(String url, boolean append) throws FileNotFoundException {
		return new FileOutputStream(new File(toFilePath(url)), append);
	}

	@Override
	public String[] listNames(String location) {
		String filePath = toFilePath(location);
		File dir = new File(filePath);
		
		// list files in current directory only
		File[] localFiles = dir.listFiles();
		if (localFiles == null) {
			// not a readable directory
			return new String[0];
		}
		List localFileList = new ArrayList();
		for (int i = 0; i < localFiles.length; i++) {
			// we add only files
			if (localFiles[i].isFile()) localFileList.add(localFiles[i].toString());
		}
		
		// return names
		return (String[]) localFileList.toArray(new String[]{});
	}
	
	private String toFilePath(String url) {
		if (url.indexOf("file:") >= 0) {
			if (url.toLowerCase().startsWith("file:///")) {
				return url.substring("file://".length());
			}
			else {
				return url.substring("file:".length());
			}
		} else {
			return url;
		}
	}
}
