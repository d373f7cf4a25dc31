/*
 * LazyColumn content builder. When invoked on a LazyListScope, it registers one item per list
 * element and gives the scope a key function, a content-type function and a composable item body.
 * All three are built over the same list, so keys, types and content line up by index.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.functions.Function4;
import java.util.List;
import kotlin.Unit;

public final class ListItemsBuilder implements Callback {
    public final List items;
    public final boolean enabled;
    public final boolean selectable;
    public final float spacing;
    public final Callback content;

    public ListItemsBuilder(List items, boolean enabled, boolean selectable, float spacing, Callback content) {
        this.items = items;
        this.enabled = enabled;
        this.selectable = selectable;
        this.spacing = spacing;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope builder = (LazyListScope) obj;
        ProfileInstallerUtils.checkNotNullParameter(builder, "$this$LazyColumn");
        VelocityRequest itemKey = new VelocityRequest(6);
        List items = this.items;
        // The count passed to the scope is the list size at this call, while the three functions
        // hold the list itself.
        int size = items.size();
        ItemKeyFunction keyFactory = new ItemKeyFunction(3, itemKey, items);
        ListIndexAction contentType = new ListIndexAction(7, items);
        ListItemContent itemContent = new ListItemContent(items, this.enabled, this.selectable, this.spacing, this.content);
        builder.items(size, keyFactory, contentType, (Function4) new ComposableContent2(itemContent, true, 802480018));
        return Unit.INSTANCE;
    }
}
