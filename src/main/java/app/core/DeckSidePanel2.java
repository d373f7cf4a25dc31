/*
 * Builds a lamp's color panel as one full-width column: a header, then a row with a color swatch,
 * its RGB label and a switch, then a weighted box hosting the kind-1 DeckPanelLambda2 color wheel.
 * The header is a ConfirmDialog when CompactLayoutLocal is true; otherwise it is a back button
 * beside a title and subtitle whose text sizes scale with width. titleState holds the
 * LightingColor shared by swatch, label and wheel. expandedState holds the Boolean shared by the
 * switch, its semantics and the wheel. Sizes come from the width and spacing arguments, and each
 * click action is remembered and rebuilt only when its inputs change.
 */
package app.core;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.text.font.FontWeight;

public final class DeckSidePanel2 implements IR {
    public final ValueProvider theme;
    public final LightingComponent lamp;
    public final ThemeColors styles;
    /**
     * Holds a LightingColor: the swatch fill, the RGB label and the color wheel all read it.
     */
    public final MutableState titleState;
    /**
     * Chooses between the two switch color sets and is captured by LightSwitchSemantics.
     */
    public final boolean isHighlighted;
    /**
     * Passed to both switch color sets.
     */
    public final long highlightColor;
    /**
     * Holds the Boolean the switch shows as checked; it is also handed to the wheel as its second
     * state.
     */
    public final MutableState expandedState;
    /**
     * Wrapped with expandedState in ModeSwitchCallback as the switch's change handler.
     */
    public final Callback onToggle;
    /**
     * Enables the switch and fills the wheel's isLoading slot.
     */
    public final boolean enabled;
    /**
     * Forwarded to the wheel, which wraps it in ColorToggleAction.
     */
    public final BR panelContent;

    public DeckSidePanel2(ValueProvider theme, LightingComponent lamp, ThemeColors styles, MutableState titleState, boolean isHighlighted, long highlightColor, MutableState expandedState, Callback onToggle, boolean enabled, BR panelContent) {
        this.theme = theme;
        this.lamp = lamp;
        this.styles = styles;
        this.titleState = titleState;
        this.isHighlighted = isHighlighted;
        this.highlightColor = highlightColor;
        this.expandedState = expandedState;
        this.onToggle = onToggle;
        this.enabled = enabled;
        this.panelContent = panelContent;
    }

