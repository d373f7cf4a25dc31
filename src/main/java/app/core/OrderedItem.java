/*
 * Pairs an ItemPayload with an int and compares items by that int alone. Two items with equal
 * order compare as 0 whatever their payloads are.
 */
package app.core;

public final class OrderedItem implements Comparable {
    public final int order;
    public final ItemPayload payload;

    public OrderedItem(int order, ItemPayload payload) {
        this.order = order;
        this.payload = payload;
    }

    @Override
    public final int compareTo(Object other) {
        // Integer.compare avoids the overflow a subtraction would hit at extreme orders. A
        // non-OrderedItem argument fails at the cast.
        return Integer.compare(this.order, ((OrderedItem) other).order);
    }
}
