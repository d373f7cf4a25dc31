/*
 * Holds the arguments of one DeckComponents.statusIndicator call and replays that call each time i
 * runs with a composer.
 */
package app.core;

import app.core.FR;
import androidx.compose.ui.Modifier;
import app.core.Mo;
import kotlin.Unit;

/**
 * Deferred call that re-invokes DeckComponents.statusIndicator with the captured arguments, passed in
 * constructor order.
 */
public final class HeaderBlock implements FR {
    public final boolean $isActive;
    public final String $isActive$delegate;
    public final Modifier $isHaFilamentSurface;
    public final float $isHaFilamentSurface$delegate;
    public final int $modifier;
    public final float $modifier$delegate;
    public final int $remember;
    public final StatusTone $showHostPicker;

    /**
     * Arguments map to fields by position: str goes to $isActive$delegate, the modifier to
     * $isHaFilamentSurface, i to $modifier and i2 to $remember.
     */
    public HeaderBlock(String str, boolean z, float f, Modifier modifier, float f2, StatusTone tone, int i, int i2) {
        this.$isActive$delegate = str;
        this.$isActive = z;
        this.$isHaFilamentSurface$delegate = f;
        this.$isHaFilamentSurface = modifier;
        this.$modifier$delegate = f2;
        this.$showHostPicker = tone;
        this.$modifier = i;
        this.$remember = i2;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        UiComposer composer = UiComposer.of(obj);
        ((Integer) obj2).intValue();
        // The stored flags are passed on with the lowest bit set through Mo.B. For example,
        // $modifier 6 becomes Mo.B(7).
        int iMixBits = Mo.B(this.$modifier | 1);
        String str = this.$isActive$delegate;
        StatusTone tone = this.$showHostPicker;
        int i = this.$remember;
        DeckComponents.statusIndicator(str, this.$isActive, this.$isHaFilamentSurface$delegate, this.$isHaFilamentSurface, this.$modifier$delegate, tone, composer, iMixBits, i);
        return Unit.INSTANCE;
    }
}
