// Restart block of ComponentDefaults.DrawSurface, ComponentDefaults.DrawSurfaceDefault: the runtime calls it to recompose the function that made it, with the same arguments.
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class MenuRestarter implements ComposeContentAction {
    public final Object p0;
    public final Object p1;
    public final Object p2;
    public final Object p3;
    public final Object p4;
    /**
     * 0 when built by the first constructor (colors, modifier, content, changed), 1 by the second
     * (modifier, colors, content, changed, defaults); invoke uses it to cast p0 to p4 back in that
     * order.
     */
    public final int kind;

    public MenuRestarter(MenuColors colors, Modifier modifier, ComposableContent2 content, int changed) {
        this.p0 = colors;
        this.p1 = modifier;
        this.p2 = content;
        // The flags are boxed into an Object field and unboxed again in invoke; p4 stays null for
        // kind 0, whose call takes no defaults.
        this.p3 = changed;
        this.p4 = null;
        this.kind = 0;
    }

    public MenuRestarter(Modifier modifier, MenuColors colors, Callback content, int changed, int defaults) {
        this.p0 = modifier;
        this.p1 = colors;
        this.p2 = content;
        this.p3 = changed;
        this.p4 = defaults;
        this.kind = 1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        switch (this.kind) {
            case 0:
                // Setting bit 0 of the stored flags forces the function's body to run again
                // instead of being skipped.
                ComponentDefaults.DrawSurface((MenuColors) this.p0, (Modifier) this.p1, (ComposableContent2) this.p2, composer, CommonUtilsKt.updateChangedFlags((Integer) this.p3 | 1));
                break;
            // Every kind other than 0 lands here, so only 0 and 1 are meaningful values.
            default:
                ComponentDefaults.DrawSurfaceDefault((Modifier) this.p0, (MenuColors) this.p1, (Callback) this.p2, composer, CommonUtilsKt.updateChangedFlags((Integer) this.p3 | 1), (Integer) this.p4);
                break;
        }
        return Unit.INSTANCE;
    }
}
