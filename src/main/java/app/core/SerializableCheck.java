/*
 * Class loading tests whether a new ProbeValue(0) implements java.io.Serializable.
 */
package app.core;

import java.io.Serializable;

public final class SerializableCheck implements TypeDescriptor {
    static {
        boolean serializable = (Object) new ProbeValue(0) instanceof Serializable;
    }
}
