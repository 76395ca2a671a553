/*
 * Base type holding a mutable long id, which is 0 when none is given.
 */
package app.game;

public abstract class Picture {

    private long id;

    public Picture() {
        this(0);
    }

    public Picture(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
