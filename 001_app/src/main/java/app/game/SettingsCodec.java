/*
 * Static helpers that pack game settings into semicolon-separated strings and read them back from
 * an EntryRecord. The notes string holds an int before the first ';' and a Clock value after it,
 * as written by formatPair. The data string holds four fields that formatRecord writes in the
 * order second, third, a flag of '1' or '0', first. When a string is null or has too few parts,
 * the readers return 0, false or a default Clock. A part that is not a number throws
 * NumberFormatException.
 */
package app.game;

public final class SettingsCodec {

    public static int ROLE_NONE = 0;
    public static int ROLE_LEADER = 1;
    public static int ROLE_MEMBER = 2;

    public static int MODE_DEFAULT = 0;
    public static int MODE_ALTERNATE = 1;

    public static int LEVEL_ZERO = 0;
    public static int LEVEL_ONE = 1;
    public static int LEVEL_TWO = 2;
    public static int LEVEL_THREE = 3;

    // prevent instantiation.
    private SettingsCodec() {
    }

    /**
     * For notes "12;3600" this returns 12 and readTrailingClock returns a Clock of 3600; notes
     * without a ';' give 0 here.
     */
    public static int readLeadingInt(EntryRecord cap) {
        String notes = cap.getNotes();
        if ((notes != null) && (notes.indexOf(';') >= 0)) {
            String number = notes.substring(0, notes.indexOf(';'));
            return Integer.parseInt(number);
        }
        return 0;
    }

    public static Clock readTrailingClock(EntryRecord cap) {
        String notes = cap.getNotes();
        if ((notes != null) && (notes.indexOf(';') >= 0)) {
            String number = notes.substring(notes.indexOf(';') + 1);
            return new Clock(Long.parseLong(number));
        }
        return new Clock();
    }

    public static String formatPair(int endTurn, Clock setup) {
        if (setup == null) {
            setup = new Clock();
        }
        // A null Clock is replaced by a default one, so the output always has both fields that the
        // two note readers split on.
        return String.valueOf(endTurn) + ';' + setup.getValue();
    }

    public static long readFourthLong(EntryRecord cap) {
        String data = cap.getData();
        if (data != null) {
            String[] parts = data.split(";");
            if (parts.length >= 4) {
                return Long.parseLong(parts[3]);
            }
            return 0L;
        }
        return 0L;
    }

    public static int readFirstInt(EntryRecord cap) {
        String data = cap.getData();
        if (data != null) {
            String[] parts = data.split(";");
            if (parts.length >= 1) {
                return Integer.parseInt(parts[0]);
            }
            return 0;
        }
        return 0;
    }

    public static int readSecondInt(EntryRecord cap) {
        String data = cap.getData();
        if (data != null) {
            String[] parts = data.split(";");
            if (parts.length >= 2) {
                return Integer.parseInt(parts[1]);
            }
            return 0;
        }
        return 0;
    }

    public static boolean readThirdFlag(EntryRecord cap) {
        String data = cap.getData();
        if (data != null) {
            String[] parts = data.split(";");
            if (parts.length >= 3) {
                // Any non-zero number counts as true, not only the '1' that formatRecord writes.
                return Integer.parseInt(parts[2]) != 0;
            }
            return false;
        }
        return false;
    }

    /**
     * formatRecord(7, 2, 3, true) gives "2;3;1;7", from which readFirstInt returns 2,
     * readSecondInt 3, readThirdFlag true and readFourthLong 7.
     */
    public static String formatRecord(long first, int second, int third, boolean fourth) {
        // format to string...
        return second + ";" + third + ';' + (fourth ? '1' : '0') + ';' + first;
    }

    /**
     * Returns the same result as readTrailingClock.
     */
    public static Clock readTrailingNl(EntryRecord cap) { return readTrailingClock(cap); }
}
