/*
 * Per-row body for a lazy list: it looks up the string at the row index in items and draws it with
 * ListItem. The row is enabled only when enabled is true and locked is false. The click handler
 * wraps onSelect with the row's string and is remembered, being rebuilt only when the callback or
 * the string changes.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyItemScope;

import java.util.List;
import kotlin.Unit;

public final class ListItemContent implements SettingsContent {
    public final boolean enabled;
    public final List items;
    public final boolean locked;
    public final Callback onSelect;
    public final float weight;

    public ListItemContent(List items, boolean enabled, boolean locked, float f, Callback onSelect) {
        this.items = items;
        this.enabled = enabled;
        this.locked = locked;
        this.weight = f;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        String str;
        LazyItemScope scope = (LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        UiComposer composer = UiComposer.of(obj3);
        int flags = ((Number) obj4).intValue();
        // Each parameter gets a bit pair, 4 or 2 for the scope and 32 or 16 for the index,
        // computed only when the caller supplied none.
        if ((flags & 6) == 0) {
            flags |= composer.changed(scope) ? 4 : 2;
        }
        if ((flags & 48) == 0) {
            flags |= composer.changed(index) ? 32 : 16;
        }
        // After masking with 147, a value of 146 means both scope and index were reported
        // unchanged (2 and 16).
        if (composer.shouldExecute(flags & 1, (flags & 147) != 146)) {
            String str2 = (String) this.items.get(index);
            composer.startReplaceGroup(-1847854512);
            boolean z = this.enabled && !this.locked;
            composer.startReplaceGroup(1187323859);
            Callback callback = this.onSelect;
            boolean inputsChanged = composer.changed(callback) | composer.changed(str2);
            Object remembered = composer.rememberedValue();
            // DEFAULT marks an empty slot, so the handler is also built on first composition.
            if (inputsChanged || remembered == DefaultLayoutSpec.DEFAULT) {
                str = str2;
                remembered = new DeferredAction2(0, callback, str);
                composer.updateRememberedValue(remembered);
            } else {
                str = str2;
            }
            ValueProvider valueProvider = (ValueProvider) remembered;
            composer.endReplaceGroup(false);
            CollectionsKt.ListItem(str, z, this.weight, valueProvider, composer, 0);
            composer.endReplaceGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
