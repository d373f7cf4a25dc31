/*
 * Panel body lambda for a ColumnScope that also receives two zH sizes, a composer and change
 * flags. When the kD.a composition local is true, it adds a header through kD.c built from the
 * axis name, with the close action enabled unless disabled. In that case it also adds a footer
 * through kD.a, built by He0. Between them, wt.q lays out a column spaced by he.g(10) whose
 * content, Ge0, receives the captured values, the hw.i local and the first size.
 */
package app.core;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class MotionCoordinatePanel implements IR {
    public final RoundedCornerShape style;
    public final double amount;
    public final dD controller;
    public final BR onChange;
    public final AR onClose;
    public final boolean disabled;
    public final Double position;
    public final MutableState inputState;
    public final ThemeColors colors;
    public final String label;
    public final String detail;
    public final String axisName;

    public MotionCoordinatePanel(String axisName, AR onClose, boolean disabled, Double position, ThemeColors colors, MutableState inputState, String label, String detail, RoundedCornerShape style, double amount, dD controller, BR onChange) {
        this.onClose = onClose;
        this.disabled = disabled;
        this.position = position;
        this.colors = colors;
        this.inputState = inputState;
        this.label = label;
        this.detail = detail;
        this.style = style;
        this.amount = amount;
        this.controller = controller;
        this.onChange = onChange;
        this.axisName = axisName;
    }

    @Override
    public final Object j(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        boolean sizeChanged;
        int flags;
        androidx.compose.foundation.layout.ColumnScope columnScope = (androidx.compose.foundation.layout.ColumnScope) obj;
        float firstSize = ((zH) obj2).g;
        float secondSize = ((zH) obj3).g;
        UiComposer composer = UiComposer.of(obj4);
        int intValue = ((Number) obj5).intValue();
        q00.t(columnScope, "$this$DeckSidePanel");
        // When the caller left the scope bits (mask 6) empty, they are set to 4 if composer.g
        // reports the scope changed and to 2 if not; e.g. intValue 0 with an unchanged scope gives
        // 2.
        if ((intValue & 6) == 0) {
            flags = (composer.g(columnScope) ? 4 : 2) | intValue;
        } else {
            flags = intValue;
        }
        int dirty = flags;
        // The first size gets its own bits the same way: 32 if composer.d sees a new float, 16
        // otherwise.
        if ((flags & 48) == 0) {
            if (composer.d(firstSize)) {
                sizeChanged = true;
            } else {
                sizeChanged = false;
            }
            dirty |= sizeChanged ? 32 : 16;
        }
        // The body is skipped only when dirty & 1043 equals 1042, which means bits 2, 16 and 1024
        // are set and bit 1 is clear, and composer.ag() is true; intValue 1024 with both inputs
        // unchanged gives 1042 and can skip.
        if ((dirty & 1043) != 1042 || !composer.ag()) {
            mQ localValue = (mQ) composer.k(hw.i);
            composer.G(-2126207340);
            androidx.compose.runtime.ProvidableCompositionLocal compactLocal = kD.a;
            if (((Boolean) composer.k(compactLocal)).booleanValue()) {
                kD.c(this.axisName.concat(" \u8f74\u7edd\u5bf9\u4f4d\u7f6e"), this.onClose, null, null, !this.disabled, "\u5173\u95ed\u5750\u6807\u8f93\u5165", composer, 196608, 12);
            }
            composer.r(false);
            Modifier bodyModifier = bl0.av(Modifier.Companion, "motion-coordinate-body");
            fe arrangement = he.g(10);
            // Only the scope bits of dirty (mask 14) are forwarded, combined with the fixed 25008.
            wt.q(columnScope, bodyModifier, arrangement, null, Mo.as(-2059915138, new Ge0(this.disabled, this.position, localValue, this.colors, this.inputState, this.label, this.detail, this.axisName, firstSize, this.onClose, this.style, this.amount, this.controller, this.onChange), composer), composer, (dirty & 14) | 25008, 4);
            // The local is read again here, outside the group closed above, so the footer follows
            // the same flag as the header.
            if (((Boolean) composer.k(compactLocal)).booleanValue()) {
                kD.a(null, Mo.as(-1542162508, new He0(this.onClose, this.disabled, this.detail, this.position, this.amount, this.onChange), composer), composer, 48, 1);
            }
        } else {
            composer.A();
        }
        return Unit.INSTANCE;
    }
}
