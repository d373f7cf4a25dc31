/*
 * Mutable, serializable holder for a single float whose text form is just that value.
 */
package app.core;

import java.io.Serializable;

public final class FloatValue implements Serializable {
    public float value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
