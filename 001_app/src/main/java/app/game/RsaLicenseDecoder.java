/*
 * Holds an RSA public key and a serial, stored as a "serial;base64 key" string through getUrl and
 * setUrl, and decodes license text with that key. getProfile returns null only when a license has
 * been decoded and its map id equals the serial, and Clock.INVALID otherwise.
 */
package app.game;

import com.sun.org.apache.xerces.internal.impl.dv.util.Base64;

import java.security.PublicKey;
import java.util.logging.Level;
import java.util.logging.Logger;

public class RsaLicenseDecoder extends AbstractTextHandler {

	private static Logger logger = Logger.getLogger("com.elvovex.lib");

	private PublicKey publicKey;
	private long serial;
	private String licenseText;

	private GameInfo license = null;

	public RsaLicenseDecoder() {
		this(null);
	}

	public RsaLicenseDecoder(PublicKey publicKey) {
		this.publicKey = publicKey;
	}

	@Override
	public String getUrl() {
		if (publicKey == null) {
			return null;
		} else {
			return serial + ";" + Base64.encode(publicKey.getEncoded());
		}
	}

	@Override
	public void setUrl(String url) {
		try {
			// decode...
			String[] value = url.split(";");
			// A bad string sets serial to 0 and logs; the key keeps its old value if parsing fails
			// before it is replaced.
			serial = Long.parseLong(value[0]);
			publicKey = PublicKeys.createPublicKey("RSA", Base64.decode(value[1]));
		} catch (Exception e) {
			serial = 0;
			logger.log(Level.WARNING, "Error setting a license decoder.", e);
		}
	}

	@Override
	public void handleText(String text) {
		licenseText = text;
		try {
			// A decode failure clears any earlier license; the raw text is kept either way.
			license = com.elvovex.lib.cash.order.control.KeyDecoder.decodeKey(text, publicKey);
		} catch (Exception e) {
			// decoding did not work...
			license = null;
		}
	}

	/**
	 * Returns the license info or null if nothing has been decoded.
	 */
	public GameInfo getLicense() {
		return license;
	}

	@Override
	public Clock getProfile() {
		if (license != null) {
			if (license.getMapId() == serial) {
				return null;
			} else {
				return Clock.INVALID;
			}
		} else {
			return Clock.INVALID;
		}
	}

}
