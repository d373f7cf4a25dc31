/*
 * Publishes the stored list to its Connection and then sets that connection's dirty flag when b()
 * runs, returning Unit; both switch branches take the same steps.
 */
package app.core;

import java.util.List;

import app.core.AR;
import kotlin.Unit;

public final class ItemListUpdater implements AR {
    public final int index;
    public final Connection owner;
    public final List items;

    /**
     * The index argument comes last though it is stored first, so callers pass connection, list,
     * index.
     */
    public ItemListUpdater(Connection connection, List list, int i) {
        this.index = i;
        this.owner = connection;
        this.items = list;
    }

    @Override
    public final Object b() {
        switch (this.index) {
            case 0:
                Connection connection = this.owner;
                connection.publish(this.items);
                connection.dirty = true;
                return Unit.INSTANCE;
            default:
                Connection connection2 = this.owner;
                connection2.publish(this.items);
                connection2.dirty = true;
                return Unit.INSTANCE;
        }
    }
}
