/*
 * Composable body that serves two layouts, chosen by variant, which each constructor fixes.
 * Variant 0 draws a file entry: a row with a clipped thumbnail and a column holding the name and a
 * size-and-date line, then a warning text when the captured MutableState flag is set. Variant 1
 * runs inside BoxWithConstraints and places four composable sections in a vertically scrolling
 * column. At a maxWidth of 720 or more they form two weighted columns of two sections each; below
 * that they are stacked. The four Object fields are untyped slots whose meaning depends on
 * variant, and invoke casts them back per branch.
 */
package app.core;

import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

public final class SwitchContent2 implements BodyContent {
    /**
     * 0 for the file-entry layout and 1 for the four-section layout; only the constructors set it.
     */
    public final int variant;
    /**
     * Variant 1 uses it as the gap between every column, row and section; variant 0 uses 0.23× of
     * it when sizing a non-compact thumbnail.
     */
    public final float $spaceM;
    /**
     * Variant 0: the ThemeColors; variant 1: the left-top section.
     */
    public final Object $onSelectTab;
    /**
     * Variant 0: the thumbnail Shape; variant 1: the left-bottom section.
     */
    public final Object $isCompact$delegate;
    /**
     * Variant 0: the FileEntry; variant 1: the right-top section.
     */
    public final Object $tabs;
    /**
     * Variant 0: the MutableState read for the warning; variant 1: the right-bottom section.
     */
    public final Object $switchingState$delegate;

    /**
     * Four-section layout; in the narrow layout the sections are drawn in the order of these
     * parameters.
     */
    public SwitchContent2(float spaceM, ComposableContent2 leftTop, ComposableContent2 leftBottom, ComposableContent2 rightTop, ComposableContent2 rightBottom) {
        this.variant = 1;
        this.$spaceM = spaceM;
        this.$onSelectTab = leftTop;
        this.$isCompact$delegate = leftBottom;
        this.$tabs = rightTop;
        this.$switchingState$delegate = rightBottom;
    }

