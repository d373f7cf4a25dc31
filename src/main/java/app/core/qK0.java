// androidx.compose.ui.semantics.SemanticsPropertyReceiver under its obfuscated name: a(key, value) is set(key, value).
package app.core;

import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public interface qK0 extends SemanticsPropertyReceiver {
    default void a(SemanticsPropertyKey key, Object value) {
        set(key, value);
    }

    /** The receiver itself when it is a qK0, else a view that sets on it. */
    static qK0 of(SemanticsPropertyReceiver receiver) {
        if (receiver == null || receiver instanceof qK0) {
            return (qK0) receiver;
        }
        return new qK0() {
            @Override
            public <T> void set(SemanticsPropertyKey<T> key, T value) {
                receiver.set(key, value);
            }
        };
    }
}
