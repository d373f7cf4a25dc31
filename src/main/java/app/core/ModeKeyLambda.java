// The key of a record in the Spoolman relation picker's list (SpoolListContent, kind 8): the record kind's name and the
// record's id, as the list's pinned current row builds its own key ("current:" before the same two).
package app.core;

public final class ModeKeyLambda implements Callback {
    public final int kind;
    public final RelationResource mode;

    public ModeKeyLambda(int kind, RelationResource mode) {
        this.kind = kind;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object item) {
        return this.mode.name() + ":" + ((SelectableItem) item).getId();
    }
}
