package app.game;

import java.io.IOException;

public final class SerialHelper {
    private SerialHelper() {
    }

    /**
     * Writes a presence flag, then the fields only if the state is non-null. Readers must check
     * the flag first.
     */
    public static void writeOptional(DataWriter out, Transfer state) throws IOException {
        if (state != null) {
            out.writeBoolean(true);
            SerialHelper.writeData(out, state);
        } else {
            out.writeBoolean(false);
        }
    }

    /**
     * This field order is the wire format, so readers must consume the fields in the same
     * sequence.
     */
    public static void writeData(DataWriter out, Transfer state) throws IOException {
        PairCodec.write(out, state.getSource());
        PairCodec.write(out, state.getTarget());
        out.writeInt(state.getCode());
        out.writeString(state.getDescription());
        out.writeLocation(state.getSourceData());
        out.writeLocation(state.getTargetData());
    }
}
