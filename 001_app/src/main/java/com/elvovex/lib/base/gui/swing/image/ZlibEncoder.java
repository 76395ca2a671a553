package com.elvovex.lib.base.gui.swing.image;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Simple utility to wrap uncompressed data in a ZLib (deflate) stream.
 * 
 */
class ZlibEncoder {
	
	/**
	 * Wraps the given data in ZLib format using stored (uncompressed) blocks.
	 * 
	 * @param data data to wrap
	 * @return data in ZLib format
	 */
	public static byte [] compress(byte [] data) throws IOException {
		// Sized for the data plus a 2-byte header, a 4-byte checksum and 5 bytes per 32000-byte
		// block.
		ByteArrayOutputStream out = new ByteArrayOutputStream(data.length + 6 + (data.length/32000)*5);
		DataOutputStream dout = new DataOutputStream(out);

		int compressionMethod = 8; // deflate.
		int compressionLevel = 0; // fastest algorithm.
		int cmf = compressionMethod | (compressionLevel << 6);
		dout.writeByte(cmf);
		// FLG is chosen so that (CMF*256 + FLG) is a multiple of 31, as the zlib header check
		// requires.
		int flg = (31 - ((cmf << 8) % 31)) % 31;
		dout.writeByte(flg);

		// write one or more stored blocks.
		int uOff = 0;
		// Each stored block holds at most 32000 bytes, which is below the 65535 limit of the
		// 16-bit length. The last block may be empty.
		while ((data.length-uOff) > 32000) {
			writeStoredBlock(dout, false, data, uOff, (char)32000);
			uOff += 32000;
		}
		writeStoredBlock(dout, true, data, uOff, (char)(data.length-uOff));
		
		// write adler32 checksum (big endian).
		int adler = adler32(data);
		dout.writeInt(adler);

		return out.toByteArray();
	}
	
	private static void writeStoredBlock(DataOutputStream dout, boolean last, byte[] data, int offset, char length) throws IOException {
		// This header byte marks whether the block is final, with block type stored (00).
		dout.writeByte((byte) (last ? 0x01 : 0x00));
		dout.writeByte((byte) (length & 0x00ff));
		dout.writeByte((byte) ((length & 0xff00) >> 8));
		// The length and its one's complement are written little-endian, as stored blocks require.
		char nlength = (char)~length;
		dout.writeByte((byte) (nlength & 0x00ff));
		dout.writeByte((byte) ((nlength & 0xff00) >> 8));
		dout.write(data, offset, length);
	}

	private static int adler32(byte[] data) {
		final int mod = 65521; // largest prime number less than 2^16.
		int s1 = 1;
		int s2 = 0;
		int i = 0;
		while (i < data.length) {
		    // Bytes are treated as unsigned, e.g. -1 counts as 255.
		    s1 = (s1 + ((data[i] >= 0) ? data[i] : (data[i] + 256))) % mod;
		    s2 = (s2 + s1) % mod;
		    i++;
		}
		// The result is s2 in the high 16 bits and s1 in the low 16 bits, written big-endian after
		// the data.
		return (s2 << 16) + s1;
	}

}
