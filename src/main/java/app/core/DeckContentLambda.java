/*
 * Renders one of three composable bodies, picked by the kind set at construction: a side panel
 * body with slot content and a numeric keypad, a file card or a clip card. Compose calls invoke
 * with a receiver scope, a composer and a changed-flags int, and the branch for kind casts the
 * shared content, cardInfo and theme fields to the types its constructor stored. Each card kind
 * has two layouts chosen by selected. A selected card is a compact row with a thumbnail box and a
 * weighted text column. An unselected card is a vertical column with a full-width preview and text
 * whose sizes grow with scale. Every layout emits its nodes through the same start,
 * create-or-reuse, update and end sequence on the composer, so the start and end calls must stay
 * balanced when the layout changes.
 */
package app.core;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import androidx.compose.ui.unit.Dp;

import androidx.compose.foundation.shape.RoundedCornerShape;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

// Composable bodies for the deck side panel and its cards, chosen by `kind`.
public final class DeckContentLambda implements BodyContent {
    /**
     * Fixed at construction and switched on by every invoke call. It decides how content, cardInfo
     * and theme are cast, so a kind paired with the wrong field types fails with a
     * ClassCastException during composition, not when the object is built.
     */
    public final int kind;  // 0 = side panel body, 1 = file card, any other value = clip card
    public final Object content;  // kind 0: SlotContent; otherwise ContentModifier
    public final Object cardInfo;  // kind 0: ValueProvider; kind 1: FileItem; otherwise ClipItem
    /**
     * Kind 0 uses it as the size of the spacer between the slot content and the keypad. Card kinds
     * pass it to SizeModifiers.all around the outer row or column of both layouts.
     */
    public final float spacing;
    /**
     * Kind 0 feeds it into the keypad height formula and also hands it to NumericKeypad. Card
     * kinds read it only in their unselected layouts, where it is multiplied into spacer sizes and
     * text sizes.
     */
    public final float scale;
    /**
     * Kind 0 passes the inverse of this value to NumericKeypad. Card kinds use it to choose
     * between the compact row layout (true) and the tall column layout (false).
     */
    public final boolean selected;
    public final Object theme;     // kind 0: Callback; otherwise ThemeColors

    /**
     * Always builds a kind 0 instance, and its parameter types match the casts that case 0 of
     * invoke applies to content, theme and cardInfo.
     */
    public DeckContentLambda(SlotContent content, float spacing, boolean selected, float scale, Callback theme, ValueProvider cardInfo) {
        this.kind = 0;
        this.selected = selected;
        this.spacing = spacing;
        this.content = content;
        this.scale = scale;
        this.theme = theme;
        this.cardInfo = cardInfo;
    }

    /**
     * Stores kind exactly as given, with no check. Callers must pass a non-zero kind, because kind
     * 0 would make invoke cast this RoundedCornerShape to SlotContent. With kind 1, cardInfo must
     * be a FileItem; with any other non-zero value it must be a ClipItem.
     */
    public DeckContentLambda(boolean selected, float spacing, RoundedCornerShape content, ThemeColors theme, Object cardInfo, float scale, int kind) {
        this.kind = kind;
        this.selected = selected;
        this.spacing = spacing;
        this.content = content;
        this.theme = theme;
        this.cardInfo = cardInfo;
        this.scale = scale;
    }

