// The click of one Spoolman relation picker row (ComposeLambda's rows, kind 8; the pinned current row of ComposeSlot 7,
// kind 3): hands the row's record to the picker's callback.
package app.core;

public final class EntryAction implements ClearCallback {
    public final int kind;
    public final Callback callback;
    public final Object item;

    public EntryAction(int kind, Callback callback, Object item) {
        this.kind = kind;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        return this.callback.invoke(this.item);
    }
}
