package app.game;

import java.io.IOException;

/**
 * Static utility for reading nullable {@link Result} values.
 */
public final class StreamCodec {

	private StreamCodec()
	{
		// static utility
	}

	/**
	 * A leading boolean marks presence. false returns null and reads nothing further.
	 */
	public static Result readIfPresent(final DataReader2 reader) throws IOException
	{
		Result result = null;
		boolean present = reader.readBoolean();
		if (present)
		{
			result = new Result();
			readInto(reader, result);
		}
		return result;
	}

	/**
	 * Field order must match the writer: rank, account, timestamp.
	 */
	public static void readInto(final DataReader2 reader, final Result result)
			throws IOException
	{
		result.setRank(reader.readLong());
		result.setAccount(PairCodec.read(reader));
		result.setTimestamp(reader.readLong());
	}
}
