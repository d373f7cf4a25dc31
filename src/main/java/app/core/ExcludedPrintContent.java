/*
 * Renders the exclude-object panel body in a column scope: a header with the counts of excluded
 * and kept objects, a summary, a divider and a scrollable list. j() derives a dirty mask from the
 * scope and spacing, then either takes composer.A() or builds the content. The header has a
 * compact variant, chosen by localCompactLayout, and a full row with fixed-size texts and a close
 * button. The list is drawn by ExcludedPrintListContent, which receives every field except
 * printTitle.
 */
package app.core;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import androidx.compose.foundation.layout.SpacerKt;

/**
 * Fields are only read; theme supplies each colour this class uses directly: primary and secondary
 * text, the divider, and the close icon.
 */
public final class ExcludedPrintContent implements IR {
    public final AR printTitle;
    public final ExcludeObjectSnapshot state;
    public final ThemeColors theme;
    public final MutableState actions;
    public final boolean expanded;
    public final boolean enabled;
    public final Palette layoutStyle;
    public final MutableState footerActions;
    public final RoundedCornerShape colorScheme;

    public ExcludedPrintContent(AR printTitle, ExcludeObjectSnapshot state, ThemeColors theme, MutableState actions, boolean expanded, boolean enabled, Palette layoutStyle, MutableState footerActions, RoundedCornerShape colorScheme) {
        this.printTitle = printTitle;
        this.state = state;
        this.theme = theme;
        this.actions = actions;
        this.expanded = expanded;
        this.enabled = enabled;
        this.layoutStyle = layoutStyle;
        this.footerActions = footerActions;
        this.colorScheme = colorScheme;
    }

