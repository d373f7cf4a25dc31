// Top-level functions of the autofill content types (the tree's FixedValueSet copy): one hint per set.
package app.core;

import java.util.Collections;

public final class ContentTypes {
    private ContentTypes() {
    }

    /** The content type for one autofill hint, a set holding just that hint. */
    public static FixedValueSet wrapContentType(String contentHint) {
        return new FixedValueSet(Collections.singleton(contentHint));
    }
}
