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

    /** produceState(initialValue, key1, key2, producer): the state the producer publishes, restarted when a key changes. */
    public static androidx.compose.runtime.State i(Object initialValue, Object key1, Object key2, FR producer, Composer composer, int changed) {
        return SnapshotStateKt.produceState(initialValue, key1, key2, producer, composer, changed);
    }

    /** produceState(initialValue, key1, producer). */
    public static androidx.compose.runtime.State j(Object initialValue, Object key1, FR producer, Composer composer, int changed) {
        return SnapshotStateKt.produceState(initialValue, key1, producer, composer, changed);
    }
}
