package app.core;

import java.util.List;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.collections.builders.ListBuilder;

// Kotlin's list builders (kotlin.collections.CollectionsKt) under the names the files in this package call without
// importing the real class: A and createListBuilder are createListBuilder, ao, build and buildList are build, R is
// listOf of one element; isFunctionOfArity is kotlin.jvm.internal.TypeIntrinsics' check with the arity first.
public final class CollectionsKt {
    private CollectionsKt() {
    }

    public static ListBuilder createListBuilder() {
        return (ListBuilder) kotlin.collections.CollectionsKt.createListBuilder();
    }

    public static ListBuilder A() {
        return (ListBuilder) kotlin.collections.CollectionsKt.createListBuilder();
    }

    public static List build(List builder) {
        return kotlin.collections.CollectionsKt.build(builder);
    }

    public static List buildList(List builder) {
        return kotlin.collections.CollectionsKt.build(builder);
    }

    public static List ao(List builder) {
        return kotlin.collections.CollectionsKt.build(builder);
    }

    public static List R(Object element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    public static List listOf(Object element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    public static List toList(Iterable items) {
        return kotlin.collections.CollectionsKt.toList(items);
    }

    public static boolean isFunctionOfArity(int arity, Object function) {
        return TypeIntrinsics.isFunctionOfArity(function, arity);
    }

    /** The macro card's row of one macro (ListItemContent): name, whether it takes clicks, the card's size, its click; changed is its own mask. */
    public static void ListItem(String name, boolean enabled, float size, ValueProvider onClick, androidx.compose.runtime.Composer composer, int changed) {
        MacroListItems.MacroItem(name, enabled, size, onClick, composer, 0);
    }

    /** The macro panel's title (DeckComposable classId 0): the title at the panel's size; changed is its own mask. */
    public static void sectionTitle(String title, float size, androidx.compose.runtime.Composer composer, int changed) {
        MacroListItems.SectionTitle(title, size, composer, 0);
    }

    /** foundation's Modifier.clickable(interactionSource, indication, enabled, onClickLabel, role, onClick). */
    public static androidx.compose.ui.Modifier combinedClickable(androidx.compose.ui.Modifier modifier, androidx.compose.foundation.interaction.MutableInteractionSource interactionSource,
            androidx.compose.foundation.Indication indication, boolean enabled, String onClickLabel, androidx.compose.ui.semantics.Role role, kotlin.jvm.functions.Function0 onClick) {
        return FoundationCallsKt.clickable(modifier, interactionSource, indication, enabled, onClickLabel, role, onClick, 0);
    }
}
