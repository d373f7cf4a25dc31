// Kotlin's empty map (kotlin.collections.EmptyMap) under its obfuscated name: g is the instance.
package app.core;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

public final class dK extends AbstractMap implements java.io.Serializable {
    public static final dK g = new dK();

    private dK() {
    }

    @Override
    public Set entrySet() {
        return Collections.emptySet();
    }
}
