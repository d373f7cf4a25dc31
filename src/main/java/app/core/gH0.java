// Obfuscated snapshot-state helpers the Java files call as gH0.*: each maps onto androidx.compose.runtime.SnapshotStateKt.
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class gH0 {
    private gH0() {
    }

    /** mutableStateOf(value) with the structural equality policy. */
    public static MutableState h(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** rememberUpdatedState(value): the runtime's state is a MutableState (remember { mutableStateOf(value) }). */
    public static MutableState m(Object value, Composer composer) {
        return (MutableState) SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }
}
