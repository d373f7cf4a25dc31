// The one-entry map that a component's generated code builds, under an obfuscated name: g takes the value first.
package app.core;

import java.util.Collections;
import java.util.Map;

public final class eD0 {
    private eD0() {
    }

    public static <K, V> Map<K, V> g(V value, K key) {
        return Collections.singletonMap(key, value);
    }
}
