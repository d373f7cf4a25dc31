/*
 * Adapts a two-argument callback into one call to Coroutines.invokeAction. It forwards the seven
 * values captured at construction, the composer taken from the first argument and a flag word
 * built from the stored flags, and it always returns Unit.
 */
package app.core;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;

public final class ActionInvoker implements Anchor {
    public final ImageVector store;
    public final String title;
    public final String subtitle;
    public final long timeoutMillis;
    public final LayoutDimens onClick;
    public final Anchor content;
    public final int flags;
    public final int key;

    public ActionInvoker(ImageVector store, String title, String subtitle, long timeoutMillis, LayoutDimens onClick, Anchor content, int flags, int key) {
        this.store = store;
        this.title = title;
        this.subtitle = subtitle;
        this.timeoutMillis = timeoutMillis;
        this.onClick = onClick;
        this.content = content;
        this.flags = flags;
        this.key = key;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = UiComposer.of(obj);
        ((Integer) obj2).getClass();
        // The low bit is set before mixing. The result replaces flags in the forwarded call, while
        // key passes through unchanged.
        int updatedFlags = CommonUtilsKt.mixBits(this.flags | 1);
        ImageVector store = this.store;
        String title = this.title;
        LayoutDimens onClick = this.onClick;
        Anchor content = this.content;
        int key = this.key;
        Coroutines.invokeAction(store, title, this.subtitle, this.timeoutMillis, onClick, content, composer, updatedFlags, key);
        return Unit.INSTANCE;
    }
}
