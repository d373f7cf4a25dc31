// Restart block of DeckComponents.deckHeader: the runtime calls it to recompose that function with the same arguments.
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.Unit;

/**
 * Holds the arguments of one deckHeader call and replays them when the runtime recomposes that
 * function. The final fields are set once in the constructor, so every invoke passes the same
 * values, only the composer differs.
 */
public final class DeckHeaderRestart implements ComposeContentAction {
    public final String title;
    public final float scale;
    public final Modifier modifier;
    public final String subtitle;
    public final ValueProvider onBack;
    public final boolean scrollContent;
    public final boolean sideContent;
    public final float height;
    public final ComposableContent actions;
    public final ComposableContent content;
    public final int changed;
    public final int defaults;
    public final int kind;

    /**
     * Arguments arrive in deckHeader's own order, followed by the saved flags and then kind.
     */
    public DeckHeaderRestart(String title, float scale, Modifier modifier, String subtitle, ValueProvider onBack, boolean scrollContent, boolean sideContent, float height, ComposableContent actions, ComposableContent content, int changed, int defaults, int kind) {
        this.title = title;
        this.scale = scale;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.onBack = onBack;
        this.scrollContent = scrollContent;
        this.sideContent = sideContent;
        this.height = height;
        this.actions = actions;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        // The saved changed value gets bit 0 ORed in before updateChangedFlags (changed = 0
        // becomes 1), and defaults is passed as saved, so omitted parameters are filled in again.
        DeckComponents.deckHeader(this.title, this.scale, this.modifier, this.subtitle, this.onBack, this.scrollContent, this.sideContent, this.height, this.actions, this.content, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
