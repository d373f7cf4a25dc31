// androidx.compose.ui.semantics.SemanticsPropertyReceiver as the files take it: a(key, value) is set(key, value).
package app.core;

import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public interface SemanticsReceiver extends SemanticsPropertyReceiver {
    default void a(SemanticsPropertyKey key, Object value) {
        set(key, value);
    }

    /** The receiver itself when it is a SemanticsReceiver, else a view that sets on it. */
    static SemanticsReceiver of(SemanticsPropertyReceiver receiver) {
        if (receiver == null || receiver instanceof SemanticsReceiver) {
            return (SemanticsReceiver) receiver;
        }
        return new SemanticsReceiver() {
            @Override
            public <T> void set(SemanticsPropertyKey<T> key, T value) {
                receiver.set(key, value);
            }
        };
    }
}
