/*
 * Composes a deck dialog body: a column holding a semibold title, a subtitle and a row of two
 * buttons, all styled from the stored ThemeColors, shapes and palettes. The constructor only
 * captures values. invoke does all the work each time the composer calls it with the dialog scope,
 * the composer and the changed flags. Layout nodes are opened and closed in strict nesting on the
 * composer, so the column can only be closed after the row inside it.
 */
package app.core;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.foundation.shape.RoundedCornerShape;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import androidx.compose.foundation.layout.SpacerKt;

public final class DeckDialogContent implements BodyContent {
    /**
     * Shape for the whole dialog body, applied through ImageUtils.withColorFilter. contentModifier
     * is the separate shape that both buttons share.
     */
    public final RoundedCornerShape modifier;
    public final ThemeColors theme;
    public final String title;
    public final String subtitle;
    /**
     * When true, the subtitle uses themeColors.o instead of themeColors.k.
     */
    public final boolean highlighted;
    public final ValueProvider primaryAction;
    /**
     * Inverted and passed as the enabled flag to both buttons, so this one flag turns both of them
     * off.
     */
    public final boolean disabled;
    public final RoundedCornerShape contentModifier;
    public final Palette primaryStyle;
    public final ValueProvider secondaryAction;
    public final Palette secondaryStyle;
    public final String secondaryLabel;

    public DeckDialogContent(RoundedCornerShape contentModifier, ThemeColors themeColors, String str, String str2, boolean z, ValueProvider primaryAction, boolean z2, RoundedCornerShape contentModifier2, Palette palette, ValueProvider secondaryAction, Palette palette2, String str3) {
        this.modifier = contentModifier;
        this.theme = themeColors;
        this.title = str;
        this.subtitle = str2;
        this.highlighted = z;
        this.primaryAction = primaryAction;
        this.disabled = z2;
        this.contentModifier = contentModifier2;
        this.primaryStyle = palette;
        this.secondaryAction = secondaryAction;
        this.secondaryStyle = palette2;
        this.secondaryLabel = str3;
    }

