/*
 * ArrayList subtype whose no-argument constructor reserves room for 256 elements up front.
 */
package app.game;

import java.io.Serializable;
import java.util.ArrayList;

public class SerializableList extends ArrayList implements Serializable {

    SerializableList() {
        this(256);
    }

    SerializableList(int capacity) {
        super(capacity);
    }
}
