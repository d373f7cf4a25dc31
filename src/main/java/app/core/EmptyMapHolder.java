package app.core;

import java.util.Map;
import kotlin.collections.MapsKt;

// Kotlin's empty map singleton (kotlin.collections.EmptyMap, reached through MapsKt.emptyMap) under the names the
// files read: INSTANCE, EMPTY, EMPTY_MAP, empty and emptyMap are the one empty map.
public final class EmptyMapHolder {
    public static final Map INSTANCE = MapsKt.emptyMap();
    public static final Map EMPTY = INSTANCE;
    public static final Map EMPTY_MAP = INSTANCE;
    public static final Map empty = INSTANCE;
    public static final Map emptyMap = INSTANCE;

    private EmptyMapHolder() {
    }
}
