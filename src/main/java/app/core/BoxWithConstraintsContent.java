/*
 * Lays out the spool search bar and the spool toolbar inside a BoxWithConstraints, picking a
 * layout from the maximum width the scope reports. Every field is captured at construction and
 * only forwarded: modelSource and secondaryAction go to both widgets, constraints, title and
 * primaryAction only to the search bar, and the rest only to the toolbar. The wide branch puts
 * both widgets in one row spaced 8 apart; the narrow branch stacks the search bar above a row
 * holding the toolbar, in a column spaced 4 apart.
 */
package app.core;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.RowMeasurePolicy;

import androidx.compose.foundation.shape.RoundedCornerShape;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

/**
 * Constructor parameters arrive in a different order from the field declarations and some are
 * renamed (eventSource into modelSource, contentModifier into constraints, callback into
 * primaryAction), so match by name, not position, when adding one.
 */
public final class BoxWithConstraintsContent implements BodyContent {
    public final ThemeColors modelSource;
    public final Callback primaryAction;
    public final MutableState spacing;
    public final MutableState padding;
    public final Callback headerContent;
    public final SortField secondaryAction;
    public final boolean expanded;
    public final ValueProvider leadingSlot;
    public final boolean compact;
    public final boolean scrollable;
    public final String subtitle;
    public final Callback footerContent;
    public final Callback bodyContent;
    public final RoundedCornerShape constraints;
    public final String title;
    public final ValueProvider trailingSlot;
    public final RelationResource alignment;

