package app.core;

import androidx.compose.runtime.MutableState;
import java.util.List;

/**
 * Adds one grid interval over either source.items (variant 0) or source.extraItems (any other
 * variant).
 */
public final class GridItemsBuilder implements BR {
    public final int variant;
    public final GridSource source;
    public final float itemWidth;
    public final float itemHeight;
    public final float spacing;
    public final boolean enabled;
    public final MutableState state;

    public GridItemsBuilder(GridSource source, float itemWidth, float itemHeight, float spacing, boolean enabled, MutableState state, int variant) {
        this.variant = variant;
        this.source = source;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.spacing = spacing;
        this.enabled = enabled;
        this.state = state;
    }

    @Override
    public final Object a(Object scopeArg) {
        // The constants differ per branch: selector 29/28, adapter 8/7, content type 10/9, item
        // content 1/0. Changing one without its partners mixes the two branches' keys and content.
        switch(this.variant) {
            case 0: {
                N20 scope = (N20)scopeArg;
                q00.t(scope, "$this$LazyVerticalGrid");
                List items = this.source.items;
                KeySelector keySelector = new KeySelector(29);
                int count = items.size();
                IndexedKeyAdapter keyAdapter = new IndexedKeyAdapter(8, keySelector, items);
                ListContentType contentType = new ListContentType(items, 10, false);
                MutableState itemState = state;
                float width = itemWidth;
                float height = itemHeight;
                float gap = spacing;
                boolean itemEnabled = enabled;
                ItemContentLambda itemContent = new ItemContentLambda(items, width, height, gap, itemEnabled, itemState, 1);
                ComposableContent2 content = new ComposableContent2(itemContent, true, -1117249557);
                v2 span = N20.l;
                M20 interval = new M20(keyAdapter, span, contentType, content);
                // One interval covers all count items. An empty list adds an interval with zero
                // items.
                scope.k.c(count, interval);
                return a21.a;
            }
            default: {
                N20 scope = (N20)scopeArg;
                q00.t(scope, "$this$LazyVerticalGrid");
                // Every variant other than 0 lands here.
                List items = source.extraItems;
                KeySelector keySelector = new KeySelector(28);
                int count = items.size();
                IndexedKeyAdapter keyAdapter = new IndexedKeyAdapter(7, keySelector, items);
                ListContentType contentType = new ListContentType(items, 9, false);
                MutableState itemState = state;
                float width = itemWidth;
                float height = itemHeight;
                float gap = spacing;
                boolean itemEnabled = enabled;
                ItemContentLambda itemContent = new ItemContentLambda(items, width, height, gap, itemEnabled, itemState, 0);
                ComposableContent2 content = new ComposableContent2(itemContent, true, -1117249557);
                v2 span = N20.l;
                M20 interval = new M20(keyAdapter, span, contentType, content);
                scope.k.c(count, interval);
                return a21.a;
            }
        }
    }
}
