package app.game;

import java.io.IOException;

public final class RangeCodec {

	private RangeCodec() {
	}

	/**
	 * Writes a presence flag, then player, the nullable ready flag, the two flag bounds and the
	 * sort order.
	 */
	public static void write(DataWriter out, OrderInfo range) throws IOException {
		out.writeBoolean(range != null);
		if (range != null) {
			PairCodec.write(out, range.getPlayer());
			out.writeBoolean(range.getReady() != null);
			if (range.getReady() != null) {
				out.writeBoolean(range.getReady().booleanValue());
			}
			out.writeFlags(range.getSource());
			out.writeFlags(range.getTarget());
			EnumWriter.writeOptional(out, range.getReport());
		}
	}
}
