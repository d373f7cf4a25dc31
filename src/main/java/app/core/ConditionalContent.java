/*
 * Re-invokes one of two composable calls with arguments captured at construction. switching_field
 * 0 calls Uo.a with $alignment cast to Po, and any other value calls lU0.a with it cast to jU0.
 * Both calls pass the stored $$changed through Mo.B with its lowest bit set, and pass $$default
 * unchanged.
 */
package app.core;

import app.core.BR;
import app.core.FR;
import androidx.compose.ui.Modifier;
import app.core.Mo;
import app.core.Po;
import app.core.Uo;
import app.core.jU0;
import app.core.lU0;
import kotlin.Unit;

public final class ConditionalContent extends LambdaBase implements FR {
    public final int $$changed;
    public final int $$default;
    public final Object $alignment;
    public final BR $content;
    public final boolean $enabled;
    public final Modifier $fontScale;
    public final boolean $text;
    public final int switching_field;

    public ConditionalContent(boolean z, BR callback, Modifier modifier, boolean z2, Object obj, int i, int i2, int i3) {
        super(2);
        // The selector is the last constructor argument, i3, even though it is checked first in i.
        this.switching_field = i3;
        this.$text = z;
        this.$content = callback;
        this.$fontScale = modifier;
        this.$enabled = z2;
        this.$alignment = obj;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0:
                UiComposer composer = UiComposer.of(obj);
                ((Number) obj2).intValue();
                int iMixBits = Mo.B(this.$$changed | 1);
                Uo.a(this.$text, this.$content, this.$fontScale, this.$enabled, (Po) this.$alignment, composer, iMixBits, this.$$default);
                return Unit.INSTANCE;
            default:
                UiComposer composer2 = UiComposer.of(obj);
                ((Number) obj2).intValue();
                int iMixBits2 = Mo.B(this.$$changed | 1);
                lU0.a(this.$text, this.$content, this.$fontScale, this.$enabled, (jU0) this.$alignment, composer2, iMixBits2, this.$$default);
                return Unit.INSTANCE;
        }
    }
}