    public BoxWithConstraintsContent(ThemeColors eventSource, RoundedCornerShape contentModifier, String title, Callback callback, SortField secondaryAction, RelationResource alignment, boolean expanded, ValueProvider leadingSlot, boolean compact, ValueProvider trailingSlot, boolean scrollable, MutableState spacing, Callback headerContent, Callback footerContent, String subtitle, MutableState padding, Callback bodyContent) {
        this.modelSource = eventSource;
        this.constraints = contentModifier;
        this.title = title;
        this.primaryAction = callback;
        this.secondaryAction = secondaryAction;
        this.alignment = alignment;
        this.expanded = expanded;
        this.leadingSlot = leadingSlot;
        this.compact = compact;
        this.trailingSlot = trailingSlot;
        this.scrollable = scrollable;
        this.spacing = spacing;
        this.headerContent = headerContent;
        this.footerContent = footerContent;
        this.subtitle = subtitle;
        this.padding = padding;
        this.bodyContent = bodyContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {

        BoxWithConstraintsScope boxWithConstraintsScope = (BoxWithConstraintsScope) obj;
        UiComposer composer = UiComposer.of(obj2);
        int changed = ((Number) obj3).intValue();
        ProfileInstallerUtils.checkNotNullParameter(boxWithConstraintsScope, "$this$BoxWithConstraints");
        // The body is skipped only when the masked changed bits equal 18 and composer.ag() is
        // true. Trace: changed = 16 with bits 6 clear and composer.g(scope) false gives 16 | 2 =
        // 18, and 18 & 19 = 18, so the decision rests on composer.ag(); if composer.g returns true
        // instead, 16 | 4 = 20, 20 & 19 = 16, and the body runs.
        if ((((changed & 6) == 0 ? changed | (composer.g(boxWithConstraintsScope) ? 4 : 2) : changed) & 19) != 18 || !composer.ag()) {
            // At 600 or wider the search bar and toolbar share one row; narrower layouts stack them.
            if (DpMath.a(ConstraintsScope.maxWidth(boxWithConstraintsScope), 600) >= 0) {
                composer.G(-895359431);
                // Row children are spaced 8 apart and aligned by CoroutineNameKey.rowCenter.
                RowMeasurePolicy rowPolicy = RowPolicies.measurePolicy(Dimens3.spaced(8), CoroutineNameKey.rowCenter, composer, 54);
                int keyHash = Long.hashCode(composer.at);
                CompositionLocalMap localMap = composer.m();
                Modifier identityModifier = Modifier.Companion;
                Modifier materialized = DecoderLike.materialize(composer, identityModifier);
                DefaultsHolder.defaults.getClass();
                NodeFactory compositionLocalDefault = PrinterDefaults.defaultWeight;
                composer.J();
                if (composer.as) {
                    composer.l(compositionLocalDefault);
                } else {
                    composer.T();
                }
                // The calls that follow pass the measure policy, local map, key hash and
                // materialized modifier, each paired with a PrinterDefaults value; the column and
                // the nested row below repeat the same sequence in the same order.
                zF0.l(rowPolicy, composer, PrinterDefaults.defaultLabelFont);
                zF0.l(localMap, composer, PrinterDefaults.defaultTitleFont);
                zF0.e(composer, keyHash, PrinterDefaults.defaultCaptionFont);
                zF0.k(composer, PrinterDefaults.defaultTypography);
                zF0.l(materialized, composer, PrinterDefaults.defaultBodyFont);
                if (!(1.0f > 0.0d)) {
                    iZ.a("invalid weight; must be greater than zero");
                }
                // Weight 1 with fill true gives the search bar the row width left after the
                // toolbar, which receives no weight modifier.
                LayoutWeightElement weightElement = new LayoutWeightElement(1.0f, true);
                ComposeWidgets.showSpoolSearchBar(this.modelSource, this.constraints, this.title, this.primaryAction, this.secondaryAction, weightElement, composer);
                ComposeWidgets.showSpoolToolbar(this.alignment, this.expanded, this.leadingSlot, this.compact, this.trailingSlot, this.secondaryAction, this.scrollable, this.spacing, this.modelSource, this.headerContent, this.footerContent, this.subtitle, this.padding, this.bodyContent, composer);
                composer.r(true);
                composer.r(false);
            } else {
                // Narrow branch: a column with children spaced 4 apart, holding the search bar and
                // then a row with the toolbar.
                composer.G(-895606470);
                ColumnMeasurePolicy columnPolicy = ColumnPolicies.measurePolicy(Dimens3.spaced(4), CoroutineNameKey.columnStart, composer, 6);
                int columnKeyHash = Long.hashCode(composer.at);
                CompositionLocalMap columnLocalMap = composer.m();
                Modifier identityModifier2 = Modifier.Companion;
                Modifier columnModifier = DecoderLike.materialize(composer, identityModifier2);
                DefaultsHolder.defaults.getClass();
                NodeFactory compositionLocalDefault2 = PrinterDefaults.defaultWeight;
                composer.J();
                if (composer.as) {
                    composer.l(compositionLocalDefault2);
                } else {
                    composer.T();
                }
                zF0.l(columnPolicy, composer, PrinterDefaults.defaultLabelFont);
                zF0.l(columnLocalMap, composer, PrinterDefaults.defaultTitleFont);
                zF0.e(composer, columnKeyHash, PrinterDefaults.defaultCaptionFont);
                zF0.k(composer, PrinterDefaults.defaultTypography);
                zF0.l(columnModifier, composer, PrinterDefaults.defaultBodyFont);
                // The search bar and the toolbar row each get a modifier built from
                // Modifier.Companion with 1.0f, so both are sized the same way within the column.
                Modifier searchBarModifier = androidx.compose.foundation.layout.b.e(identityModifier2, 1.0f);
                ComposeWidgets.showSpoolSearchBar(this.modelSource, this.constraints, this.title, this.primaryAction, this.secondaryAction, searchBarModifier, composer);
                Modifier toolbarRowModifier = androidx.compose.foundation.layout.b.e(identityModifier2, 1.0f);
                // The nested row uses Dimens3.start and rowTop, unlike the outer wide-layout row,
                // and reuses the node factory read for the column.
                RowMeasurePolicy toolbarRowPolicy = RowPolicies.measurePolicy(Dimens3.start, CoroutineNameKey.rowTop, composer, 6);
                int rowKeyHash = Long.hashCode(composer.at);
                CompositionLocalMap rowLocalMap = composer.m();
                Modifier rowModifier = DecoderLike.materialize(composer, toolbarRowModifier);
                composer.J();
                if (composer.as) {
                    composer.l(compositionLocalDefault2);
                } else {
                    composer.T();
                }
                zF0.l(toolbarRowPolicy, composer, PrinterDefaults.defaultLabelFont);
                zF0.l(rowLocalMap, composer, PrinterDefaults.defaultTitleFont);
                // Here the key hash and typography go through one ComposeNodes.applyKeyHash call
                // instead of the separate zF0.e and zF0.k calls used for the other two nodes.
                ComposeNodes.applyKeyHash(rowKeyHash, composer, PrinterDefaults.defaultCaptionFont, composer, PrinterDefaults.defaultTypography);
                zF0.l(rowModifier, composer, PrinterDefaults.defaultBodyFont);
                ComposeWidgets.showSpoolToolbar(this.alignment, this.expanded, this.leadingSlot, this.compact, this.trailingSlot, this.secondaryAction, this.scrollable, this.spacing, this.modelSource, this.headerContent, this.footerContent, this.subtitle, this.padding, this.bodyContent, composer);
                // This branch opens two layout nodes against one in the wide branch, and ends with
                // this applyFlags call rather than the two composer.r calls used there.
                HashUtils.applyFlags(composer, true, true, false);
            }
        } else {
            // Reached when the masked bits equal 18 and composer.ag() is true; neither widget is
            // called.
            composer.A();
        }
        return Unit.INSTANCE;
    }
}
