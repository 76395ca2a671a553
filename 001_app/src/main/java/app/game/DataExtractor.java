/*
 * Unpacks the bundled data.zip resource into the data directory, creating folders as needed, and
 * returns quietly when the archive cannot be opened or is null. Existing files are kept unless the
 * entry name starts with "write-over", and any I/O failure during extraction is wrapped in a
 * BrowserException.
 */
package app.game;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public abstract class DataExtractor extends AppEnvironment {
	
	protected void extractData() throws BrowserException {
		InputStream in;
		try {
			in = JarResources.getInstance().open("data.zip");
		} catch (IOException e) {
			// okay, there is no data archive
			return;
		}
		if (in == null) {
			return;
		}
		
		final ZipInputStream zipIn;
		try {
			zipIn = new ZipInputStream(new BufferedInputStream(in));
			try {
			
	        final byte[] data = new byte[2048];
	        ZipEntry entry;
	        while ((entry = zipIn.getNextEntry()) != null) {
	        	final String name = entry.getName();
	        	final boolean override = name.startsWith("write-over");
	        	
	        	// The first path segment is dropped, e.g. "write-over/maps/a.map" becomes the data
	        	// directory plus "/maps/a.map"; a name without "/" stays whole because indexOf
	        	// gives -1.
	        	final String newName = getDataDirectory() + "/" + name.substring(name.indexOf("/") + 1);

	        	if (entry.isDirectory()) {
	        		// mkdir if new
	        		new File(newName).mkdirs();
	        	} else {
		        	final File file = new File(newName);
		        	if (!file.exists() || override) {
		        		 // make sure the directory exists
		        		new File(file.getParent()).mkdirs();

		        		// copy
			        	final FileOutputStream fileOut = new FileOutputStream(file);
			        	final OutputStream out = new BufferedOutputStream(fileOut, data.length);

			        	// copy data
			            int count;
			            try {
			            // read returns -1 at the end of the current entry, so only this entry's
			            // bytes are copied.
			            while ((count = zipIn.read(data, 0, data.length)) != -1) {
			                out.write(data, 0, count);
			            }
			            out.flush();
			            } catch (IOException e) {
			            	try {
			            		out.close();
			            	} catch (IOException ignored) {
			            	}
			            	// The partial file is deleted so that the exists check lets a later
			            	// run extract it again.
			            	file.delete();
			            	throw e;
			            }
		        		out.close();
		        	}
	        	}
	        }
			} finally {
				zipIn.close();
			}
			
		} catch (IOException e) {
			throw new BrowserException(e);
		}
	}
}
