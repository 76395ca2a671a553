/*
 * Serializes a Profile as a presence flag followed by its fields in a fixed order.
 */
package app.game;

import java.io.IOException;

public final class InfoCodec2 {
    
    private InfoCodec2() { }
    
    public static Profile read(DataReader2 dat) throws IOException {
        // A false flag means a null profile, and no further fields are read.
        boolean exists = dat.readBoolean();
        if (exists) {
            Profile result = new Profile();
            readFields(dat, result);
            return result;
        } else {
            return null;
        }
    }
    
    public static void write(DataWriter dat, Profile info) throws IOException {
        // A null profile writes only the false flag, which is the case read returns null for.
        if (info != null) {
            dat.write(true);
            writeFields(dat, info);
        } else {
            dat.write(false);
        }
    }

    /**
     * The reads must follow writeFields exactly, field by field: id, name, player, active,
     * description, thumbnail, caption, subtitle, type, date, version, size. Reordering either side
     * corrupts every following field.
     */
    public static void readFields(DataReader2 dat, Profile info) throws IOException {
        info.setId(dat.readLong());
        info.setName(dat.readString());
        info.setPlayer(PairCodec.read(dat));
        info.setActive(dat.readBoolean());
        info.setDescription(dat.readString());
        info.setThumbnail(ListCodec.read(dat));
        info.setCaption(dat.readString());
        info.setSubtitle(dat.readString());
        info.setType(dat.readFlags());
        // The date is stored as a nullable date and the version as a nullable version, so the writer's types must
        // match these reads.
        info.setDateTime(dat.readClock());
        info.setVersion(dat.readVersion());
        info.setSize(dat.readLong());
    }
    
    /**
     * Must stay in step with readFields; the nested player and thumbnail go through PairCodec and
     * ListCodec on both sides.
     */
    public static void writeFields(DataWriter dat, Profile info) throws IOException {
        dat.write(info.getId());
        dat.write(info.getName());
        PairCodec.write(dat, info.getPlayer());
        dat.write(info.isActive());
        dat.write(info.getDescription());
        ListCodec.write(dat, info.getThumbnail());
        dat.write(info.getCaption());
        dat.write(info.getSubtitle());
        dat.write(info.getType());
        dat.write(info.getDateTime());
        dat.writeVersion(info.getVersion());
        dat.write(info.getSize());
    }
    
}
