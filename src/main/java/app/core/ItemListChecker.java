/*
 * Walks a list and casts each element to StackTraceFrameKey; once every element passes, it reports
 * false, and a null or foreign element throws instead.
 */
package app.core;

import java.util.List;

public final class ItemListChecker {
    public final Object items;

    public ItemListChecker(List list) {
        this.items = list;
    }

    public final boolean validate() {
        List list = (List) this.items;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ((StackTraceFrameKey) list.get(i)).getClass();
        }
        return false;
    }
}
