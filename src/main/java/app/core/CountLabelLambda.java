/*
 * Supplies lazy-list item content that draws a section header: a label string plus the current
 * size of a held list. Variant 0 picks one label, and any other variant picks a second label.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyItemScope;

import java.util.ArrayList;
import kotlin.Unit;

public final class CountLabelLambda implements BodyContent {
    public final int variant;
    /**
     * Held by reference and not copied. The count is whatever size the list has when invoke runs,
     * so an empty list shows 0.
     */
    public final ArrayList items;

    public CountLabelLambda(int i, ArrayList arrayList) {
        this.variant = i;
        this.items = arrayList;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        ArrayList arrayList = this.items;
        switch (i) {
            case 0:
                LazyItemScope item = (LazyItemScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int flags = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(item, "$this$item");
                // The same bit test as the button content: only flags whose bits 0 and 4 give 16,
                // such as 16, may skip, and only if composer.ag() also returns true.
                if ((flags & 17) == 16 && composer.ag()) {
                    composer.A();
                } else {
                    // The header receives the label, the list size and the int 6.
                    Coroutines.sectionHeader("\u914d\u7f6e", arrayList.size(), composer, 6);
                }
                return Unit.INSTANCE;
            default:
                LazyItemScope item2 = (LazyItemScope) obj;
                UiComposer composer2 = UiComposer.of(obj2);
                int flags2 = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(item2, "$this$item");
                if ((flags2 & 17) == 16 && composer2.ag()) {
                    composer2.A();
                } else {
                    Coroutines.sectionHeader("\u65e5\u5fd7", arrayList.size(), composer2, 6);
                }
                return Unit.INSTANCE;
        }
    }
}
