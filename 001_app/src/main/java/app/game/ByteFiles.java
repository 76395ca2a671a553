/*
 * Static helpers that read a whole file or stream into one byte array and write a byte array to a
 * file. readFile sizes the array from the file length and passes the stream to readStream, which
 * fills the array and closes the stream itself. writeFile creates the file if absent and then
 * overwrites it.
 */
package app.game;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ByteFiles {

	/** Logging. */
	private static Logger log = Logger.getLogger("com.elvovex.lib");

	private ByteFiles() {
	}
	
	/**
	 * The stream is closed once reading ends, whether or not every byte was read.
	 */
	public static byte[] readFile(File file) throws IOException {
		InputStream in = new FileInputStream(file);
		try {
			return readStream(in, file.length());
		} finally {
			in.close();
		}
	}
	
	public static byte[] readStream(InputStream in, long length) throws IOException {
		// read in the bytes
		if (length > Integer.MAX_VALUE) {		// byte arrays cannot be larger
			log.log(Level.SEVERE, "Length is too large to process.");
			return null;
		} else {
			byte[] bytes = new byte[(int)length];
			int offset = 0;
			int numRead = 0;
			// A read may return fewer bytes than asked for, so the loop keeps filling from offset
			// until the array is full or read returns -1; a 10-byte array read as 6 then 4 ends
			// with offset 10.
			while (offset < bytes.length && (numRead = in.read(bytes, offset, bytes.length-offset)) >= 0) {
				offset += numRead;
			}
		    
		    // check...
		    if (offset < bytes.length) {
		        throw new IOException("Could not completely read stream.");
		    }
			
		    // close
		    in.close();
		    in = null;
		    
		    // return
			return bytes;
		}
	}
	
	public static File writeFile(byte[] data, File file) throws IOException {
		// file
		if (!file.exists()) {
			file.createNewFile(); 
		}

		// write file
		OutputStream out = new FileOutputStream(file);
		try {
			out.write(data, 0, data.length);
		} finally {
			out.close(); 
		}
		out = null;
		
		// return
		return file;
	}
	
}
