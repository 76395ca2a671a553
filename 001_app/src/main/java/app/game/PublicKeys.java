/*
 * Builds a PublicKey from X.509-encoded key bytes, using the KeyFactory for the named algorithm.
 */
package app.game;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public final class PublicKeys {

	private PublicKeys() {
		// no need to instantiate
	}
	
	public static PublicKey createPublicKey(String algorithm, byte[] keyBytes) throws NoSuchAlgorithmException, InvalidKeySpecException {
		X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
		// Throws NoSuchAlgorithmException if no provider supports the algorithm, and
		// InvalidKeySpecException if the bytes do not form a valid key for it.
		KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
		PublicKey pk = keyFactory.generatePublic(keySpec);
		return pk;
	}
	
}
