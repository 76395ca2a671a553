package app.game;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings("serial")
public class SortedOrderList extends ArrayList implements Serializable {

    public SortedOrderList() {
        super();
    }

    /**
     * Returns a new list with the matching orders in their current order. This list is not
     * changed.
     */
    public SortedOrderList filterByType(int orderType) {
        // iterate...
        SortedOrderList list = new SortedOrderList();

        for (int i = 0; i < this.size(); i++) {
            PendingOrder order = (PendingOrder) this.get(i);
            if (order.getLevel() == orderType) {
                list.add(this.get(i));
            }
        }

        return list;
    }

    /**
     * Searches from the end for the last order with a lower type, or the same type and the same
     * player, and inserts right after it. Players are compared by identity.
     */
    public void addSorted(PendingOrder myOrder) {
        // sorting: by order type and by player (for same order type)
        Player myPlayer = myOrder.getOwner();
        int myType = myOrder.getLevel();

        for (int i = this.size() - 1; i >= 0; i--) {
            final PendingOrder order = (PendingOrder) this.get(i);
            if ((order.getLevel() < myType) ||
                    ((order.getLevel() == myType) && (order.getOwner() == myPlayer))) {
                // that's where we need to go...
                this.add(i + 1, myOrder);
                return;
            }
        }

        // no earlier position found, goes first...
        this.add(0, myOrder);
    }

    /**
     * Appends without sorting, so the order built by addSorted can be broken.
     */
    public void addItem(PendingOrder order) {
        // nothing special...
        this.add(order);
    }

}