    @Override
    public final Object j(Object scopeArg, Object widthArg, Object spacingArg, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) scopeArg;
        float width = ((zH)widthArg).g;
        float spacing = ((zH)spacingArg).g;
        UiComposer composer = UiComposer.of(composerArg);
        int changed = ((Number)changedArg).intValue();
        q00.t(scope, "$this$DeckSidePanel");
        // Only the scope slot (mask 6) and the spacing slot (0x180) are filled here; width's slot
        // 0x30 keeps whatever the caller set.
        int dirty = (changed & 6) == 0 ? changed | (composer.g(scope) ? 4 : 2) : changed;
        if((changed & 0x180) == 0) {
            dirty |= (composer.d(spacing) ? 0x100 : 0x80);
        }
        // The mask 0x483 checks bit 0, the low scope value 2, the low spacing value 0x80 and
        // 0x400. For example, changed 0x400 with both calls false gives 0x482, so composer.ag()
        // picks between composer.A() and rebuilding.
        if((dirty & 0x483) == 0x482 && composer.ag()) {
            composer.A();
        }
        else {
            Modifier base = Modifier.Companion;
            if(((Boolean)composer.k(ComposeComponents.localCompactLayout)).booleanValue()) {
                composer.G(-827537799);
                // The counts come from excludedNames.size() and getVisibleObjects().size(); e.g. 3
                // and 12 give '3', the excluded label, '12', then the kept label. The full branch
                // rebuilds the same string.
                String s1 = this.state.excludedNames.size() + " 个已排除 · " + this.state.getVisibleObjects().size() + " 个保留";
                // printTitle goes in the slot where the agent panel passes its dismiss callback.
                ComposeComponents.compactHeader("排除打印对象", this.printTitle, null, s1, false, null, composer, 6, 52);
                composer.r(false);
            }
            else {
                composer.G(804595453);
                // Full layout: a full-width row holding a weighted text column and a close button,
                // built with the same node sequence as the agent panel's header row.
                Modifier fillWidth = androidx.compose.foundation.layout.b.e(base, 1.0f);
                androidx.compose.ui.Alignment.Vertical centerVertically = W61.t;
                androidx.compose.ui.layout.MeasurePolicy rowPolicy = dF0.a(he.a, centerVertically, composer, 48);
                int rowHash = Long.hashCode(composer.at);
                CompositionLocalMap rowLocals = composer.m();
                Modifier rowModifier = p00.au(composer, fillWidth);
                ComposeUiNode.Companion.getClass();
                kotlin.jvm.functions.Function0 factory = ComposeUiNode.Companion.getConstructor();
                composer.J();
                if(composer.as) {
                    composer.l(factory);
                }
                else {
                    composer.T();
                }
                Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                zF0.l(rowPolicy, composer, setPolicy);
                Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                zF0.l(rowLocals, composer, setLocals);
                Integer rowHashKey = rowHash;
                Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                zF0.e(composer, rowHashKey, setHash);
                Function1 hashUpdate = PrinterDefaults.defaultTypography;
                zF0.k(composer, hashUpdate);
                Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                zF0.l(rowModifier, composer, setModifier);
                if(!(1.0f > 0.0)) {
                    iZ.a("invalid weight; must be greater than zero");
                }
                // Weight 1.0 with fill true gives the text column all the row width not taken by
                // the 48 close button.
                LayoutWeightElement weight = new LayoutWeightElement(1.0f, true);
                androidx.compose.ui.layout.MeasurePolicy columnPolicy = ks.a(he.c, W61.v, composer, 0);
                int columnHash = Long.hashCode(composer.at);
                CompositionLocalMap columnLocals = composer.m();
                Modifier columnModifier = p00.au(composer, weight);
                composer.J();
                if(composer.as) {
                    composer.l(factory);
                }
                else {
                    composer.T();
                }
                zF0.l(columnPolicy, composer, setPolicy);
                zF0.l(columnLocals, composer, setLocals);
                Sn.u(columnHash, composer, setHash, composer, hashUpdate);
                zF0.l(columnModifier, composer, setModifier);
                // Unlike in the agent panel, the title and subtitle sizes are fixed at 20 and 13
                // rather than scaled by width.
                long titleSize = aF0.m(20);
                androidx.compose.ui.text.font.FontWeight titleWeight = FontWeight.Companion.getSemiBold();
                ZX0.b("排除打印对象", null, this.theme.textPrimary, titleSize, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131026);
                String s2 = this.state.excludedNames.size() + " 个已排除 · " + this.state.getVisibleObjects().size() + " 个保留";
                long subtitleSize = aF0.m(13);
                ZX0.b(s2, null, this.theme.textSecondary, subtitleSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                composer.r(true);
                Modifier buttonSize = androidx.compose.foundation.layout.b.n(base, 48);
                // The close icon is ThemeIconContent built from theme and 7, and the button reuses
                // printTitle as its callback.
                ComposableContent2 closeIcon = Mo.as(-1174948042, new ThemeIconContent(this.theme, 7), composer);
                lb0.c(this.printTitle, buttonSize, false, null, closeIcon, composer, 196656, 28);
                composer.r(true);
                composer.r(false);
            }
            // Below the header come a gap, excludedObjectsSummary, another gap, a divider in
            // theme.divider, and then the list; both gaps equal spacing.
            SpacerKt.Spacer(androidx.compose.foundation.layout.b.g(base, spacing), composer, 0);
            DeckComponents.excludedObjectsSummary(this.state, composer, 0);
            SpacerKt.Spacer(androidx.compose.foundation.layout.b.g(base, spacing), composer, 0);
            h11.z(null, 0.0f, this.theme.divider, composer, 0, 3);
            // dirty & 14 | 0x6000 carries the scope bits into scrollableColumn, e.g. dirty 0x482
            // gives 0x6002.
            PanelLayouts.scrollableColumn(scope, null, null, null, Mo.as(1805966828, new ExcludedPrintListContent(this.state, this.theme, this.actions, this.expanded, this.enabled, this.layoutStyle, this.footerActions, this.colorScheme), composer), composer, dirty & 14 | 0x6000, 7);
        }
        return Unit.INSTANCE;
    }
}
