package app.game;

import java.io.IOException;

public final class InfoCodec {

	/* -- constructors -- */
	
	private InfoCodec() {
		// only static use
	}

	/* -- methods -- */
	
	public static DownloadStats read(DataReader2 reader) throws IOException {
		boolean notNull = reader.readBoolean();
		if (notNull) {
			DownloadStats target = new DownloadStats();
			readBody(reader, target);
			return target;
		} else {
			return null;
		}
	}
	
	/**
	 * The asset id is read before the download count, both as longs.
	 */
	public static void readBody(DataReader2 reader, DownloadStats target) throws IOException {
		target.setId(reader.readLong());
		target.setCount(reader.readLong());
	}
	
}
