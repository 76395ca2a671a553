/*
 * Holds up to 32 on/off flags packed in one int, with reads and writes of single bits by index and
 * whole-set tests against another BitFlags. Equality and hash code both come from the raw int, so
 * two instances with the same bits act as the same map key.
 */
package app.game;

import java.io.Serializable;

public class BitFlags
implements Serializable {
    private int bits;

    public BitFlags() {
        this(0);
    }

    public BitFlags(int bits) {
        this.bits = bits;
    }

    public int getBits() {
        return this.bits;
    }

    public void setBits(int bits) {
        this.bits = bits;
    }

    public boolean hasBit(int index) {
        // Java uses only the low five bits of a shift count, so index 32 tests the same bit as
        // index 0.
        return (this.bits & (1 << index)) != 0;
    }

    public void setBit(int index, boolean set) {
        if (set) {

            this.bits |= (1 << index);
        } else {

            // -1 - mask equals ~mask, clearing the bit
            this.bits &= (-1 - (1 << index));
        }
    }

    public boolean intersects(BitFlags other) {
        if (other != null) {
            return (this.bits & other.getBits()) != 0;
        }
        return false;
    }

    public boolean containsAll(BitFlags other) {
        if (other != null) {
            // True when every bit of other is also set here: 0b1011 against 0b0011 gives 0b0011,
            // which matches. An other with no bits set always matches, and a null other never
            // does.
            return (this.bits & other.getBits()) == other.getBits();
        }
        return false;
    }

    public boolean equals(Object obj) {
        if (obj != null) {
            if (obj instanceof BitFlags) {
                return this.bits == ((BitFlags)obj).bits;
            }
            return false;
        }
        return false;
    }

    public int hashCode() {
        return this.bits;
    }

    public String toHex() {
        var result = new StringBuilder(Integer.toHexString(this.bits));
        // Left-pads to eight digits, so 255 prints as 000000ff; negative values already have
        // eight.
        while (result.length() < 8) {
            result.insert(0, '0');
        }
        return result.toString();
    }

    public String toString() {
        return "0x" + this.toHex();
    }
}
