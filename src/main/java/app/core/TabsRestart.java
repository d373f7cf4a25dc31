// Restart block of DeckComponents.deckTabs: the runtime calls it to recompose that function with the same arguments.
package app.core;

import androidx.compose.ui.Modifier;
import java.util.AbstractList;
import kotlin.Unit;

public final class TabsRestart implements ComposeContentAction {
    public final AbstractList tabs;
    public final Object selected;
    public final float scale;
    public final float height;
    public final ValueConsumer onSelect;
    public final Modifier modifier;
    public final String tag;
    public final boolean scrollable;
    public final androidx.compose.foundation.ScrollState scrollState;
    public final int changed;
    public final int defaults;

    public TabsRestart(AbstractList tabs, Object selected, float scale, float height, ValueConsumer onSelect, Modifier modifier, String tag, boolean scrollable, androidx.compose.foundation.ScrollState scrollState, int changed, int defaults) {
        this.tabs = tabs;
        this.selected = selected;
        this.scale = scale;
        this.height = height;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.tag = tag;
        this.scrollable = scrollable;
        this.scrollState = scrollState;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        DeckComponents.deckTabs(this.tabs, this.selected, this.scale, this.height, this.onSelect, this.modifier, this.tag, this.scrollable, this.scrollState, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
