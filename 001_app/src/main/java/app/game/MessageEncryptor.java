/*
 * Static helper whose encrypt turns text into bytes with Utf8Decoder.encode, passes them with the
 * public key to CipherUtil.decrypt, and turns the resulting bytes back into a String with
 * Utf8Decoder.decodeUtf8.
 */
package app.game;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Simple message encryptor using CipherUtil.decrypt(...)
 * and Utf8Decoder.decodeUtf8(...).
 */
public class MessageEncryptor {

	// constructor
	private MessageEncryptor() {
	}
	

	/**
	 * Cipher and key exceptions are not caught here and reach the caller unchanged.
	 */
	public static String encrypt(String text, PublicKey key) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		byte[] utf = Utf8Decoder.encode(text);
		byte[] cipher = CipherUtil.decrypt(utf, key);
		String encryptedText = Utf8Decoder.decodeUtf8(cipher);
		
		return encryptedText;
	}
	
}
