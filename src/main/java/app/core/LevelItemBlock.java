// Restart block of MotionControls.LevelItem: the runtime calls it to recompose that function with the same arguments.
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.Unit;

/**
 * Keeps every argument of one LevelItem call, in LevelItem's parameter order, so the runtime can
 * replay that exact call when the scope restarts.
 */
public final class LevelItemBlock implements ComposeContentAction {
    public final String str;
    public final boolean z;
    public final String str2;
    public final boolean z2;
    public final Modifier modifier;
    public final long colorId;
    public final ValueProvider valueProvider;
    public final ComposableContent2 composableContent2;
    /**
     * i holds the call's changed flags and i2 its defaults mask; only i is adjusted before the
     * replay.
     */
    public final int i;
    public final int i2;

    public LevelItemBlock(String str, boolean z, String str2, boolean z2, Modifier modifier, long colorId, ValueProvider valueProvider, ComposableContent2 composableContent2, int i, int i2) {
        this.str = str;
        this.z = z;
        this.str2 = str2;
        this.z2 = z2;
        this.modifier = modifier;
        this.colorId = colorId;
        this.valueProvider = valueProvider;
        this.composableContent2 = composableContent2;
        this.i = i;
        this.i2 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The changed value the runtime passes in (obj2) is read but not used; the stored flags
        // below take its place.
        UiComposer composer = UiComposer.of(obj);
        // ORs 1 into the stored flags before updateChangedFlags, as Compose restart blocks do, and
        // passes i2 through unchanged.
        MotionControls.LevelItem(this.str, this.z, this.str2, this.z2, this.modifier, this.colorId, this.valueProvider, this.composableContent2, composer, CommonUtilsKt.updateChangedFlags(this.i | 1), this.i2);
        return Unit.INSTANCE;
    }
}
