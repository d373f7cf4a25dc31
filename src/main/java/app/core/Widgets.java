// Modifier.clickable, material3 HorizontalDivider and Modifier.testTag under the name some Java files call them by
// (forwards to Clickables, FoundationCalls.kt and androidx.compose.ui.platform.TestTagKt).
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.semantics.Role;
import kotlin.jvm.functions.Function0;

public final class Widgets {
    private Widgets() {
    }

    /** Modifier.clickable(enabled, onClickLabel, role, onClick); mask bits 0-2 stand for the defaults of enabled, onClickLabel and role. */
    public static Modifier clickable(Modifier modifier, boolean enabled, String onClickLabel, Role role, Function0 onClick, int mask) {
        return Clickables.clickable(modifier, enabled, onClickLabel, role, onClick, mask);
    }

    /** HorizontalDivider(modifier, thickness, color); default bits 0 and 1 stand for modifier and thickness. */
    public static void divider(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        FoundationCallsKt.horizontalDivider(modifier, thickness, color, composer, changed, defaults);
    }

    public static Modifier testTag(Modifier modifier, String tag) {
        return TestTagKt.testTag(modifier, tag);
    }

    /** buildList's builder (kotlin.collections.builders.ListBuilder) and its build. */
    public static kotlin.collections.builders.ListBuilder newListBuilder() {
        return (kotlin.collections.builders.ListBuilder) kotlin.collections.CollectionsKt.createListBuilder();
    }

    public static java.util.List build(java.util.List builder) {
        return kotlin.collections.CollectionsKt.build(builder);
    }
}
