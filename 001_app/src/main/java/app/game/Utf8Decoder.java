/*
 * Converts between strings and UTF-8 bytes with two static helpers.
 */
package app.game;

import java.io.UnsupportedEncodingException;

public class Utf8Decoder {

	/**
	 * Hidden class for static methods.
	 */
	private Utf8Decoder() {}

	public static byte[] encode(String text) {
		return text.getBytes(java.nio.charset.StandardCharsets.UTF_8);
	}

	public static String decodeUtf8(byte[] data) {
		try {
			return new String(data, "UTF-8");
		} catch (UnsupportedEncodingException ex) {
			// should never happen
			System.err.println("WTF: UTF-8 not supported??? " + ex);
			// Every Java platform supports UTF-8, so this branch is not reached in practice; here
			// callers would get null.
			return null;
		}
	}
	
}
