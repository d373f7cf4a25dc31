package app.core;

import java.util.List;
import kotlin.collections.EmptyList;

// Kotlin's empty list (kotlin.collections.EmptyList) under the obfuscated name the files read: cK.g is emptyList().
public final class cK {
    public static final List g = EmptyList.INSTANCE;

    private cK() {
    }
}
