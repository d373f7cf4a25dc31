package app.core;

import androidx.compose.runtime.MutableState;
import java.util.List;

/**
 * Adds one grid interval over either source.items (variant 0) or source.extraItems (any other
 * variant).
 */
public final class GridItemsBuilder implements Callback {
    public final int variant;
    public final FilesUiState source;
    public final float itemWidth;
    public final float itemHeight;
    public final float spacing;
    public final boolean enabled;
    public final MutableState state;

    public GridItemsBuilder(FilesUiState source, float itemWidth, float itemHeight, float spacing, boolean enabled, MutableState state, int variant) {
        this.variant = variant;
        this.source = source;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.spacing = spacing;
        this.enabled = enabled;
        this.state = state;
    }

    /**
     * The grid's items: the files (variant 0) or the timelapses (any other variant), one card each, over LazyGridScope.items,
     * drawn by the item content ItemContentLambda (kind 1 a file's FileOpenButton, kind 0 a timelapse's
     * TimelapseOpenButton, a tap selecting the item into state).
     */
    @Override
    public final Object invoke(Object scopeArg) {
        List items = this.variant == 0 ? this.source.files : this.source.timelapses;
        ItemContentLambda itemContent = new ItemContentLambda(items, this.itemWidth, this.itemHeight, this.spacing, this.enabled, this.state, this.variant == 0 ? 1 : 0);
        WorkbenchPages.gridItems((androidx.compose.foundation.lazy.grid.LazyGridScope) scopeArg, items.size(), itemContent);
        return kotlin.Unit.INSTANCE;
    }
}
