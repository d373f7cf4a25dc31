// Restart block of DeckComponents.motionHeader: the runtime calls it to recompose that function with the same arguments.
package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class MotionHeaderRestart implements ComposeContentAction {
    public final ImageVector icon;
    public final String subtitle;
    public final float scale;
    public final Modifier modifier;
    public final int changed;

    public MotionHeaderRestart(ImageVector icon, String subtitle, float scale, Modifier modifier, int changed) {
        this.icon = icon;
        this.subtitle = subtitle;
        this.scale = scale;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        DeckComponents.motionHeader(this.icon, this.subtitle, this.scale, this.modifier, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