    @Override
    public final Object j(Object receiver, Object widthArg, Object spacingArg, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.ColumnScope columnScope = (androidx.compose.foundation.layout.ColumnScope) receiver;
        float width = ((zH) widthArg).g;
        float spacing = ((zH) spacingArg).g;
        UiComposer composer = UiComposer.of(composerArg);
        int changed = ((Number) changedArg).intValue();
        q00.t(columnScope, "$this$DeckSidePanel");
        int dirty;
        // For each of the three inputs whose two caller bits are clear, the result of composer.g
        // or composer.d is added: 4 or 2 for the receiver, 32 or 16 for width, 256 or 128 for
        // spacing.
        if ((changed & 6) == 0) {
            dirty = (composer.g(columnScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.d(width) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.d(spacing) ? 256 : 128;
        }
        // 1171 tests bit 1, the three unchanged bits and 1024. Example: all three unchanged give 2
        // | 16 | 128 = 146; with 1024 from the caller that is 1170, so the body is skipped if
        // composer.ag() is true.
        if ((dirty & 1171) == 1170 && composer.ag()) {
            composer.A();
        } else {
            Modifier columnModifier = androidx.compose.foundation.layout.b.e(Modifier.Companion, 1.0f);
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = ks.a(he.c, W61.v, composer, 0);
            int keyHash = Long.hashCode(composer.at);
            CompositionLocalMap localMap = composer.m();
            Modifier materialized = p00.au(composer, columnModifier);
            ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.J();
            if (composer.as) {
                composer.l(nodeFactory);
            } else {
                composer.T();
            }
            zF0.l(columnPolicy, composer, ComposeUiNode.Companion.getSetMeasurePolicy());
            zF0.l(localMap, composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            zF0.e(composer, Integer.valueOf(keyHash), ComposeUiNode.Companion.getSetCompositeKeyHash());
            zF0.k(composer, PrinterDefaults.defaultTypography);
            zF0.l(materialized, composer, ComposeUiNode.Companion.getSetModifier());
            // Read once, and it decides only the header; the color row and the wheel are the same
            // in both layouts.
            boolean compact = ((Boolean) composer.k(ComposeComponents.CompactLayoutLocal)).booleanValue();
            androidx.compose.ui.Alignment.Vertical centerVertically = W61.t;
            LightingComponent lamp = this.lamp;
            ThemeColors themeColors = this.styles;
            ValueProvider theme = this.theme;
            String name = lamp.objectName;
            if (compact) {
                composer.G(-63507170);
                ComposeComponents.ConfirmDialog("灯光颜色", theme, null, name + ' ' + name, false, null, composer, 6, 52);
                composer.r(false);
            } else {
                composer.G(-1664612215);
                Modifier headerModifier = androidx.compose.foundation.layout.b.e(Modifier.Companion, 1.0f);
                androidx.compose.ui.layout.MeasurePolicy headerPolicy = dF0.a(he.a, centerVertically, composer, 48);
                int headerKeyHash = Long.hashCode(composer.at);
                CompositionLocalMap headerLocalMap = composer.m();
                Modifier headerMaterialized = p00.au(composer, headerModifier);
                composer.J();
                if (composer.as) {
                    composer.l(nodeFactory);
                } else {
                    composer.T();
                }
                zF0.l(headerPolicy, composer, ComposeUiNode.Companion.getSetMeasurePolicy());
                zF0.l(headerLocalMap, composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                StringUtil.updateKeyHash(headerKeyHash, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, PrinterDefaults.defaultTypography);
                zF0.l(headerMaterialized, composer, ComposeUiNode.Companion.getSetModifier());
                // Shifting by 3 and masking with 14 moves width's bits 16 and 32 down to 2 and 4,
                // the first-argument slot of backButton.
                DeckComponents.backButton(width, theme, null, 0.0f, composer, (dirty >> 3) & 14);
                // The gap after the back button is 1.4% of width, 14 for a width of 1000; the same
                // gap follows the swatch.
                SpacerKt.Spacer(androidx.compose.foundation.layout.b.r(Modifier.Companion, width * 0.014f), composer, 0);
                if (!(1.0F > 0.0)) {
                    iZ.a("invalid weight; must be greater than zero");
                }
                // Weight 1 with fill gives the title column the row width left after the back
                // button and gap.
                LayoutWeightElement titleWeight = new LayoutWeightElement(1.0f, true);
                androidx.compose.ui.layout.MeasurePolicy titlePolicy = ks.a(he.c, W61.v, composer, 0);
                int titleKeyHash = Long.hashCode(composer.at);
                CompositionLocalMap titleLocalMap = composer.m();
                Modifier titleMaterialized = p00.au(composer, titleWeight);
                composer.J();
                if (composer.as) {
                    composer.l(nodeFactory);
                } else {
                    composer.T();
                }
                zF0.l(titlePolicy, composer, ComposeUiNode.Companion.getSetMeasurePolicy());
                zF0.l(titleLocalMap, composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                StringUtil.updateKeyHash(titleKeyHash, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, PrinterDefaults.defaultTypography);
                zF0.l(titleMaterialized, composer, ComposeUiNode.Companion.getSetModifier());
                // Title size and line height are 3.4% and 3.8% of width, and the subtitle's are
                // 1.6% and 2%; width 1000 gives 34/38 and 16/20.
                long titleSize = aF0.r(0.034f * width, 4294967296L);
                long titleLineHeight = aF0.r(0.038f * width, 4294967296L);
                ZX0.b("灯光颜色", null, themeColors.primaryText, titleSize, null, null, 0L, null, titleLineHeight, 0, false, 1, 0, null, composer, 6, 3072, 121842);
                String subtitle = name + ' ' + name;
                long subtitleSize = aF0.r(width * 0.016f, 4294967296L);
                long subtitleLineHeight = aF0.r(width * 0.02f, 4294967296L);
                ZX0.b(subtitle, null, themeColors.secondaryText, subtitleSize, null, null, 0L, null, subtitleLineHeight, 0, false, 1, 0, null, composer, 0, 3072, 121842);
                GroupHelpers.endGroups(composer, true, true, false);
            }
            // spacing separates the header from the color row, and the same spacing follows the
            // row.
            SpacerKt.Spacer(androidx.compose.foundation.layout.b.g(Modifier.Companion, spacing), composer, 0);
            Modifier colorRowModifier = androidx.compose.foundation.layout.b.e(Modifier.Companion, 1.0f);
            androidx.compose.ui.layout.MeasurePolicy colorRowPolicy = dF0.a(he.a, centerVertically, composer, 48);
            int colorRowKeyHash = Long.hashCode(composer.at);
            CompositionLocalMap colorRowLocalMap = composer.m();
            Modifier colorRowMaterialized = p00.au(composer, colorRowModifier);
            composer.J();
            if (composer.as) {
                composer.l(nodeFactory);
            } else {
                composer.T();
            }
            zF0.l(colorRowPolicy, composer, ComposeUiNode.Companion.getSetMeasurePolicy());
            zF0.l(colorRowLocalMap, composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            StringUtil.updateKeyHash(colorRowKeyHash, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, PrinterDefaults.defaultTypography);
            zF0.l(colorRowMaterialized, composer, ComposeUiNode.Companion.getSetModifier());
            // The swatch uses 7% of width as its size argument, 70 for width 1000, clipped with
            // XE0.a.
            Modifier swatchShape = ClipKt.clip(androidx.compose.foundation.layout.b.n(Modifier.Companion, 0.07f * width), XE0.a);
            MutableState titleState = this.titleState;
            // Its fill is the current LightingColor converted by
            // ProfileInstallerUtils.toColorLong, so it follows every titleState change.
            Modifier swatch = lb0.h(swatchShape, ProfileInstallerUtils.toColorLong((LightingColor) titleState.getValue()), bl0.d);
            composer.G(-469320638);
            boolean titleChanged = composer.g(titleState);
            Object swatchClick = composer.as();
            Object empty = Composer.Companion.getEmpty();
            // Each remembered action here is rebuilt only when one of its inputs reports a change
            // or the slot holds Composer.Companion.getEmpty(); otherwise the stored instance is reused.
            if (titleChanged || swatchClick == empty) {
                // StateSetter captures titleState and is attached to the swatch through
                // SemanticsModifierKt.semantics.
                swatchClick = new StateSetter(titleState, 18);
                composer.Q(swatchClick);
            }
            BR onSwatchClick = (BR) swatchClick;
            composer.r(false);
            BoxPolicies.a(SemanticsModifierKt.semantics(swatch, false, onSwatchClick), composer, 0);
            SpacerKt.Spacer(androidx.compose.foundation.layout.b.r(Modifier.Companion, width * 0.014f), composer, 0);
            double weight = 1.0F;
            int weightSign = weight > 0.0 ? 1 : weight == 0.0 ? 0 : -1;
            if (weightSign <= 0) {
                iZ.a("invalid weight; must be greater than zero");
            }
            LayoutWeightElement labelWeight = new LayoutWeightElement(1.0f, true);
            androidx.compose.ui.layout.MeasurePolicy labelPolicy = ks.a(he.c, W61.v, composer, 0);
            int labelKeyHash = Long.hashCode(composer.at);
            CompositionLocalMap labelLocalMap = composer.m();
            Modifier labelMaterialized = p00.au(composer, labelWeight);
            composer.J();
            if (composer.as) {
                composer.l(nodeFactory);
            } else {
                composer.T();
            }
            zF0.l(labelPolicy, composer, ComposeUiNode.Companion.getSetMeasurePolicy());
            zF0.l(labelLocalMap, composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            StringUtil.updateKeyHash(labelKeyHash, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, PrinterDefaults.defaultTypography);
            zF0.l(labelMaterialized, composer, ComposeUiNode.Companion.getSetModifier());
            // The label shows the same LightingColor as text via formatRgb, semibold, at 2% of
            // width.
            String colorName = ProfileInstallerUtils.formatRgb((LightingColor) titleState.getValue());
            long colorNameSize = aF0.r(width * 0.02f, 4294967296L);
            ZX0.b(colorName, null, themeColors.primaryText, colorNameSize, FontWeight.Companion.getSemiBold(), null, 0L, null, 0L, 0, false, 1, 0, null, composer, 196608, 3072, 122834);
            composer.r(true);
            MutableState expandedState = this.expandedState;
            boolean expanded = ((Boolean) expandedState.getValue()).booleanValue();
            boolean highlighted = this.isHighlighted;
            long highlightColor = this.highlightColor;
            androidx.compose.material3.SwitchColors switchColors;
            // When highlighted, more color slots are filled, including the color named transparent
            // and highlightColor a second time, with mask 34952; otherwise those slots get 0L and
            // mask 65420.
            if (highlighted) {
                composer.G(-1663126891);
                long transparent = Ur.j;
                long trackDisabled = themeColors.switchTrackDisabled;
                long thumb = themeColors.switchThumb;
                long track = themeColors.switchTrack;
                switchColors = MaterialCallsKt.switchColors(thumb, track, transparent, themeColors.secondaryText, highlightColor, themeColors.switchTrackOff, thumb, track, transparent, themeColors.switchIconDisabled, highlightColor, trackDisabled, 34952, composer, 0, 0);
                composer.r(false);
            } else {
                composer.G(-1662195496);
                switchColors = MaterialCallsKt.switchColors(themeColors.switchThumb, themeColors.switchTrack, 0L, themeColors.secondaryText, highlightColor, themeColors.switchTrackOff, 0L, 0L, 0L, 0L, 0L, 0L, 65420, composer, 0, 0);
                composer.r(false);
            }
            composer.G(-469245811);
            // composer.h(highlighted) joins the state check, so the action is rebuilt when
            // highlighting flips even if expandedState is the same object.
            boolean toggleChanged = composer.h(highlighted) | composer.g(expandedState);
            Object rowClick = composer.as();
            if (toggleChanged || rowClick == empty) {
                rowClick = new LightSwitchSemantics(expandedState, highlighted);
                composer.Q(rowClick);
            }
            BR onRowClick = (BR) rowClick;
            composer.r(false);
            // LightSwitchSemantics reaches the switch as its modifier through semantics, not as
            // its change handler.
            Modifier rowClickable = SemanticsModifierKt.semantics(Modifier.Companion, false, onRowClick);
            composer.G(-469298710);
            boolean expandedChanged = composer.g(expandedState);
            Callback onToggle = this.onToggle;
            boolean callbackChanged = expandedChanged | composer.g(onToggle);
            Object checkedChange = composer.as();
            // ModeSwitchCallback, built from onToggle, expandedState and 0, is the switch's change
            // handler; a new onToggle instance forces a rebuild.
            if (callbackChanged || checkedChange == empty) {
                checkedChange = new ModeSwitchCallback(onToggle, expandedState, 0);
                composer.Q(checkedChange);
            }
            BR onCheckedChange = (BR) checkedChange;
            composer.r(false);
            boolean enabled = this.enabled;
            // The switch is checked from expandedState as read earlier in this pass, and enabled
            // from enabled.
            MaterialCallsKt.materialSwitch(expanded, onCheckedChange, rowClickable, enabled, switchColors, composer, 0);
            composer.r(true);
            SpacerKt.Spacer(androidx.compose.foundation.layout.b.g(Modifier.Companion, spacing), composer, 0);
            Modifier contentModifier = androidx.compose.foundation.layout.b.e(Modifier.Companion, 1.0f);
            composer.G(-1664483990);
            // DeckComponents.shapeCache becomes the weight's fill argument; the weight itself stays fixed at 1.
            boolean fillWeight = ((Boolean) composer.k(DeckComponents.shapeCache)).booleanValue();
            if (weightSign <= 0) {
                iZ.a("invalid weight; must be greater than zero");
            }
            // In this column the weight gives the wheel box the height left after the header, row
            // and spacers.
            Modifier weightedContent = contentModifier.then(new LayoutWeightElement(1.0f, fillWeight));
            composer.r(false);
            // The wheel lambda gets width as its maxHeight, enabled as isLoading, titleState and
            // expandedState as its states, and panelContent as its callback. Its side is therefore
            // capped at 42% of width, 420 for width 1000.
            Mo.c(weightedContent, W61.n, false, Mo.as(-1834483795, new DeckPanelLambda2(width, enabled, titleState, expandedState, this.panelContent), composer), composer, 3120, 4);
            composer.r(true);
        }
        return Unit.INSTANCE;
    }
}
