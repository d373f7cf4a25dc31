/*
 * Collects ItemInterval entries in the ItemIntervals list that getItemSource hands to the
 * FloatRangeUtil base. The constructor passes the new instance to a callback so it can add entries
 * right away, and enqueue and register each append one entry.
 */
package app.core;

public final class ActionDispatcher3 extends FloatRangeUtil {

    public final ItemIntervals dispatcher = new ItemIntervals();

    public ActionDispatcher3(Callback br) {
        // Field initializers run before this body, so dispatcher already exists when the callback
        // adds to it.
        br.invoke(this);
    }

    // Bit 0 of mask means no key was passed.
    public static void enqueue(ActionDispatcher3 receiver, String s, BodyContent gr, int mask) {
        Companion params;
        // Bit 0 of mask discards any passed key, so params ends up null.
        if ((mask & 1) != 0) {
            s = null;
        }
        // Throws NullPointerException here if receiver is null, before anything is built.
        receiver.getClass();
        if (s != null) {
            params = new Companion(27, s);
        } else {
            params = null;
        }
        ApiMapper failure = new ApiMapper(12);
        ComposableContent2 success = new ComposableContent2(new EventDispatcher(1, gr), true, -857469575);
        ItemInterval callbacks = new ItemInterval(params, failure, success);
        // Always passes 1 as the first argument, where register lets the caller choose it.
        receiver.dispatcher.add(1, callbacks);
    }

    public final void register(int slot, Callback first, Callback second, ComposableContent2 content) {
        ItemInterval callbacks = new ItemInterval(first, second, content);
        this.dispatcher.add(slot, callbacks);
    }

    @Override
    public final ItemIntervals getItemSource() {
        // Returns the live list itself, so entries added later are visible through it.
        return this.dispatcher;
    }
}
