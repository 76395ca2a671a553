/*
 * A clan with a numeric id and a name. equals, hashCode and compareTo compare only the name, so
 * two clans with different ids but the same name count as equal.
 */
package app.game;

public class Clan
implements Comparable {
    private long id;
    private String name;

    public Clan() {
        this(0L);
    }

    public Clan(long id) {
        this.id = id;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null) {
            if (obj instanceof Clan) {
                // The name must be set before the clan is compared or hashed. A null name throws
                // NullPointerException here, in hashCode and in compareTo.
                return this.name.equals(((Clan)obj).name);
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }

    public int compareTo(Object obj) {
        return this.name.compareTo(((Clan)obj).name);
    }
}
