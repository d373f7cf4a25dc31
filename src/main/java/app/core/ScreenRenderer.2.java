// The rest of class ScreenRenderer: kinds 0 and 1, whose ComponentDefaults.DrawLabeledOption and
// ComposeHelpers.connectionStatusText are not joined yet. Each moves back into ScreenRenderer.java once what it uses is in the build.
package app.core;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.Modifier;
import kotlin.Unit;

/**
 * Redraws one composable with the arguments it stored, picking which one by kind; invoke receives
 * the composer and the change flags as its two arguments.
 */
public final class ScreenRenderer implements ComposeContentAction {
    public final int kind;
    public final String title;
    /**
     * A MenuColors for kind 0 and a String for kind 1, so how it is cast depends on kind.
     */
    public final Object subtitle;
    public final Object modifier;
    public final boolean enabled;
    /**
     * A BodyContent for kind 0 and an ImageVector for kind 1.
     */
    public final Object content;
    public final ValueProvider onAction;
    /**
     * The stored change flags; each redraw passes them with bit 1 set through updateChangedFlags.
     */
    public final int flags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                UiComposer composer = UiComposer.of(obj);
                ((Integer) obj2).intValue();
                ComponentDefaults.DrawLabeledOption(this.title, this.enabled, (MenuColors) this.subtitle, (Modifier) this.modifier, (BodyContent) this.content, this.onAction, composer, CommonUtilsKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                UiComposer composer2 = UiComposer.of(obj);
                ((Integer) obj2).intValue();
                ComposeHelpers.connectionStatusText(this.title, (String) this.subtitle, (ImageVector) this.content, this.enabled, this.onAction, (Modifier) this.modifier, composer2, CommonUtilsKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
