package com.elvovex.lib.cash.order.control;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.security.PublicKey;
import java.util.Base64;

import app.game.CipherUtil;
import app.game.GameInfo;

/**
 * Reads a licence key: Base64 of a block that only the issuer's private key makes, so that it
 * decrypts with the public key. The block holds, big-endian: map id (long), owner id (long),
 * timestamp (long), holder name (modified UTF-8).
 */
public final class KeyDecoder {

	private KeyDecoder() {
	}

	/** The licence of key; throws when key was not made for publicKey or is malformed. */
	public static GameInfo decodeKey(String key, PublicKey publicKey) throws Exception {
		byte[] raw = CipherUtil.decrypt(Base64.getMimeDecoder().decode(key.trim()), publicKey);
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(raw));
		GameInfo license = new GameInfo();
		license.setMapId(in.readLong());
		license.setOwnerId(in.readLong());
		license.setTimestamp(in.readLong());
		license.setTitle(in.readUTF());
		if (in.available() > 0) throw new IllegalArgumentException("Trailing data in licence key.");
		return license;
	}
}
