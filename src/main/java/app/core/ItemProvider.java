/*
 * A BaseState that only carries one Callback, set at construction.
 */
package app.core;

public final class ItemProvider extends BaseState {
    public final Callback provider;

    public ItemProvider(Callback callback) {
        this.provider = callback;
    }
}