    @Override // app.core.BodyContent
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        DeckDialogScope scope = (DeckDialogScope) obj;
        UiComposer composer = UiComposer.of(obj2);
        int changedFlags = ((Number) obj3).intValue();
        q00.t(scope, "$this$DeckDialog");
        // Bits masked by 17 equal to 16 mean no relevant input changed. The body is skipped only
        // when the composer also allows skipping; otherwise it is rebuilt.
        if ((changedFlags & 17) != 16 || !composer.ag()) {
            Modifier identityModifier = Modifier.Companion;
            float f = 0;
            Modifier modifierT = androidx.compose.foundation.layout.b.t(identityModifier, f, 420, 1);
            Modifier modifierE = androidx.compose.foundation.layout.b.e(modifierT, 1.0f);
            RoundedCornerShape contentModifier = this.modifier;
            Modifier filtered = ImageUtils.withColorFilter(modifierE, contentModifier);
            ThemeColors themeColors = this.theme;
            Shape shape = AgentChecks.d;
            // The order of the wrappers matters. The filtered modifier first gets colour f with
            // shape AgentChecks.d, then DelayUtils.p with 1, colour h and the body shape, then
            // SizeModifiers.ai with 20.
            Modifier padded = SizeModifiers.ai(DelayUtils.p(FlowBuilder.h(filtered, themeColors.f, shape), 1, themeColors.h, contentModifier), 20);
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = ks.a(he.g(16), CoroutineNameKey.v, composer, 6);
            int compositeKey = Long.hashCode(composer.at);
            CompositionLocalMap locals = composer.m();
            Modifier materialized = p00.au(composer, padded);
            ComposeUiNode.Companion.getClass();
            NodeFactory compositionLocalDefault = PrinterDefaults.defaultWeight;
            // Opens the column node. While inserting (as), the node is created from the factory;
            // otherwise the existing node is reused via T.
            composer.J();
            if (composer.as) {
                composer.l(compositionLocalDefault);
            } else {
                composer.T();
            }
            Function2 qa = PrinterDefaults.defaultLabelFont;
            // The measure policy, the locals, the compound key, a fixed step and the materialized
            // modifier are written into the node in this fixed order before any child is composed.
            zF0.l(columnPolicy, composer, qa);
            Function2 qa2 = PrinterDefaults.defaultTitleFont;
            zF0.l(locals, composer, qa2);
            Integer keyValue = Integer.valueOf(compositeKey);
            Function2 qa3 = PrinterDefaults.defaultCaptionFont;
            zF0.e(composer, keyValue, qa3);
            ActionSelector v0Var = PrinterDefaults.defaultTypography;
            zF0.k(composer, v0Var);
            Function2 qa4 = PrinterDefaults.defaultBodyFont;
            zF0.l(materialized, composer, qa4);
            long titleSize = TextSizes.m(18);
            androidx.compose.ui.text.font.FontWeight fontWeight = FontWeight.Companion.getSemiBold();
            ZX0.b(this.title, null, themeColors.j, titleSize, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026);
            long j = themeColors.k;
            if (this.highlighted) {
                j = themeColors.o;
            }
            long j2 = j;
            long subtitleSize = TextSizes.m(13);
            long lineHeight = TextSizes.m(19);
            // The subtitle uses size 13 with line height 19 from TextSizes.m, so wrapped lines
            // keep an even spacing.
            ZX0.b(this.subtitle, null, j2, subtitleSize, null, null, 0L, null, lineHeight, 0, false, 0, 0, null, composer, 3072, 6, 130034);
            Modifier rowModifier = androidx.compose.foundation.layout.b.e(identityModifier, 1.0f);
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = dF0.a(he.b, CoroutineNameKey.s, composer, 6);
            int rowKey = Long.hashCode(composer.at);
            CompositionLocalMap rowLocals = composer.m();
            Modifier rowMaterialized = p00.au(composer, rowModifier);
            // Repeats the node-opening steps for the row that holds the buttons.
            composer.J();
            if (composer.as) {
                composer.l(compositionLocalDefault);
            } else {
                composer.T();
            }
            zF0.l(rowPolicy, composer, qa);
            zF0.l(rowLocals, composer, qa2);
            HashUtils.h(rowKey, composer, qa3, composer, v0Var);
            zF0.l(rowMaterialized, composer, qa4);
            boolean z = !this.disabled;
            ComposableContent2 primaryContent = ru.h;
            Theme padding = PaddingDefaults.defaultPadding;
            Palette palette = this.primaryStyle;
            ColorValues primaryColors = PaddingDefaults.colors(palette.a, palette.b, 0L, 0L, composer, 12);
            RoundedCornerShape buttonShape = this.contentModifier;
            // Both buttons share the shape, the enabled flag and the call flags. Only the action,
            // the colours and the content differ.
            AgentChecks.e(this.primaryAction, null, z, buttonShape, primaryColors, null, null, null, primaryContent, composer, 805306368, 482);
            SpacerKt.Spacer(androidx.compose.foundation.layout.b.r(identityModifier, 10), composer, 0);
            Palette secondaryPalette = this.secondaryStyle;
            ColorValues secondaryColors = PaddingDefaults.colors(secondaryPalette.a, secondaryPalette.b, 0L, 0L, composer, 12);
            // The secondary label is wrapped in a composable lambda under a fixed integer group
            // key.
            ComposableContent2 secondaryContent = CommonUtilsKt.as(-789665240, new TextLambda(this.secondaryLabel, 3), composer);
            AgentChecks.e(this.secondaryAction, null, z, buttonShape, secondaryColors, null, null, null, secondaryContent, composer, 805306368, 482);
            // Closes the row first and then the column, the reverse of the order in which they
            // were opened.
            composer.r(true);
            composer.r(true);
        } else {
            // Skips the whole body when nothing changed.
            composer.A();
        }
        return Unit.INSTANCE;
    }
}
