/*
 * Turns an AWT image into bytes and back. toCompressedBytes grabs the pixels as ARGB ints and
 * writes width, height and the pixel array through a Java object stream into GZIP, and fromBytes
 * reads those three values in the same order to rebuild the image from a MemoryImageSource.
 * toBytes delegates to ImageEncoder instead. main dumps the compressed bytes of one image as Java
 * byte literals into a text file.
 */
package com.elvovex.lib.base.gui.swing.image;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ImageProducer;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Converts images to and from byte arrays.
 * 
 */
public final class ImageConverter {

	
	private ImageConverter() {
	}
	
	/**
	 * Rethrows an InterruptedException from the encoder as an IOException that carries only its
	 * message.
	 */
	public static byte[] toBytes(Image image) throws IOException {
		try {
			return ImageEncoder.encode(image, true);
		} catch (InterruptedException e) {
			throw new IOException(e.getMessage());
		}		
	}
	
	public static byte[] toCompressedBytes(Image image) throws IOException {
		int width = image.getWidth(null);
		int height = image.getHeight(null);
		try {
			int[] pixels = new int[width * height];
			PixelGrabber pg = new PixelGrabber(image, 0, 0, width, height, pixels, 0, width);
			pg.grabPixels();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			GZIPOutputStream gzip = new GZIPOutputStream(out);
			ObjectOutputStream oos = new ObjectOutputStream(gzip);
			oos.writeShort(width);
			oos.writeShort(height);
			oos.writeObject(pixels);
			oos.flush();
			// Closing the object stream also closes the GZIP stream, which writes its trailer;
			// reading the buffer before this would yield truncated data.
			oos.close();
			return out.toByteArray();
		} catch (Exception e) {
			throw new IOException("Error storing image in object: " + e);
		}
	}

	/**
	 * Returns null instead of throwing on any failure, such as bytes that are not GZIP data or
	 * that hold no int array after the two shorts.
	 */
	public static Image fromBytes(byte[] bytes) {
		try {
			ByteArrayInputStream in = new ByteArrayInputStream(bytes);
			GZIPInputStream gzip = new GZIPInputStream(in);
			ObjectInputStream ois = new ObjectInputStream(gzip);
			int width = ois.readShort();
			int height = ois.readShort();
			int pixels[] = (int[])ois.readObject();
			ois.close();
	
			ImageProducer prod = new MemoryImageSource(width, height, pixels, 0, width);
			return Toolkit.getDefaultToolkit().createImage(prod);
		} catch (Exception e) {
			return null;
		}
	}
	
	public static void main(String[] arg) throws IOException {
		if (arg.length == 0) {
			arg = new String[2];
			arg[0] = "file:C:\\temp\\Download\\toast.9.png";
			arg[1] = "C:\\temp\\Download\\toast.9.txt";
		}
		
		byte[] bytes = toCompressedBytes(ImageFactory.loadImage(arg[0]));
		
		FileOutputStream out = new FileOutputStream(arg[1], false);
		DataOutputStream print = new DataOutputStream(out);
		for (int i = 0; i < bytes.length; i++) {
			if (i % 8 == 0) print.writeBytes("\n");
			print.writeBytes("(byte)0x");
			// Integer.toHexString sign-extends negative bytes, so -128 gives ffffff80 and is cut
			// to its last two digits, 80, while 5 gives 5 and is padded to 05.
			String hex = Integer.toHexString(bytes[i]);
			if (hex.length() == 1) hex = "0" + hex;
			if (hex.length() > 2) hex = hex.substring(hex.length() - 2);
			print.writeBytes(hex);
			print.writeBytes(", ");
		}
		print.flush();
		print.close();
		out.flush();
		out.close();
		
		System.out.println("Output has been generated.");
	}

}
