// Restart block of ProfileInstallerUtils.colorWheel (kind 6): the runtime calls it to recompose the wheel with the same arguments.
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Holds colorWheel's arguments plus a kind that picks which call invoke repeats.
 */
public final class RestartLambda implements ComposeContentAction {
    /**
     * This is typed Object here but cast to LightingColor in kind 6, so any other type fails
     * there.
     */
    public final Object color;
    public final boolean enabled;
    public final Modifier modifier;
    public final Function1 onColorChange;
    public final int changed;
    public final int kind;

    public RestartLambda(Object color, boolean enabled, Modifier modifier, Function1 onColorChange, int changed, int kind) {
        this.color = color;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onColorChange = onColorChange;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only kind 6 has a branch, and every other kind reaches the throw below.
        switch (this.kind) {
            case 6: {
                ((Integer) obj2).intValue();
                UiComposer composer = UiComposer.of(obj);
                // The argument order matches colorWheel's parameters, with bit 0 set in changed
                // before updateChangedFlags.
                ProfileInstallerUtils.colorWheel((LightingColor) this.color, this.enabled, this.modifier, this.onColorChange, composer,
                        CommonUtilsKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default:
                // For example, kind 3 throws UnsupportedOperationException with the message
                // "RestartLambda kind 3".
                throw new UnsupportedOperationException("RestartLambda kind " + this.kind);
        }
    }
}
