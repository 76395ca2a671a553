/*
 * A serializable team identified only by its name. equals, hashCode and compareTo all use the
 * name, so it must be set before a team goes into a hashed or sorted collection. A null name
 * throws NullPointerException in these methods.
 */
package app.game;

import java.io.Serializable;

public class Team
implements Serializable,
Comparable {
    private String name;

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }

    public int compareTo(Object o) {
        Team other = (Team)o;
        return this.name.compareTo(other.getName());
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (other instanceof Team) {
            return this.name.equals(((Team)other).getName());
        }
        return false;
    }
}
