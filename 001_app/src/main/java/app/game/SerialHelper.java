/*
 * Static writers for a Filter. writeOptional writes a presence boolean and then, only if it is
 * true, the fields in a fixed order: both owners, the name, the description and both markers. Any
 * reader must consume the fields in that same order.
 */
package app.game;

import java.io.IOException;

public final class SerialHelper {
    private SerialHelper() {
    }

    public static void writeOptional(DataWriter out, Filter state) throws IOException {
        if (state != null) {
            out.writeBoolean(true);
            SerialHelper.writeData(out, state);
        } else {
            out.writeBoolean(false);
        }
    }

    /**
     * The state must not be null here; writeOptional is the variant that accepts null.
     */
    public static void writeData(DataWriter out, Filter state) throws IOException {
        PairCodec.write(out, state.getPrimaryOwner());
        PairCodec.write(out, state.getSecondaryOwner());
        out.writeString(state.getName());
        out.writeString(state.getDescription());
        out.writeFlags(state.getPrimaryMarker());
        out.writeFlags(state.getSecondaryMarker());
    }
}
