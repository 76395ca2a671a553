package app.game;

import java.io.IOException;

public final class StateSerializer {
    private StateSerializer() {
    }

    /**
     * Reads the presence flag written by writeOptional; false yields null.
     */
    public static MailMessage readState(DataReader2 in) throws IOException {
        boolean state = in.readBoolean();
        if (state) {
            MailMessage gameState = new MailMessage();
            StateSerializer.copyState(in, gameState);
            return gameState;
        }
        return null;
    }

    public static void writeOptional(DataWriter out, MailMessage state) throws IOException {
        if (state != null) {
            out.writeBoolean(true);
            StateSerializer.writeState(out, state);
        } else {
            out.writeBoolean(false);
        }
    }

    /**
     * Must read in exactly the order writeState writes: id, optional author, group, content,
     * subject, copy, note, read flag.
     */
    public static void copyState(DataReader2 in, MailMessage state) throws IOException {
        state.setId(in.readLong());
        state.setAuthor(RecordSerializer.readOptional(in));
        state.setGroup(PairCodec.read(in));
        // Content and copy are written with writeClock and read back with readClock, so each
        // pair must change together.
        state.setContent(in.readClock());
        state.setSubject(in.readString());
        state.setCopy(in.readClock());
        state.setNote(in.readString());
        state.setRead(in.readBoolean());
    }

    public static void writeState(DataWriter out, MailMessage state) throws IOException {
        out.writeLong(state.getId());
        RecordSerializer.writeOptional(out, state.getAuthor());
        PairCodec.write(out, state.getGroup());
        out.writeClock(state.getContent());
        out.writeString(state.getSubject());
        out.writeClock(state.getCopy());
        out.writeString(state.getNote());
        out.writeBoolean(state.isRead());
    }
}