    /**
     * File-entry layout; the colors go into the first slot even though spaceM is the second
     * argument, which keeps the slot order the two branches expect.
     */
    public SwitchContent2(ThemeColors colors, float spaceM, Shape thumbnailShape, FileEntry file, MutableState warningState) {
        this.variant = 0;
        this.$onSelectTab = colors;
        this.$spaceM = spaceM;
        this.$isCompact$delegate = thumbnailShape;
        this.$tabs = file;
        this.$switchingState$delegate = warningState;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        Unit unit = UnitValue.INSTANCE;
        // All slots are read up front as Object and cast only inside the branch that knows their
        // types, so a slot holding the wrong type fails with ClassCastException at the cast.
        Object fourth = this.$switchingState$delegate;
        Object third = this.$tabs;
        Object second = this.$isCompact$delegate;
        Object first = this.$onSelectTab;
        float spaceM = this.$spaceM;
        Modifier modifier = Modifier.Companion;
        // Any variant other than 0 takes the default branch.
        switch (this.variant) {
            case 0:
                {
                    androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) receiver;
                    UiComposer composer = UiComposer.of(composerArg);
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$DeckDialogScrollableBody");
                    // Same skip rule as the other dialog bodies: the mask ANDed with 0x11 must
                    // equal 16 while the composer is skipping; for example, 16 skips and 17
                    // recomposes.
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Modifier fillWidth = androidx.compose.foundation.layout.b.e(modifier, 1.0F);
                        // A full-width row holds the thumbnail and the text column, 18 apart and
                        // centered vertically.
                        RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Dimens3.spacedBy(18), CoroutineNameKey.centerVertically, composer, 54);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap localMap = composer.currentLocalMap();
                        Modifier rowModifier = DecoderLike.materializeModifier(composer, fillWidth);
                        DefaultsHolder.defaults.getClass();
                        NodeFactory constructor = PrinterDefaults.defaultWeight;
                        composer.startReusableNode();
                        // First composition creates the row node with constructor; later passes
                        // reuse it, and the setters below run in both cases.
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        // Setters are applied in a fixed order: measure policy, local map, key
                        // hash with init, then modifier. The thumbnail box and the text column
                        // reuse the same Function2 instances.
                        Function2 setMeasurePolicy = PrinterDefaults.defaultLabelFont;
                        WebSocketListener.set(rowPolicy, composer, setMeasurePolicy);
                        Function2 setLocalMap = PrinterDefaults.defaultTitleFont;
                        WebSocketListener.set(localMap, composer, setLocalMap);
                        Integer keyHashValue = keyHash;
                        Function2 setKeyHash = PrinterDefaults.defaultCaptionFont;
                        WebSocketListener.setKeyHash(composer, keyHashValue, setKeyHash);
                        Function1 initNode = PrinterDefaults.defaultTypography;
                        WebSocketListener.init(composer, initNode);
                        Function2 setModifier = PrinterDefaults.defaultBodyFont;
                        WebSocketListener.set(rowModifier, composer, setModifier);
                        // The thumbnail size is 96 when CompactLayoutLocal is true. Otherwise
                        // DpMath.clamp receives 160, 0.23 × spaceM and 120; for example, spaceM
                        // 600 gives 138 as the middle argument. The result is then clipped with
                        // the thumbnail Shape.
                        Modifier thumbnailClip = ImageUtils.clip(androidx.compose.foundation.layout.b.n(modifier,
                                ((Boolean) composer.consume(ComposeComponents.CompactLayoutLocal)).booleanValue() ? 96
                                : ((Dp) DpMath.clamp(160, DpMath.box(spaceM * 0.23F), DpMath.box(120))).getValue()), (Shape) second);
                        ThemeColors colors = (ThemeColors) first;
                        Shape corners = bl0.d;
                        // Painted with the tile color in the shape bl0.d, which follows the clip
                        // with the thumbnail shape in the modifier chain.
                        Modifier thumbnailBox = FlowBuilder.background(thumbnailClip, colors.tileColor, corners);
                        MeasurePolicy boxPolicy = BoxPolicies.boxMeasurePolicy(CoroutineNameKey.center, false);
                        // The box's key hash, local map and modifier are captured before its node
                        // starts, just as for the row.
                        int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap boxLocalMap = composer.currentLocalMap();
                        Modifier boxModifier = DecoderLike.materializeModifier(composer, thumbnailBox);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        WebSocketListener.set(boxPolicy, composer, setMeasurePolicy);
                        WebSocketListener.set(boxLocalMap, composer, setLocalMap);
                        // Applies the key-hash and init setters in one call, in the same order the
                        // row used.
                        ComposeHelpers.setKeyHashAndInit(boxKeyHash, composer, setKeyHash, composer, initNode);
                        WebSocketListener.set(boxModifier, composer, setModifier);
                        FileEntry file = (FileEntry) third;
                        String thumbnail = file.thumbnailUrl;
                        ThumbnailCache config = WorkbenchComposablesKt.thumbnailCache;
                        String name = file.name;
                        // The preview receives the thumbnail URL, a color derived from the file
                        // name, padding 10 inside the box, and a cache key computed from the whole
                        // FileEntry.
                        WorkbenchComposablesKt.ModelPreview(thumbnail, WorkbenchComposablesKt.identityColor(name), SizeModifiers.paddingAll(androidx.compose.foundation.layout.b.c, 10), WorkbenchComposablesKt.cacheKey(file), composer, 384);
                        // Closes the thumbnail box node before the text column starts, so the
                        // column becomes the row's next child.
                        composer.endGroup(true);
                        if (!(1.0F > 0.0)) {
                            Requirements.throwIllegalArgument("invalid weight; must be greater than zero");
                        }
                        // The text column gets weight 1.0 within the row; the positivity check
                        // above it always passes for 1.0.
                        WeightModifier weightModifier = new WeightModifier(1.0F, true);
                        // The name and details lines sit 8 apart, aligned to the start.
                        ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Dimens3.spacedBy(8), CoroutineNameKey.start, composer, 6);
                        int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap columnLocalMap = composer.currentLocalMap();
                        Modifier columnModifier = DecoderLike.materializeModifier(composer, weightModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        WebSocketListener.set(columnPolicy, composer, setMeasurePolicy);
                        WebSocketListener.set(columnLocalMap, composer, setLocalMap);
                        ComposeHelpers.setKeyHashAndInit(columnKeyHash, composer, setKeyHash, composer, initNode);
                        WebSocketListener.set(columnModifier, composer, setModifier);
                        long nameSize = TextSizes.sp(14);
                        long nameLineHeight = TextSizes.sp(18);
                        // The name is drawn at 14 sp with an 18 sp line height, in the captured
                        // text color.
                        AppButton.text(name, null, colors.textColor, nameSize, null, null, 0L, null, nameLineHeight, 2, false, 2, 0, null, composer, 3072, 3126, 119794);
                        long sizeBytes = file.size;
                        // The details line combines the size in bytes and the modification time
                        // through formatSizeAndDate.
                        String details = WorkbenchComposablesKt.formatSizeAndDate(sizeBytes, file.modified);
                        long detailsSize = TextSizes.sp(14);
                        AppButton.text(details, null, colors.textColor, detailsSize, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 3072, 3120, 120818);
                        // The first call closes the text column and the second closes the row, so
                        // the warning below is a sibling of the row in the dialog's column, not
                        // inside it.
                        composer.endGroup(true);
                        composer.endGroup(true);
                        // Fixed warning text in the warning color, emitted only while readFlag on
                        // the captured MutableState returns true.
                        if (WorkbenchComposablesKt.readFlag((MutableState) fourth)) {
                            long warningSize = TextSizes.sp(14);
                            AppButton.text("\u5220\u9664\u540e\u65e0\u6cd5\u4ece\u6253\u5370\u673a\u6062\u590d\u8fd9\u4e2a\u6587\u4ef6\u3002",
                                    null, colors.warningColor, warningSize, null, null, 0L, null, 0L, 0, false, 2, 0, null, composer, 3078, 3072,
                                    122866);
                        }
                    }
                    return unit;
                }
            default:
                {
                    BoxWithConstraintsScope scope = (BoxWithConstraintsScope) receiver;
                    UiComposer composer = UiComposer.of(composerArg);
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$BoxWithConstraints");
                    // When the low bits (6) hold no information, the scope is compared and 4
                    // (changed) or 2 (same) is added. For example, mask 16 with an unchanged scope
                    // becomes 18, and 18 ANDed with 0x13 is 18, so it skips while skipping; a
                    // changed scope gives 20, ANDed to 16, and recomposes.
                    if ((((changed & 6) == 0 ? changed | (composer.changed(scope) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Two columns side by side once the available width reaches 720
                        int wideLayout = DpMath.compare(ConstraintsScope.maxWidth(scope), 720) >= 0 ? 1 : 0;
                        // The outer column scrolls vertically with a scroll state obtained from
                        // AppUtils.rememberScrollState.
                        Modifier scrollable = AppUtils.verticalScroll(androidx.compose.foundation.layout.b.c, AppUtils.rememberScrollState(composer), false, 14);
                        androidx.compose.foundation.layout.Arrangement.Horizontal startArrangement = Dimens3.start;
                        androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spacing = Dimens3.spacedBy(spaceM);
                        androidx.compose.ui.Alignment.Horizontal alignStart = CoroutineNameKey.start;
                        // Sections in the outer column are spaced by spaceM and aligned to the
                        // start.
                        ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(spacing, alignStart, composer, 0);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap localMap = composer.currentLocalMap();
                        Modifier columnModifier = DecoderLike.materializeModifier(composer, scrollable);
                        DefaultsHolder.defaults.getClass();
                        NodeFactory constructor = PrinterDefaults.defaultWeight;
                        composer.startReusableNode();
                        // First composition creates the outer column node; later passes reuse it
                        // before the setters run.
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = PrinterDefaults.defaultLabelFont;
                        WebSocketListener.set(columnPolicy, composer, setMeasurePolicy);
                        Function2 setLocalMap = PrinterDefaults.defaultTitleFont;
                        WebSocketListener.set(localMap, composer, setLocalMap);
                        Integer keyHashValue = keyHash;
                        Function2 setKeyHash = PrinterDefaults.defaultCaptionFont;
                        WebSocketListener.setKeyHash(composer, keyHashValue, setKeyHash);
                        Function1 initNode = PrinterDefaults.defaultTypography;
                        WebSocketListener.init(composer, initNode);
                        Function2 setModifier = PrinterDefaults.defaultBodyFont;
                        WebSocketListener.set(columnModifier, composer, setModifier);
                        // Slots are cast to sections here, and each section is invoked with 0 as
                        // its change mask.
                        ComposableContent2 leftTop = (ComposableContent2) first;
                        ComposableContent2 leftBottom = (ComposableContent2) second;
                        ComposableContent2 rightTop = (ComposableContent2) third;
                        ComposableContent2 rightBottom = (ComposableContent2) fourth;
                        // The two layouts use different replace-group keys, so crossing the 720
                        // width drops the slots of one layout and inserts the other's, rather than
                        // reusing section state across them.
                        if (wideLayout != 0) {
                            composer.startReplaceGroup(-2014569730);
                            Modifier fillWidth = androidx.compose.foundation.layout.b.e(modifier, 1.0F);
                            // The row spans the full width with spaceM between its columns, and
                            // its children are aligned to the top, so columns of different heights
                            // start level.
                            RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Dimens3.spacedBy(spaceM), CoroutineNameKey.top, composer, 0);
                            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                            CompositionLocalMap rowLocalMap = composer.currentLocalMap();
                            Modifier rowModifier = DecoderLike.materializeModifier(composer, fillWidth);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            WebSocketListener.set(rowPolicy, composer, setMeasurePolicy);
                            WebSocketListener.set(rowLocalMap, composer, setLocalMap);
                            ComposeHelpers.setKeyHashAndInit(rowKeyHash, composer, setKeyHash, composer, initNode);
                            WebSocketListener.set(rowModifier, composer, setModifier);
                            if (!(1.0F > 0.0)) {
                                Requirements.throwIllegalArgument("invalid weight; must be greater than zero");
                            }
                            // Both columns get the same weight of 1.0; the ternary caps a weight
                            // at Float.MAX_VALUE and leaves 1.0 unchanged.
                            WeightModifier leftWeight = new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
                            ColumnMeasurePolicy leftPolicy = ColumnPolicies.columnMeasurePolicy(Dimens3.spacedBy(spaceM), alignStart, composer, 0);
                            int leftKeyHash = Long.hashCode(composer.compoundKeyHash);
                            CompositionLocalMap leftLocalMap = composer.currentLocalMap();
                            Modifier leftModifier = DecoderLike.materializeModifier(composer, leftWeight);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            WebSocketListener.set(leftPolicy, composer, setMeasurePolicy);
                            WebSocketListener.set(leftLocalMap, composer, setLocalMap);
                            ComposeHelpers.setKeyHashAndInit(leftKeyHash, composer, setKeyHash, composer, initNode);
                            WebSocketListener.set(leftModifier, composer, setModifier);
                            // The left column holds left-top above left-bottom.
                            leftTop.invoke(composer, 0);
                            leftBottom.invoke(composer, 0);
                            // Closes the left column node, so the right column becomes the row's
                            // second child.
                            composer.endGroup(true);
                            if (!(1.0F > 0.0)) {
                                Requirements.throwIllegalArgument("invalid weight; must be greater than zero");
                            }
                            WeightModifier rightWeight = new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
                            ColumnMeasurePolicy rightPolicy = ColumnPolicies.columnMeasurePolicy(Dimens3.spacedBy(spaceM), alignStart, composer, 0);
                            int rightKeyHash = Long.hashCode(composer.compoundKeyHash);
                            CompositionLocalMap rightLocalMap = composer.currentLocalMap();
                            Modifier rightModifier = DecoderLike.materializeModifier(composer, rightWeight);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            WebSocketListener.set(rightPolicy, composer, setMeasurePolicy);
                            WebSocketListener.set(rightLocalMap, composer, setLocalMap);
                            ComposeHelpers.setKeyHashAndInit(rightKeyHash, composer, setKeyHash, composer, initNode);
                            WebSocketListener.set(rightModifier, composer, setModifier);
                            // The right column holds right-top above right-bottom.
                            rightTop.invoke(composer, 0);
                            rightBottom.invoke(composer, 0);
                            // Three groups are still open here: the right column node, the row
                            // node, then the replace group. The flags close them in that order.
                            ComposeHelpers.endGroups(composer, true, true, false);
                        } else {
                            composer.startReplaceGroup(-2014197730);
                            // Narrow layout: all four sections go straight into the outer column,
                            // in the order left-top, left-bottom, right-top, right-bottom.
                            leftTop.invoke(composer, 0);
                            leftBottom.invoke(composer, 0);
                            rightTop.invoke(composer, 0);
                            rightBottom.invoke(composer, 0);
                            composer.endGroup(false);
                        }
                        // Closes the outer scrolling column node opened before the branch.
                        composer.endGroup(true);
                    }
                    return unit;
                }
        }
    }
}
