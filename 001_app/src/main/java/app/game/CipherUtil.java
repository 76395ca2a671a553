package app.game;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Static decryption helper.
 */
public final class CipherUtil {

  private CipherUtil() {
  }

  /**
   * Decrypts the given data with given key and returns the raw data.
   *
   * @param data the encrypted data
   * @param key the key used for encryption
   * @return the raw decrypted data
   */
  public static byte[] decrypt(byte[] data, Key key) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
    // Cipher transformation is taken from the key's algorithm name, so provider default mode and
    // padding apply.
    Cipher cipher = Cipher.getInstance(key.getAlgorithm());
    cipher.init(Cipher.DECRYPT_MODE, key);
    // Throws BadPaddingException or IllegalBlockSizeException when the data does not match the key
    // or the block layout.
    byte[] raw = cipher.doFinal(data);
    return raw;
  }

}
