// The semantics receiver of the Java files: the served SemanticsPropertyReceiver under the name they use, with its renamed set calls.
package app.core;

import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

/**
 * The runtime hands the semantics blocks its own receiver (a SemanticsConfiguration); the former
 * casts {@code ScaleScope.of(obj)} read {@link #of}, which passes every set on to that receiver.
 * launchEffect(key, value) and applyActionToAccessible(key, value) are set under the names some
 * call sites use (an action key and its AccessibilityAction).
 */
public interface ScaleScope extends SemanticsPropertyReceiver {

    default <T> void launchEffect(SemanticsPropertyKey<T> key, T value) {
        set(key, value);
    }

    default <T> void applyActionToAccessible(SemanticsPropertyKey<T> key, T value) {
        set(key, value);
    }

    static ScaleScope of(Object receiver) {
        if (receiver instanceof ScaleScope) {
            return (ScaleScope) receiver;
        }
        SemanticsPropertyReceiver target = (SemanticsPropertyReceiver) receiver;
        return new ScaleScope() {
            @Override
            public <T> void set(SemanticsPropertyKey<T> key, T value) {
                target.set(key, value);
            }
        };
    }
}
