/*
 * Holds one shared composition local. Its default comes from DefaultValueSupplier(10), and
 * provided values are compared with structural equality, so a value that equals the old one does
 * not count as a change.
 */
package app.core;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

public abstract class CacheHolder {
    public static final ProvidableCompositionLocal sharedCache = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), new DefaultValueSupplier(10));
}