    /**
     * Runs exactly one case per call, and every path returns Unit.INSTANCE whether it draws or
     * skips. Every value a case needs comes from the final fields, so recomposition can call the
     * same instance again.
     */
    @Override public final Object invoke(Object col0, Object p1Composer, Object p2Int) {
        final int kind = this.kind;
        switch (kind) {
            case 0: {
                PanelScope columnScope = (PanelScope) col0;
                UiComposer composer = UiComposer.of(p1Composer);
                int changed = ((Number) p2Int).intValue();
                // Throws if Compose passes a null receiver; the string is the parameter name
                // reported in that exception.
                Intrinsics.checkNotNullParameter(columnScope, "$this$DeckSidePanelScrollableBody");
                // If the caller has not recorded whether the scope changed (both bits under mask 6
                // clear), the composer is asked: 4 is set when the scope changed, otherwise 2. The
                // skip test below then sees a definite state.
                if ((6 & changed) == 0) {
                    changed |= composer.changed(columnScope) ? 4 : 2;
                }
                // Skips the whole body and keeps the UI emitted last time only when the masked
                // flags equal 18 and the composer reports it may skip. Otherwise the slot content,
                // spacer and keypad are all emitted again.
                if ((0x13 & changed) == 18 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                ((SlotContent) this.content).invoke(columnScope, composer, Integer.valueOf(48 | (14 & changed)));
                // The slot content just above gets the scope's two change bits with 48 ORed in.
                // The spacer built here from spacing separates that content from the keypad below.
                Modifier spacerModifier = androidx.compose.foundation.layout.b.g(Modifier.Companion, this.spacing);
                Spacers.spacer(composer, spacerModifier);
                // Keypad height grows with the scale but never drops below 216 dp.
                Modifier fillMaxWidth = androidx.compose.foundation.layout.b.e(Modifier.Companion, 1.0f);
                // Worked example: scale 1000 gives 1000 × 0.054 + 192 = 246, which is above 216
                // and is kept. Scale 400 gives 21.6 + 192 = 213.6, which the comparison below
                // raises to 216. The two results meet near scale 444.4.
                float dpHeight = this.scale * 0.018f * 3 + (float) 48 * 4;
                Dp fixedHeight = DpMath.box(dpHeight);
                Dp minHeight = DpMath.box(216);
                // The ternary keeps the larger of the two boxed Dp values and unwraps it with
                // getValue to use as the height argument.
                Modifier lockedModifier = androidx.compose.foundation.layout.b.g(fillMaxWidth, (fixedHeight.compareTo(minHeight) < 0 ? minHeight : fixedHeight).getValue());
                // NumericKeypad receives the inverse of selected, scale, the height-locked
                // modifier, and the Callback and ValueProvider stored by the kind 0 constructor.
                // The trailing 0 is its changed-flags argument.
                ControlCardUi.NumericKeypad(!this.selected, this.scale, lockedModifier, (Callback) this.theme, (ValueProvider) this.cardInfo, composer, 0);
                return Unit.INSTANCE;
            }
            // File card drawn inside a DeckCard box scope. Unlike case 0, this branch never asks
            // the composer whether the scope changed; it only tests the incoming flags.
            case 1: {
                androidx.compose.foundation.layout.BoxScope boxScope = (androidx.compose.foundation.layout.BoxScope) col0;
                UiComposer composer = UiComposer.of(p1Composer);
                int changed0 = ((Number) p2Int).intValue();
                Intrinsics.checkNotNullParameter(boxScope, "$this$DeckCard");
                // Renders unless the flags masked by 17 equal 16 and the composer may skip. In
                // that case control falls through to skipToGroupEnd at the end of this case.
                if ((17 & changed0) != 16 || !composer.isSkipping()) {
                    androidx.compose.ui.Alignment.Horizontal alignment = CoroutineNameKey.start;
                    androidx.compose.ui.Alignment centerVerticalAlignment = CoroutineNameKey.center;
                    ThemeColors colors = (ThemeColors) this.theme;
                    RoundedCornerShape contentModifier = (RoundedCornerShape) this.content;
                    Shape colorFilter = AgentChecks.rectangle;
                    Modifier resizingDirectionMask = Modifier.Companion;
                    boolean sidePanelSelected = this.selected;
                    FileItem fileItem = (FileItem) this.cardInfo;
                    // Background color for the thumbnail or preview box in both layouts of this
                    // card.
                    long colorsE = colors.cardBackground;

                    // The selected file card is a compact row: thumbnail box first, then a
                    // weighted text column that fills the rest. Its text sizes are fixed sp values
                    // that ignore scale.
                    if (sidePanelSelected) {
                        // Each layout has its own replace-group key, so when selected flips
                        // Compose drops the other layout's nodes instead of trying to reuse them.
                        composer.startReplaceGroup(2033716005);
                        Modifier columnScope2 = SizeModifiers.all(androidx.compose.foundation.layout.b.e(resizingDirectionMask, 1.0f), this.spacing);
                        androidx.compose.ui.Alignment.Vertical rowAlignment = CoroutineNameKey.centerVertically;
                        // Row children are spaced 12 apart and centered vertically.
                        MeasurePolicy rowMeasurePolicy = RowPolicies.measurePolicy(Arrangements.spacedBy(12), rowAlignment, composer, 54);
                        // The composer's 64-bit composite key hash is folded to an int before the
                        // node starts, and updateHash below applies it to the node.
                        int packedForRLE14 = Long.hashCode(composer.compositeKeyHash);
                        CompositionLocalMap localMap2 = composer.currentLocalMap();
                        Modifier rowStartFiller = DecoderLike.materialize(composer, columnScope2);
                        ComposeUiNode.Companion.getClass();
                        NodeFactory packetNumber24 = PrinterDefaults.defaultWeight;
                        // Every layout node in this class follows this pattern. Start a reusable
                        // node, create it on first insertion or reuse the existing one afterwards,
                        // then push the measure policy, local map, key hash, check step and
                        // modifier in this fixed order.
                        composer.startReusableNode();
                        // inserting is true only when this position is composed for the first
                        // time. Later recompositions take the useNode path and keep the existing
                        // node.
                        if (composer.inserting) {
                            composer.createNode(packetNumber24);
                        } else {
                            composer.useNode();
                        }
                        // These five update actions are captured once and reused for each nested
                        // node in this layout.
                        UpdateAction set_compositeKeyHash17 = PrinterDefaults.defaultLabelFont;
                        NodeUpdates.update(rowMeasurePolicy, composer, set_compositeKeyHash17);
                        UpdateAction set_compositeKeyHash18 = PrinterDefaults.defaultTitleFont;
                        NodeUpdates.update(localMap2, composer, set_compositeKeyHash18);
                        UpdateAction set_compositeKeyHash19 = PrinterDefaults.defaultCaptionFont;
                        NodeUpdates.updateHash(composer, packedForRLE14, set_compositeKeyHash19);
                        Function1 set_compositeKeyHash20 = PrinterDefaults.defaultTypography;
                        NodeUpdates.check(composer, set_compositeKeyHash20);
                        UpdateAction set_compositeKeyHash21 = PrinterDefaults.defaultBodyFont;
                        NodeUpdates.update(rowStartFiller, composer, set_compositeKeyHash21);
                        // Thumbnail box modifier: the b.n result goes with the card's
                        // RoundedCornerShape to ImageUtils.withColorFilter, then
                        // FlowBuilder.background paints cardBackground using
                        // AgentChecks.rectangle.
                        Modifier drinkInfoRow = FlowBuilder.background(ImageUtils.withColorFilter(androidx.compose.foundation.layout.b.n(resizingDirectionMask, 80), contentModifier), colorsE, colorFilter);
                        MeasurePolicy boxMeasurePolicy = BoxPolicies.measurePolicy(centerVerticalAlignment, false);
                        int packedForRLE15 = Long.hashCode(composer.compositeKeyHash);
                        CompositionLocalMap localMap3 = composer.currentLocalMap();
                        Modifier rowEndFiller = DecoderLike.materialize(composer, drinkInfoRow);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(packetNumber24);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.update(boxMeasurePolicy, composer, set_compositeKeyHash17);
                        NodeUpdates.update(localMap3, composer, set_compositeKeyHash18);
                        // Takes the same hash and the same two actions that the outer row passed
                        // to its separate updateHash and check calls. The composer appears twice
                        // to fit the call's parameter list.
                        Utils.updateHashAndCheck(packedForRLE15, composer, set_compositeKeyHash19, composer, set_compositeKeyHash20);
                        NodeUpdates.update(rowEndFiller, composer, set_compositeKeyHash21);
                        String thumbnail = fileItem.thumbnail;
                        String path = fileItem.path;
                        // FileThumbnail gets the stored thumbnail, a type derived from the path,
                        // the b.c value and options built from the whole FileItem. 384 is its
                        // changed-flags argument.
                        WorkbenchComposablesKt.FileThumbnail(thumbnail, WorkbenchComposablesKt.typeOf(path), androidx.compose.foundation.layout.b.c, WorkbenchComposablesKt.fileOptions(fileItem), composer, 384);
                        // Closes the thumbnail box, the innermost open node. The row stays open so
                        // the text column can be added beside it.
                        composer.end(true);
                        if (!(1.0F > 0.0)) {
                            Invariants.fail("invalid weight; must be greater than zero");
                        }
                        // Weight 1 with fill true gives the text column the row width left after
                        // the thumbnail and the 12-unit gap.
                        LayoutWeightElement alignmentWrapper2 = new LayoutWeightElement(1.0f, true);
                        // Text lines are spaced 4 apart and start-aligned.
                        ColumnMeasurePolicy rowMeasurePolicy2 = ColumnPolicies.measurePolicy(Arrangements.spacedBy(4), alignment, composer, 6);
                        int packedForRLE16 = Long.hashCode(composer.compositeKeyHash);
                        CompositionLocalMap localMap4 = composer.currentLocalMap();
                        Modifier detailsColumn = DecoderLike.materialize(composer, alignmentWrapper2);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(packetNumber24);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.update(rowMeasurePolicy2, composer, set_compositeKeyHash17);
                        NodeUpdates.update(localMap4, composer, set_compositeKeyHash18);
                        Utils.updateHashAndCheck(packedForRLE16, composer, set_compositeKeyHash19, composer, set_compositeKeyHash20);
                        NodeUpdates.update(detailsColumn, composer, set_compositeKeyHash21);
                        // The title comes from path through substringAfterLast with '/', and path
                        // itself is passed as the third argument.
                        String string46 = StringUtils.substringAfterLast(path, '/', path);
                        // Both text calls in this branch use fixed sp values (16 with 20, then
                        // 13), so a selected card's text does not change size with scale.
                        long sp1 = TextSizes.sp(16);
                        long sp2 = TextSizes.sp(20);
                        AppButton.text(string46, null, colors.titleColor, sp1, null, null, 0L, null, sp2, 2, false, 2, 0, null, composer, 3072, 3126, 119794);
                        long modeColor1 = fileItem.stamp;
                        // The subtitle is built from the item's detail and stamp. The unselected
                        // layout makes the same describe call, so both layouts show the same
                        // subtitle text.
                        String cardName = WorkbenchComposablesKt.describe(fileItem.detail, modeColor1);
                        long tSize14 = TextSizes.sp(13);
                        AppButton.text(cardName, null, colors.subtitleColor, tSize14, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 3072, 3120, 120818);
                        // applyFlags is the last composer call in this branch. The early return
                        // keeps the unselected layout below from running for a selected card.
                        HashUtils.applyFlags(composer, true, true, false);
                        return Unit.INSTANCE;
                    }
                    // The unselected file card is a vertical column holding a square preview
                    // (aspect ratio 1) and two text lines whose sizes and gaps are scaled by
                    // scale.
                    composer.startReplaceGroup(-1042735099);
                    Modifier columnScope3 = SizeModifiers.all(androidx.compose.foundation.layout.b.e(resizingDirectionMask, 1.0f), this.spacing);
                    // Children stack from the top and are start-aligned with no fixed spacing; the
                    // spacers below provide the gaps.
                    ColumnMeasurePolicy rowMeasurePolicy3 = ColumnPolicies.measurePolicy(Arrangements.top, alignment, composer, 0);
                    int packedForRLE17 = Long.hashCode(composer.compositeKeyHash);
                    CompositionLocalMap localMap5 = composer.currentLocalMap();
                    Modifier rowStartFiller2 = DecoderLike.materialize(composer, columnScope3);
                    ComposeUiNode.Companion.getClass();
                    NodeFactory packetNumber25 = PrinterDefaults.defaultWeight;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(packetNumber25);
                    } else {
                        composer.useNode();
                    }
                    UpdateAction set_compositeKeyHash22 = PrinterDefaults.defaultLabelFont;
                    NodeUpdates.update(rowMeasurePolicy3, composer, set_compositeKeyHash22);
                    UpdateAction set_compositeKeyHash23 = PrinterDefaults.defaultTitleFont;
                    NodeUpdates.update(localMap5, composer, set_compositeKeyHash23);
                    UpdateAction set_compositeKeyHash24 = PrinterDefaults.defaultCaptionFont;
                    NodeUpdates.updateHash(composer, packedForRLE17, set_compositeKeyHash24);
                    Function1 set_compositeKeyHash25 = PrinterDefaults.defaultTypography;
                    NodeUpdates.check(composer, set_compositeKeyHash25);
                    UpdateAction set_compositeKeyHash26 = PrinterDefaults.defaultBodyFont;
                    NodeUpdates.update(rowStartFiller2, composer, set_compositeKeyHash26);
                    Modifier fillMaxSize = androidx.compose.foundation.layout.b.e(resizingDirectionMask, 1.0f);
                    // Square preview as wide as the column, with the same shape and background
                    // steps as the selected thumbnail box.
                    Modifier uncompressedImage2 = FlowBuilder.background(ImageUtils.withColorFilter(AspectRatios.apply(fillMaxSize, 1.0f), contentModifier), colorsE, colorFilter);
                    MeasurePolicy boxMeasurePolicy2 = BoxPolicies.measurePolicy(centerVerticalAlignment, false);
                    int packedForRLE18 = Long.hashCode(composer.compositeKeyHash);
                    CompositionLocalMap localMap6 = composer.currentLocalMap();
                    Modifier rowEndFiller2 = DecoderLike.materialize(composer, uncompressedImage2);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(packetNumber25);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.update(boxMeasurePolicy2, composer, set_compositeKeyHash22);
                    NodeUpdates.update(localMap6, composer, set_compositeKeyHash23);
                    Utils.updateHashAndCheck(packedForRLE18, composer, set_compositeKeyHash24, composer, set_compositeKeyHash25);
                    NodeUpdates.update(rowEndFiller2, composer, set_compositeKeyHash26);
                    String thumbnail2 = fileItem.thumbnail;
                    String path2 = fileItem.path;
                    WorkbenchComposablesKt.FileThumbnail(thumbnail2, WorkbenchComposablesKt.typeOf(path2), androidx.compose.foundation.layout.b.c, WorkbenchComposablesKt.fileOptions(fileItem), composer, 384);
                    // Closes the preview box. The column stays open for the spacers and text that
                    // follow.
                    composer.end(true);
                    float scale = this.scale;

                    // Worked example for scale 1000: spacer 18, title size 30, spacer 10 and
                    // subtitle size 24, from 0.018, 0.03, 0.01 and 0.024 times scale.
                    Spacers.spacer(
                            composer,
                            androidx.compose.foundation.layout.b.g(
                                    Modifier.Companion,
                                    0.018f * scale));
                    String cardName3 = StringUtils.substringAfterLast(path2, '/', path2);
                    // TextSizes.pack combines the scaled size with the constant 4294967296L, and
                    // the subtitle below uses the same constant.
                    long sp3 = TextSizes.pack(0.03f * scale, 4294967296L);
                    AppButton.text(cardName3, null, colors.titleColor, sp3, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 3120, 120818);
                    Spacers.spacer(
                            composer,
                            androidx.compose.foundation.layout.b.g(
                                    Modifier.Companion,
                                    0.01f * scale));
                    long modeColor2 = fileItem.stamp;
                    String cardName4 = WorkbenchComposablesKt.describe(fileItem.detail, modeColor2);
                    long tSize112 = TextSizes.pack(0.024f * scale, 4294967296L);
                    AppButton.text(cardName4, null, colors.subtitleColor, tSize112, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 3120, 120818);
                    // The two end(true) calls match the two startReusableNode calls of this
                    // layout, and end(false) matches the replace group. Adding or removing a node
                    // means keeping these counts equal.
                    composer.end(true);
                    composer.end(false);
                    return Unit.INSTANCE;
                }
                // Reached only when the flags and the composer allow skipping, so the card content
                // emitted last time is kept.
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // Any kind other than 0 and 1 renders a ClipItem. The structure mirrors the file card,
            // but it uses ClipThumbnail and shows title directly instead of trimming a path.
            default: {
                androidx.compose.foundation.layout.BoxScope boxScope2 = (androidx.compose.foundation.layout.BoxScope) col0;
                UiComposer composer = UiComposer.of(p1Composer);
                int changed1 = ((Number) p2Int).intValue();
                Intrinsics.checkNotNullParameter(boxScope2, "$this$DeckCard");
                if ((17 & changed1) != 16 || !composer.isSkipping()) {
                    androidx.compose.ui.Alignment.Horizontal alignment = CoroutineNameKey.start;
                    androidx.compose.ui.Alignment centerVerticalAlignment = CoroutineNameKey.center;
                    ThemeColors colors = (ThemeColors) this.theme;
                    RoundedCornerShape contentModifier = (RoundedCornerShape) this.content;
                    Shape colorFilter = AgentChecks.rectangle;
                    Modifier resizingDirectionMask = Modifier.Companion;
                    boolean sidePanelSelected = this.selected;
                    ClipItem clipItem = (ClipItem) this.cardInfo;
                    long colorsE = colors.cardBackground;

                    // The selected clip card uses the same compact row as the file card, but its
                    // thumbnail box is sized through b.o with 96 and 54 instead of b.n with 80.
                    if (sidePanelSelected) {
                        composer.startReplaceGroup(-1595268034);
                        Modifier columnScope2 = SizeModifiers.all(
                                androidx.compose.foundation.layout.b.e(
                                        resizingDirectionMask,
                                        1.0f),
                                this.spacing);
                        androidx.compose.ui.Alignment.Vertical rowAlignment = CoroutineNameKey.centerVertically;
                        MeasurePolicy rowMeasurePolicy = RowPolicies.measurePolicy(Arrangements.spacedBy(12),
                                        rowAlignment,
                                        composer,
                                        54);
                        // The hash is folded before the row node starts, as in the file card, and
                        // the update sequence below keeps the same fixed order.
                        int packedForRLE = Long.hashCode(composer.compositeKeyHash);
                        CompositionLocalMap localMap = composer.currentLocalMap();
                        Modifier rowStartFiller = DecoderLike.materialize(
                                composer,
                                columnScope2);
                        ComposeUiNode.Companion.getClass();
                        NodeFactory packetNumber = PrinterDefaults.defaultWeight;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(packetNumber);
                        } else {
                            composer.useNode();
                        }
                        UpdateAction set_compositeKeyHash = PrinterDefaults.defaultLabelFont;
                        NodeUpdates.update(
                                rowMeasurePolicy,
                                composer,
                                set_compositeKeyHash);
                        UpdateAction set_compositeKeyHash2 = PrinterDefaults.defaultTitleFont;
                        NodeUpdates.update(localMap, composer, set_compositeKeyHash2);
                        UpdateAction set_compositeKeyHash3 = PrinterDefaults.defaultCaptionFont;
                        NodeUpdates.updateHash(composer, packedForRLE, set_compositeKeyHash3);
                        Function1 set_compositeKeyHash4 = PrinterDefaults.defaultTypography;
                        NodeUpdates.check(composer, set_compositeKeyHash4);
                        UpdateAction set_compositeKeyHash5 = PrinterDefaults.defaultBodyFont;
                        NodeUpdates.update(
                                rowStartFiller,
                                composer,
                                set_compositeKeyHash5);
                        Modifier drinkInfoRow = FlowBuilder.background(
                                ImageUtils.withColorFilter(
                                        androidx.compose.foundation.layout.b.o(
                                                resizingDirectionMask,
                                                96,
                                                54),
                                        contentModifier),
                                colorsE,
                                colorFilter);
                        MeasurePolicy boxMeasurePolicy = BoxPolicies.measurePolicy(centerVerticalAlignment, false);
                        int packedForRLE2 = Long.hashCode(composer.compositeKeyHash);
                        CompositionLocalMap localMap2 = composer.currentLocalMap();
                        Modifier rowEndFiller = DecoderLike.materialize(
                                composer,
                                drinkInfoRow);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(packetNumber);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.update(
                                boxMeasurePolicy,
                                composer,
                                set_compositeKeyHash);
                        NodeUpdates.update(localMap2, composer, set_compositeKeyHash2);
                        Utils.updateHashAndCheck(
                                packedForRLE2,
                                composer,
                                set_compositeKeyHash3,
                                composer,
                                set_compositeKeyHash4);
                        NodeUpdates.update(
                                rowEndFiller,
                                composer,
                                set_compositeKeyHash5);
                        // ClipThumbnail takes the thumbnail, options built from the whole ClipItem
                        // and b.c. Unlike FileThumbnail, it takes no type argument derived from a
                        // path.
                        WorkbenchComposablesKt.ClipThumbnail(
                                clipItem.thumbnail,
                                WorkbenchComposablesKt.clipOptions(clipItem),
                                androidx.compose.foundation.layout.b.c,
                                composer,
                                384);
                        // Closes the thumbnail box; the row stays open for the weighted text
                        // column.
                        composer.end(true);
                        if (!(1.0F > 0.0)) {
                            Invariants.fail("invalid weight; must be greater than zero");
                        }
                        // Weight 1 with fill true makes the text column take the row width left
                        // after the thumbnail.
                        LayoutWeightElement alignmentWrapper = new LayoutWeightElement(
                                1.0f,
                                true);
                        ColumnMeasurePolicy rowMeasurePolicy2 = ColumnPolicies.measurePolicy(Arrangements.spacedBy(4),
                                        alignment,
                                        composer,
                                        6);
                        int packedForRLE3 = Long.hashCode(composer.compositeKeyHash);
                        CompositionLocalMap localMap3 = composer.currentLocalMap();
                        Modifier detailsColumn = DecoderLike.materialize(
                                composer,
                                alignmentWrapper);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(packetNumber);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.update(
                                rowMeasurePolicy2,
                                composer,
                                set_compositeKeyHash);
                        NodeUpdates.update(localMap3, composer, set_compositeKeyHash2);
                        Utils.updateHashAndCheck(
                                packedForRLE3,
                                composer,
                                set_compositeKeyHash3,
                                composer,
                                set_compositeKeyHash4);
                        NodeUpdates.update(
                                detailsColumn,
                                composer,
                                set_compositeKeyHash5);
                        long sp1 = TextSizes.sp(16);
                        long sp2 = TextSizes.sp(20);
                        // title is shown as stored, with the same fixed 16 and 20 sp values as the
                        // selected file card.
                        AppButton.text(
                                clipItem.title,
                                null,
                                colors.titleColor,
                                sp1,
                                null,
                                null,
                                0L,
                                null,
                                sp2,
                                2,
                                false,
                                2,
                                0, null, composer, 3072, 3126, 119794);
                        long modeColor1 = clipItem.stamp;
                        // The subtitle uses the same describe call on detail and stamp as the file
                        // card.
                        String cardName = WorkbenchComposablesKt.describe(clipItem.detail, modeColor1);
                        long tSize14 = TextSizes.sp(13);
                        AppButton.text(
                                cardName,
                                null,
                                colors.subtitleColor,
                                tSize14,
                                null,
                                null,
                                0L,
                                null,
                                0L,
                                2,
                                false,
                                1,
                                0, null, composer, 3072, 3120, 120818);
                        // Last composer call of this branch. The return keeps the unselected clip
                        // layout below from running.
                        HashUtils.applyFlags(
                                composer,
                                true,
                                true,
                                false);
                        return Unit.INSTANCE;
                    }
                    // The unselected clip card uses the same column and scaled text as the
                    // unselected file card. Only the preview ratio differs: 1.7777778 instead of
                    // 1.
                    composer.startReplaceGroup(-882706176);
                    Modifier columnScope3 = SizeModifiers.all(
                            androidx.compose.foundation.layout.b.e(
                                    resizingDirectionMask,
                                    1.0f),
                            this.spacing);
                    ColumnMeasurePolicy rowMeasurePolicy3 = ColumnPolicies.measurePolicy(Arrangements.top,
                                    alignment,
                                    composer,
                                    0);
                    int packedForRLE17 = Long.hashCode(composer.compositeKeyHash);
                    CompositionLocalMap localMap4 = composer.currentLocalMap();
                    Modifier rowStartFiller2 = DecoderLike.materialize(
                            composer,
                            columnScope3);
                    ComposeUiNode.Companion.getClass();
                    NodeFactory packetNumber2 = PrinterDefaults.defaultWeight;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(packetNumber2);
                    } else {
                        composer.useNode();
                    }
                    UpdateAction set_compositeKeyHash6 = PrinterDefaults.defaultLabelFont;
                    NodeUpdates.update(
                            rowMeasurePolicy3,
                            composer,
                            set_compositeKeyHash6);
                    UpdateAction set_compositeKeyHash7 = PrinterDefaults.defaultTitleFont;
                    NodeUpdates.update(localMap4, composer, set_compositeKeyHash7);
                    UpdateAction set_compositeKeyHash8 = PrinterDefaults.defaultCaptionFont;
                    NodeUpdates.updateHash(composer, packedForRLE17, set_compositeKeyHash8);
                    Function1 set_compositeKeyHash9 = PrinterDefaults.defaultTypography;
                    NodeUpdates.check(composer, set_compositeKeyHash9);
                    UpdateAction set_compositeKeyHash10 = PrinterDefaults.defaultBodyFont;
                    NodeUpdates.update(
                            rowStartFiller2,
                            composer,
                            set_compositeKeyHash10);
                    // 16:9 preview area
                    Modifier cardDetailsColumn2 = FlowBuilder.background(
                            ImageUtils.withColorFilter(
                                    AspectRatios.apply(
                                            androidx.compose.foundation.layout.b.e(
                                                    resizingDirectionMask,
                                                    1.0f),
                                            1.7777778f),
                                    contentModifier),
                            colorsE,
                            colorFilter);
                    MeasurePolicy boxMeasurePolicy2 = BoxPolicies.measurePolicy(centerVerticalAlignment, false);
                    int packedForRLE18 = Long.hashCode(composer.compositeKeyHash);
                    CompositionLocalMap localMap5 = composer.currentLocalMap();
                    Modifier rowEndFiller2 = DecoderLike.materialize(
                            composer,
                            cardDetailsColumn2);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(packetNumber2);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.update(
                            boxMeasurePolicy2,
                            composer,
                            set_compositeKeyHash6);
                    NodeUpdates.update(localMap5, composer, set_compositeKeyHash7);
                    Utils.updateHashAndCheck(
                            packedForRLE18,
                            composer,
                            set_compositeKeyHash8,
                            composer,
                            set_compositeKeyHash9);
                    NodeUpdates.update(
                            rowEndFiller2,
                            composer,
                            set_compositeKeyHash10);
                    WorkbenchComposablesKt.ClipThumbnail(
                            clipItem.thumbnail,
                            WorkbenchComposablesKt.clipOptions(clipItem),
                            androidx.compose.foundation.layout.b.c,
                            composer,
                            384);
                    // Closes the preview box; the column remains open for the scaled spacers and
                    // text.
                    composer.end(true);
                    float scale = this.scale;

                    // Worked example for scale 500: spacer 9, title size 15, spacer 5 and subtitle
                    // size 12.
                    Spacers.spacer(
                            composer,
                            androidx.compose.foundation.layout.b.g(
                                    Modifier.Companion,
                                    0.018f * scale));
                    long sp3 = TextSizes.pack(0.03f * scale, 4294967296L);
                    AppButton.text(clipItem.title, null, colors.titleColor, sp3, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 3120, 120818);
                    Spacers.spacer(
                            composer,
                            androidx.compose.foundation.layout.b.g(
                                    Modifier.Companion,
                                    0.01f * scale));
                    long modeColor2 = clipItem.stamp;
                    String cardName3 = WorkbenchComposablesKt.describe(clipItem.detail, modeColor2);
                    long tSize112 = TextSizes.pack(0.024f * scale, 4294967296L);
                    AppButton.text(cardName3, null, colors.subtitleColor, tSize112, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 3120, 120818);
                    // As in the file card, two end(true) calls match the two reusable nodes and
                    // end(false) matches the replace group, so the counts must stay in step.
                    composer.end(true);
                    composer.end(false);
                    return Unit.INSTANCE;
                }
                // Reached only when the flags and the composer allow skipping; the clip card
                // emitted last time stays on screen.
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
    }
}
