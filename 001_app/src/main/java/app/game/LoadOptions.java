/*
 * A Metric whose value is the number of Long ids added. The ids keep insertion order, duplicates
 * are kept, and contains compares with Long.equals.
 */
package app.game;

import java.util.ArrayList;
import java.util.List;

public class LoadOptions
extends Metric {
    private List items = new ArrayList();

    public void add(Long id) {
        this.items.add(id);
    }

    public boolean contains(Long id) {
        return this.items.contains(id);
    }

    public Long get(int index) {
        return (Long)this.items.get(index);
    }

    @Override
    public int value() {
        return this.items.size();
    }
}
