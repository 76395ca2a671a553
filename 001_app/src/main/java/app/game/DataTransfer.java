/*
 * Serializes a ByteChunk as a presence flag, a long offset, an int length and the raw bytes,
 * moving the bytes in 2048-byte blocks. read and write add the presence flag and delegate to the
 * unflagged read and write2, so both ends must use matching pairs. Each block is rate-limited
 * against bytesPerSecond and reported to Options.proceed; a false return aborts with an
 * IOException. Reported progress runs from progress up to progress plus range.
 */
package app.game;

import java.io.IOException;
import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class DataTransfer {

	private static Logger log = Logger.getLogger("com.elvovex.lib");

	private DataTransfer() {
	}

	public static ByteChunk read(DataReader2 reader, Options options, double progress, double range) throws IOException {

		return read(reader, options, progress, range, Integer.MAX_VALUE);
	}

	public static ByteChunk read(DataReader2 reader, Options options, double progress, double range, int bytesPerSecond) throws IOException {

		if (reader.readBoolean()) {
			ByteChunk ret = new ByteChunk();
			read(reader, ret, options, progress, range, bytesPerSecond);
			return ret;
		} else {
			return null;
		}
	}

	public static void write(DataWriter writer, ByteChunk obj, Options options, double progress, double range, int bytesPerSecond) throws IOException {

		if (obj != null) {
			writer.writeBoolean(true);
			write2(writer, obj, options, progress, range, bytesPerSecond);
		} else {
			writer.writeBoolean(false);
		}
	}

	public static void read(DataReader2 reader, ByteChunk ret, Options options, double progress, double range, int bytesPerSecond) throws IOException {

		if ((options != null) && (!options.proceed(progress))) {
			throw new IOException("error.TransferCanceled[i18n]: Transfer canceled.");
		}

		ret.setOffset(reader.readLong());
		int bytes = reader.readInt();
		// A negative length is rejected before any buffer is sized from it.
		if (bytes < 0) {
			throw new IOException("Invalid data length: " + bytes);
		}

		long oldTime = System.currentTimeMillis();
		final int NUM = 2048;
		// The buffer starts at one block at most and grows only as blocks arrive, so a large
		// declared length is not allocated before its data shows up.
		byte[] data = new byte[Math.min(bytes, NUM)];
		int pos = 0;
		int number = NUM;
		while (pos < bytes) {

			if (bytes - pos < NUM) {
				// read remaining stuff...
				number = bytes - pos;
			}
			if (pos + number > data.length) {
				// grow buffer as data arrives...
				long grown = Math.max(2L * data.length, (long) pos + number);
				data = Arrays.copyOf(data, (int) Math.min((long) bytes, grown));
			}
			reader.readFully(data, pos, number);

			// limit bandwidth
			long compare = (System.currentTimeMillis() - oldTime) / 1000L;
			// Sleeps in half-second steps until whole elapsed seconds times the rate cover the
			// bytes already moved. For example, at 1024 bytes per second with 4096 bytes done, it
			// waits until four seconds have passed.
			while (pos > (bytesPerSecond * compare)) {
				try {
					Thread.sleep(500L);
				} catch (InterruptedException e) {
					// An interrupt is only logged, and the wait loop continues.
					log.log(Level.WARNING, "Error during sleep.", e);
				}

				compare = (System.currentTimeMillis() - oldTime) / 1000L;
			}

			// abort transfer if told to do so...
			if ((options != null) && (!options.proceed(progress + (range * pos / (bytes + 1))))) {
				throw new IOException("error.TransferCanceled[i18n]: Transfer canceled.");
			}

			// next block...
			pos += number;
		}

		ret.setData(data);

		if ((options != null) && (!options.proceed(progress + range))) {
			throw new IOException("error.TransferCanceled[i18n]: Transfer canceled.");
		}
	}

	public static void write2(DataWriter writer, ByteChunk obj, Options options, double progress, double range, int bytesPerSecond) throws IOException {

		if ((options != null) && (!options.proceed(progress))) {
			throw new IOException("error.TransferCanceled[i18n]: Transfer canceled.");
		}

		writer.writeLong(obj.getOffset());
		byte[] data = obj.getData();
		final int bytes = data.length;

		final int NUM = 2048; // bytes to write out with each flush...
		long oldTime = System.currentTimeMillis();

		// The length goes out before any block so the reader can size its buffer and know when to
		// stop.
		writer.writeInt(bytes);
		int pos = 0;
		int number = NUM;
		while (pos < bytes) {

			if (pos + NUM > bytes) {
				// write remaining stuff...
				number = bytes - pos;
			}

			// Each block is flushed at once, so the rate limit applies to data already handed to
			// the writer.
			writer.writeBytesRange(data, pos, number);
			writer.flush();

			// limit bandwidth
			long compare = (System.currentTimeMillis() - oldTime) / 1000L;
			while (pos > (bytesPerSecond * compare)) {
				try {
					Thread.sleep(500L);
				} catch (InterruptedException e) {
					log.log(Level.WARNING, "Error during sleep.", e);
				}

				compare = (System.currentTimeMillis() - oldTime) / 1000L;
			}

			// abort transfer if told to do so...
			if ((options != null) && (!options.proceed(progress + (range * pos / (bytes + 1))))) {
				throw new IOException("error.TransferCanceled[i18n]: Transfer canceled.");
			}

			// next block...
			pos += number;
		}

		if ((options != null) && (!options.proceed(progress + range))) {
			throw new IOException("error.TransferCanceled[i18n]: Transfer canceled.");
		}
	}
}
