/*
 * Metric whose value is the number of Holding items added so far; items keep insertion order and
 * getItem reads them by zero-based index.
 */
package app.game;

import java.util.ArrayList;
import java.util.List;

public class DataList extends Metric {

    private List items = new ArrayList();

    public void addItem(Holding item) {
        items.add(item);
    }

    public Holding getItem(int index) {
        return (Holding) items.get(index);
    }

    @Override
    public int value() {
        return items.size();
    }
}
