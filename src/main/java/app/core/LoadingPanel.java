/*
 * Captures the arguments of one DeckComponents.deckHeader call so the call can be repeated: each
 * invoke replays the stored title, subtitle, spacing, action, modifier, weight, enabled flag and
 * content with the given composer.
 */
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

public final class LoadingPanel implements ComposeContentAction {
    public final String title;
    public final String subtitle;
    public final float spacing;
    public final ValueProvider onClick;
    public final Modifier modifier;
    public final float weight;
    public final boolean enabled;
    public final ComposableContent2 content;
    public final int changed;
    public final int changedDefault;

    public LoadingPanel(String title, String subtitle, float spacing, ValueProvider onClick, Modifier modifier, float weight, boolean enabled, ComposableContent2 content, int changed, int changedDefault) {
        this.title = title;
        this.subtitle = subtitle;
        this.spacing = spacing;
        this.onClick = onClick;
        this.modifier = modifier;
        this.weight = weight;
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        UiComposer composer = UiComposer.of(o);
        ((Integer) o2).getClass();
        // o2 must be an Integer, or a ClassCastException is thrown, but its value is not passed
        // on. Bit 0 is set on the stored flags before mixBits; for example, stored 0x10 becomes
        // 0x11 before mixing.
        int changed = CommonUtilsKt.mixBits(this.changed | 0x1);
        String title = this.title;
        String subtitle = this.subtitle;
        float translationY = this.spacing;
        ValueProvider action = this.onClick;
        Modifier modifier = this.modifier;
        float weight = this.weight;
        boolean enabled = this.enabled;
        ComposableContent2 block = this.content;
        int changedDefault = this.changedDefault;
        DeckComponents.deckHeader(title, subtitle, translationY, action, modifier, weight, enabled, block, composer, changed, changedDefault);
        return UnitValue.INSTANCE;
    }
}
