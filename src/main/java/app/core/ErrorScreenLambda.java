/*
 * Composable lambda that holds a text field's settings and, when called with a composer and change
 * flags, draws the field through fh.b. It adds semantics and an offset when leading content
 * exists, and it marks the error state. It picks the colour from colors.j in the error state or
 * colors.i otherwise. The inner content is built through Mo.as from most of the same values, and
 * the call can be skipped when the change flags allow.
 */
package app.core;

import com.evdavia.R;

import app.core.B10;
import app.core.BR;
import app.core.FR;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.SolidColor;
import app.core.MX0;
import app.core.Mo;
import app.core.VG0;
import app.core.XM0;
import app.core.YW0;
import app.core.df;
import app.core.dm0;
import app.core.dp0;
import app.core.fh;
import app.core.im0;
import app.core.TextSemantics;
import app.core.mX0;
import app.core.nm0;
import androidx.compose.ui.unit.Density;
import app.core.rS;
import app.core.wY0;
import app.core.z10;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import kotlin.Unit;

public final class ErrorScreenLambda extends LambdaBase implements FR {
    public final boolean $enabled;
    public final XM0 $contentPadding;
    public final YW0 $colors;
    public final Density $contentColor;
    public final ComposableContent2 $leadingContent;
    public final int $maxLines;
    public final boolean $isError;
    public final int $minLines;
    public final Modifier $modifier;
    public final z10 $elevation;
    public final B10 $textStyle;
    public final ComposableContent2 $trailingContent;
    public final MX0 $typography;
    public final dp0 $visualTransformation;
    public final boolean $singleLine;
    public final androidx.compose.foundation.interaction.MutableInteractionSource $interactionSource;
    public final BR $iconSet;
    public final wY0 $shapes;

    public ErrorScreenLambda(Modifier modifier, ComposableContent2 leadingContent, Density density, boolean isError, YW0 colors, MX0 typography, BR iconSet, boolean singleLine, wY0 shapes, B10 textStyle, z10 elevation, boolean enabled, int minLines, int maxLines, dp0 visualTransformation, androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, ComposableContent2 trailingContent, XM0 contentPadding) {
        // The 2 passed to the superclass matches the two arguments of i: the composer and the
        // change flags.
        super(2);
        this.$modifier = modifier;
        this.$leadingContent = leadingContent;
        // The density parameter is stored in the field named $contentColor. Its ai method converts
        // the offset below.
        this.$contentColor = density;
        this.$isError = isError;
        this.$colors = colors;
        this.$typography = typography;
        this.$iconSet = iconSet;
        this.$singleLine = singleLine;
        this.$shapes = shapes;
        this.$textStyle = textStyle;
        this.$elevation = elevation;
        this.$enabled = enabled;
        this.$minLines = minLines;
        this.$maxLines = maxLines;
        this.$visualTransformation = visualTransformation;
        this.$interactionSource = interactionSource;
        this.$trailingContent = trailingContent;
        this.$contentPadding = contentPadding;
    }

    @Override
    public final Object i(Object composer, Object changed) {
        UiComposer composer2 = UiComposer.of(composer);
        // Skips drawing when the low two bits of changed are 2 and composer2.ag() is true. For
        // example, changed = 6 gives 6 & 3 = 2. composer2.A() is called before returning.
        if ((((Number) changed).intValue() & 3) == 2 && composer2.ag()) {
            composer2.A();
            return Unit.INSTANCE;
        }
        Modifier modifier = Modifier.Companion;
        // Only with leading content: the modifier gets semantics built from true and rS.p, then
        // df.am with nm0.b_2 converted through $contentColor and the mask 13.
        if (this.$leadingContent != null) {
            Modifier modifierConsumeTap = SemanticsModifierKt.semantics(modifier, true, rS.p);
            long startOffset = nm0.b_2;
            modifier = df.am(modifierConsumeTap, 0.0F, this.$contentColor.ai(startOffset), 0.0F, 0.0F, 13);
        }
        // The caller's modifier comes first, and the leading-content modifier is chained after it.
        Modifier modifier2 = this.$modifier.then(modifier);
        // The message is looked up on every composition, even though only the error state uses it.
        String stringResource = VG0.g(R.string.default_error_message, composer2);
        float startOffset2 = mX0.b_2;
        // In the error state the default error message is attached to the field.
        Modifier errorModifier = this.$isError ? SemanticsModifierKt.semantics(modifier2, false, new TextSemantics(stringResource, 4)) : modifier2;
        // The field is sized with dm0.c and dm0.b after the semantics, so the size applies to the
        // modifier that already carries the error text.
        Modifier sizedModifier = androidx.compose.foundation.layout.b.a(errorModifier, dm0.c, dm0.b);
        YW0 colors = this.$colors;
        // colors.j is used in the error state and colors.i otherwise. The chosen colour is wrapped
        // in a SolidColor brush.
        long color = this.$isError ? colors.j : colors.i;
        SolidColor brushSolidColor = ColorValue.solid(color);
        // The content lambda is created through the composer under the key -757328870 and captures
        // ten of the held values.
        ComposableContent2 content = Mo.as(-757328870, new im0(this.$typography, this.$singleLine, this.$enabled, this.$visualTransformation, this.$interactionSource, this.$isError, this.$leadingContent, this.$trailingContent, this.$colors, this.$contentPadding), composer2);
        int minLines = this.$minLines;
        int maxLines = this.$maxLines;
        // Passes null for the twelfth argument and 0 as the last one.
        fh.b(this.$typography, this.$iconSet, sizedModifier, this.$singleLine, this.$shapes, this.$textStyle, this.$elevation, this.$enabled, minLines, maxLines, this.$visualTransformation, null, this.$interactionSource, brushSolidColor, content, composer2, 0);
        return Unit.INSTANCE;
    }
}
