// Restart block of DeckComponents.subpageHeader: the runtime calls it to recompose that function with the same arguments.
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class SubpageHeaderRestart implements ComposeContentAction {
    public final String title;
    public final String subtitle;
    public final float scale;
    public final ValueProvider onBack;
    public final Modifier modifier;
    public final float height;
    public final boolean sideContent;
    public final ComposableContent content;
    public final int changed;
    public final int defaults;

    public SubpageHeaderRestart(String title, String subtitle, float scale, ValueProvider onBack, Modifier modifier, float height, boolean sideContent, ComposableContent content, int changed, int defaults) {
        this.title = title;
        this.subtitle = subtitle;
        this.scale = scale;
        this.onBack = onBack;
        this.modifier = modifier;
        this.height = height;
        this.sideContent = sideContent;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        DeckComponents.subpageHeader(this.title, this.subtitle, this.scale, this.onBack, this.modifier, this.height, this.sideContent, this.content, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
