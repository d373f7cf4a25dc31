/*
 * A callback that turns its argument into an int index, reads that list element and returns null.
 * Both variant branches do the same thing.
 */
package app.core;

import java.util.List;

public final class ListIndexAction implements Callback {
    public final int variant;
    public final List items;

    public ListIndexAction(int variant, List items) {
        this.variant = variant;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Number argument throws ClassCastException, and an index outside the list makes get
        // throw.
        switch (this.variant) {
            case 0: {
                int index = ((Number) obj).intValue();
                this.items.get(index);
                return null;
            }
            default: {
                int index = ((Number) obj).intValue();
                this.items.get(index);
                return null;
            }
        }
    }
}
