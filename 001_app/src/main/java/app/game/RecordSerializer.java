/*
 * Reads and writes a clan as its id followed by its name. The optional forms add a leading boolean
 * so that a null clan round-trips as null, and readers must take fields in the exact order writers
 * emit them.
 */
package app.game;

import java.io.IOException;

/**
 * Reads and writes clan records.
 *
 */
public final class RecordSerializer {

    private RecordSerializer() {
        // static class
    }

    public static Clan readOptional(DataReader2 r) throws IOException {
        // False means null was written and no fields follow for this clan.
        boolean exists = r.readBoolean();
        if (exists) {
            Clan obj = new Clan();
            readInto(r, obj);
            return obj;
        } else {
            return null;
        }
    }

    public static void writeOptional(DataWriter w, Clan obj) throws IOException {
        if (obj != null) {
            w.writeBoolean(true);
            writeFields(w, obj);
        } else {
            w.writeBoolean(false);
        }
    }

    public static void readInto(DataReader2 r, Clan obj) throws IOException {
        // id and name
        obj.setId(r.readLong());
        obj.setName(r.readString());
    }

    public static void writeFields(DataWriter w, Clan obj) throws IOException {
        // id and name
        w.writeLong(obj.getId());
        w.writeString(obj.getName());
    }

} // RecordSerializer
