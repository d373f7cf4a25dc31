/*
 * Lazy-layout interval that bundles key and type callbacks, a converter action and a composable
 * value. The interval interface only reaches the key and type through getters, while the converter
 * and value are read straight from the public fields.
 */
package app.core;

import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent;

public final class TypedKeyEntry implements LazyLayoutIntervalContent.Interval {
    public final ComposableContent2 value;
    public final Callback key;
    public final Callback type;
    public final ComposeContentAction converter;

    /**
     * The argument order differs from the field order: key, converter, type, then value.
     */
    public TypedKeyEntry(Callback localKey, ComposeContentAction converter, Callback localType, ComposableContent2 value) {
        this.key = localKey;
        this.converter = converter;
        this.type = localType;
        this.value = value;
    }

    @Override // app.core.KeyedEntry
    public final Callback getKey() {
        return this.key;
    }

    @Override // app.core.KeyedEntry
    public final Callback getType() {
        return this.type;
    }
}
