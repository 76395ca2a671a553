/*
 * A callback that receives an entry record together with a SelectDeleteMode.
 */
package app.game;

public interface OrderHandler {
    void handle(EntryRecord entry, SelectDeleteMode mode);
}
