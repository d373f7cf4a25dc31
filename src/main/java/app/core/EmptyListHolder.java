// Kotlin's empty list (emptyList()) under the names the files read it by.
package app.core;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class EmptyListHolder {
    public static final List EMPTY_LIST = CollectionsKt.emptyList();
    public static final List INSTANCE = EMPTY_LIST;
    public static final List instance = EMPTY_LIST;

    private EmptyListHolder() {
    }
}
