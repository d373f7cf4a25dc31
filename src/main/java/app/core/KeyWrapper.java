/*
 * Wraps a ValueProvider3 key so that two wrappers are equal exactly when their keys are equal,
 * with the hash taken from the key.
 */
package app.core;

public final class KeyWrapper extends BaseState {
    public final ValueProvider3 key;

    public KeyWrapper(ValueProvider3 key) {
        this.key = key;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof KeyWrapper) {
            KeyWrapper wrapper = (KeyWrapper) other;
            return Checks.safeEquals(wrapper.key, this.key);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
