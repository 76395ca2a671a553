/*
 * Wraps a mutable string and bases equality, hashing, ordering and toString on it.
 */
package app.game;

public class NameKey implements Comparable {

    //
    // Members
    //

    private String value;

    //
    // Constructors
    //

    public NameKey() {
	this(null);
    }

    public NameKey(String value) {
	this.value = value;
    }

    //
    // Setter and getter
    //

    public String getValue() {
	return value;
    }

    public void setValue(String value) {
	this.value = value;
    }

    //
    // Key interface
    //

    @Override
    public boolean equals(Object object) {
	if (object != null) {
	    if (object instanceof NameKey) {
		// equals, hashCode and compareTo all dereference value, so they require it to be non-null;
		// changing it after use as a hash key changes its hash.
		return value.equals(((NameKey)object).value);
	    } else {
		return false;
	    }
	} else {
	    return false;
	}
    }

    @Override
    public int hashCode() {
	return value.hashCode();
    }

    public int compareTo(Object object) {
	// Any argument that is not a NameKey throws ClassCastException.
	return value.compareTo(((NameKey)object).value);
    }

    //
    // Object
    //

    @Override
    public String toString() {
	return value;
    }
}
