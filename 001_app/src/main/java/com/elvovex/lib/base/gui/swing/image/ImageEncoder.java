/*
 * Turns an AWT image into an in-memory PNG byte array, and tests whether a file starts with the
 * PNG signature. encode grabs the pixels as packed ARGB ints and lays them out as scanlines. It
 * then writes the signature followed by the IHDR, IDAT and IEND chunks; IDAT holds the scanlines
 * compressed by ZlibEncoder, and each chunk is framed by writeChunk.
 */
package com.elvovex.lib.base.gui.swing.image;

import java.awt.Image;
import java.awt.image.PixelGrabber;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.zip.CRC32;

/**
 * Encodes images as PNG (8 bits per channel, RGB or RGBA, unfiltered, stored ZLib blocks).
 */
public final class ImageEncoder {

	private static final byte[] SIGNATURE = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'};

	private ImageEncoder() {
	}

	public static byte[] encode(Image image, boolean alpha) throws IOException, InterruptedException {
		int width = image.getWidth(null);
		int height = image.getHeight(null);
		int[] pixels = new int[width * height];
		PixelGrabber grabber = new PixelGrabber(image, 0, 0, width, height, pixels, 0, width);
		// grabPixels blocks until the pixels are delivered; false means the grab did not complete.
		if (!grabber.grabPixels()) throw new IOException("Cannot grab pixels.");

		// scanlines: filter byte 0, then R, G, B (, A) per pixel
		int bpp = alpha ? 4 : 3;
		// Each row is one filter byte plus width*bpp bytes: a 10-pixel RGBA row takes 1 + 40 = 41
		// bytes.
		byte[] raw = new byte[height * (1 + width * bpp)];
		int i = 0;
		for (int y = 0; y < height; y++) {
			raw[i++] = 0;
			for (int x = 0; x < width; x++) {
				int p = pixels[y * width + x];
				// Pixels are packed ARGB, so shifts of 16, 8 and 0 pick R, G and B, and the byte
				// cast keeps the low eight bits.
				raw[i++] = (byte) (p >> 16);
				raw[i++] = (byte) (p >> 8);
				raw[i++] = (byte) p;
				// The unsigned shift by 24 moves alpha from the top byte down.
				if (alpha) raw[i++] = (byte) (p >>> 24);
			}
		}

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		DataOutputStream dout = new DataOutputStream(out);
		dout.write(SIGNATURE);
		ByteArrayOutputStream header = new ByteArrayOutputStream();
		DataOutputStream hout = new DataOutputStream(header);
		hout.writeInt(width);
		hout.writeInt(height);
		hout.writeByte(8); // bit depth
		hout.writeByte(alpha ? 6 : 2); // colour type: RGBA or RGB
		hout.writeByte(0); // compression
		hout.writeByte(0); // filter
		hout.writeByte(0); // interlace
		writeChunk(dout, "IHDR", header.toByteArray());
		writeChunk(dout, "IDAT", ZlibEncoder.compress(raw));
		writeChunk(dout, "IEND", new byte[0]);
		dout.flush();
		return out.toByteArray();
	}

	private static void writeChunk(DataOutputStream out, String type, byte[] data) throws IOException {
		byte[] typeBytes = type.getBytes("US-ASCII");
		// A chunk is written as the length of its data only, then the type, then the data, then a
		// CRC over type and data but not the length.
		out.writeInt(data.length);
		out.write(typeBytes);
		out.write(data);
		CRC32 crc = new CRC32();
		crc.update(typeBytes);
		crc.update(data);
		// getValue returns the unsigned 32-bit CRC in a long; the int cast keeps its bits for
		// writeInt.
		out.writeInt((int) crc.getValue());
	}

	/**
	 * Returns true if the file starts with the PNG signature.
	 */
	public static boolean isPng(File file) throws IOException {
		byte[] head = new byte[SIGNATURE.length];
		DataInputStream in = new DataInputStream(new FileInputStream(file));
		try {
			// A file shorter than the eight signature bytes fails readFully and counts as not PNG;
			// the stream is closed in either case.
			in.readFully(head);
		} catch (IOException e) {
			return false;
		} finally {
			in.close();
		}
		return Arrays.equals(head, SIGNATURE);
	}
}
