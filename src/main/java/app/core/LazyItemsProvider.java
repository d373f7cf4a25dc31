/*
 * Adapts an item source and a keyed interval table to a lazy-list item provider. Counts, content
 * types and fallback keys come from itemProvider, while explicit keys and key-to-index lookup come
 * from intervals. Each item is rendered inside a restartable composition group through
 * ImageUtils.ProvideStateEntry with composition.locals.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyListState;

import app.core.h9;
import androidx.compose.foundation.lazy.LazyItemScope;

public final class LazyItemsProvider implements LazyItemProvider {
    public final LazyListState composition;
    public final ActionDispatcher3 itemProvider;
    public final LazyItemScope intervalContent;
    public final h9 intervals;

    public LazyItemsProvider(LazyListState composition, ActionDispatcher3 itemProvider, LazyItemScope intervalContent, h9 intervals) {
        this.composition = composition;
        this.itemProvider = itemProvider;
        this.intervalContent = intervalContent;
        this.intervals = intervals;
    }

    @Override
    public int getItemCount() {
        return itemProvider.getItemSource().count;
    }

    @Override
    public Object getKey(int index) {
        // intervals.h is the first index covered by the key array intervals.j; e.g. with h 10,
        // index 12 reads keys[2].
        int localIndex = index - intervals.h;
        Object key = null;
        if (localIndex >= 0) {
            Object[] keys = (Object[]) intervals.j;
            if (localIndex < keys.length) {
                key = keys[localIndex];
            }
        }
        // Indices outside that array, or a null stored key, fall back to itemProvider's key.
        if (key == null) {
            return itemProvider.getFallbackKey(index);
        }
        return key;
    }

    @Override
    public Object getContentType(int index) {
        return itemProvider.getItemTypeAt(index);
    }

    @Override
    public int getIndex(Object key) {
        return intervals.g(key);
    }

    @Override
    public void RenderItem(int index, Object key, UiComposer composer, int flags) {
        composer.startRestartGroup(-462424778);
        // Each argument adds a pair of bits: 4 or 2 for index, 32 or 16 for key, and 256 or 128
        // for this, depending on whether the composer saw it change.
        int renderFlags = (composer.changed(index) ? 4 : 2) | flags | (composer.changed(key) ? 32 : 16) | (composer.changedInstance(this) ? 256 : 128);
        // Masked with 0x93, the value equals 146 only when none of the three changed and bit 1 is
        // clear; only then is the second argument false.
        if (composer.shouldExecute(renderFlags & 1, (renderFlags & 0x93) != 146)) {
            ItemContentRenderer itemContent = new ItemContentRenderer(index, 4, this);
            ImageUtils.ProvideStateEntry(
                    key,
                    index,
                    composition.locals,
                    CommonUtilsKt.rememberComposableLambda(-824725566, itemContent, composer),
                    composer,
                    ((renderFlags >> 3) & 14) | 3072 | ((renderFlags << 3) & 112)
            );
        } else {
            composer.skipToGroupEnd();
        }
        // When a scope exists, it receives a RenderItemUpdate built from this provider, index, key
        // and flags, so the item can be re-rendered with the same arguments.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RenderItemUpdate(this, index, key, flags, 15);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LazyItemsProvider)) {
            return false;
        }
        // Equality and hash depend only on itemProvider, not on the list state, item scope or
        // intervals.
        return Intrinsics.areEqual(itemProvider, ((LazyItemsProvider) other).itemProvider);
    }

    @Override
    public int hashCode() {
        return itemProvider.hashCode();
    }
}
