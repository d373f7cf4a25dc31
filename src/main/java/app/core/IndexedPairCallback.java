// A callback holding two values, selected by kind: kind 13 (deckTabs' tab click) hands the tab's key to the select callback.
package app.core;

import kotlin.Unit;

public final class IndexedPairCallback implements ValueProvider {
    public final int kind;
    public final Object first;
    public final Object second;

    public IndexedPairCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /** Kind 13: onSelect (first) receives the clicked tab's (second, a TabItem) key, as the tab strips' callers select by it. */
    @Override
    public Object invoke() {
        ((ValueConsumer) this.first).accept(((TabItem) this.second).key);
        return Unit.INSTANCE;
    }
}
