package app.game;

import java.io.IOException;

/**
 * Codec to read the data object.
 */
public final class SimpleCodec {
    
    private SimpleCodec() { }
    
    /**
     * Reads the presence flag first; false yields null without touching further data.
     */
    public static Score read(DataReader2 dat) throws IOException {
        boolean exists = dat.readBoolean();
        if (exists) {
            Score result = new Score();
            readFields(dat, result);
            return result;
        } else {
            return null;
        }
    }
    
    /**
     * Level and weight come as single bytes; the order must match the writing side.
     */
    public static void readFields(DataReader2 dat, Score standing) throws IOException {
        standing.setKey(dat.readLong());
        standing.setTarget(PairCodec.read(dat));
        standing.setLevel(dat.readByte());
        standing.setWeight(dat.readByte());
        standing.setScore(dat.readDouble());
    }
    
}
