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
     * Must read in exactly the order writeState writes: id, optional clan, account, created,
     * subject, answered, note, accepted flag.
     */
    public static void copyState(DataReader2 in, MailMessage state) throws IOException {
        state.setId(in.readLong());
        state.setClan(RecordSerializer.readOptional(in));
        state.setAccount(PairCodec.read(in));
        // Created and answered are written with writeClock and read back with readClock, so each
        // pair must change together.
        state.setCreated(in.readClock());
        state.setSubject(in.readString());
        state.setAnswered(in.readClock());
        state.setNote(in.readString());
        state.setAccepted(in.readBoolean());
    }

    public static void writeState(DataWriter out, MailMessage state) throws IOException {
        out.writeLong(state.getId());
        RecordSerializer.writeOptional(out, state.getClan());
        PairCodec.write(out, state.getAccount());
        out.writeClock(state.getCreated());
        out.writeString(state.getSubject());
        out.writeClock(state.getAnswered());
        out.writeString(state.getNote());
        out.writeBoolean(state.isAccepted());
    }
}
