/*
 * Composable body for a dashboard card that lays out a list of chips or, when there are none, a
 * text message. invoke receives the column scope, the composer and change flags, and sorts the
 * chip list first. A non-empty list goes, with the stored paddings, arrangement and flags, to a
 * remembered CameraChipRow inside a constraint box. An empty list makes it emit a box layout node
 * directly and show a fixed 16 sp message in the theme's text color.
 */
package app.core;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.SizeKt;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

public final class DashCardContent implements BodyContent {
    public final ArrayList $chips;
    public final ThemeColors $colors;
    public final float $horizontalPaddingDp;
    public final float $topPaddingDp;
    public final float $trailingPaddingDp;
    public final float $bottomPaddingDp;
    public final ToolRackTool $horizontalArrangement;
    public final boolean $verticalCompress;
    public final boolean $stripEnabled;
    public final boolean $contentReady;
    public final Callback $onWindowFocused;

    public DashCardContent(ArrayList arrayList, ThemeColors colorTokens, float f, float f2, float f3, float f4, ToolRackTool toolRackTool, boolean z, boolean z2, boolean z3, Callback function0) {
        this.$chips = arrayList;
        this.$colors = colorTokens;
        this.$horizontalPaddingDp = f;
        this.$topPaddingDp = f2;
        this.$trailingPaddingDp = f3;
        this.$bottomPaddingDp = f4;
        this.$horizontalArrangement = toolRackTool;
        this.$verticalCompress = z;
        this.$stripEnabled = z2;
        this.$contentReady = z3;
        this.$onWindowFocused = function0;
    }

    @Override
    public final Object invoke(final Object $this$DashCard, final Object kit, final Object targetBool) {
        final UiComposer $composer = UiComposer.of(kit);
        ColumnScope $this$ConfigCardRow = (ColumnScope) $this$DashCard;
        final int value = ((Number) targetBool).intValue();

        Checks.checkNotNullParameter($this$ConfigCardRow, "$this$DashCard");
        // This skips only when the 16 bit of the flags is set, the 1 bit is clear and the composer
        // reports skipping. For example, flags 16 give 16 & 17 = 16 and may skip, while flags 17
        // give 17 and always recompose.
        if ((value & 17) != 16 || !$composer.getSkipping()) {
            Comparator2 comparator = new Comparator2(14);
            // The sort runs on every recomposition that is not skipped. Only the sorted result is
            // used below, and whether it is empty picks the branch.
            final List sorted = ListUtils.sortedWith(this.$chips, comparator);
            androidx.compose.ui.Alignment alignment = CoroutineNameKey.boxAlignment;
            if (!sorted.isEmpty()) {
                // Each branch opens a replace group with its own key and closes it before
                // returning. Compose therefore treats the two layouts as separate content when the
                // list switches between empty and non-empty.
                $composer.startReplaceGroup(1641700044);
                Modifier fill = androidx.compose.foundation.layout.b.c;
                CommonUtilsKt.constraintBox(fill, alignment, false, CommonUtilsKt.rememberRetainedHandle(1092769701, new CameraChipRow(this.$horizontalPaddingDp, sorted, this.$topPaddingDp, this.$trailingPaddingDp, this.$bottomPaddingDp, this.$horizontalArrangement, this.$verticalCompress, this.$stripEnabled, this.$contentReady, this.$onWindowFocused), $composer), $composer, 3126, 4);
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(1641391811);
                final Modifier fill = androidx.compose.foundation.layout.b.c;
                final MeasurePolicy measurePolicy = BoxPolicies.measurePolicy(alignment, false);
                final int keyHash = Long.hashCode($composer.compoundKeyHash);
                CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
                final Modifier modifier = Reader.materialize($composer, fill);
                final NodeFactory defaultWeight = PrinterDefaults.defaultWeight;
                // This node is built by hand: a new node is created while the composer is
                // inserting, otherwise the existing one is reused. The measure policy, locals, key
                // hash, block and modifier are then written to it in this order.
                $composer.startNode();
                if ($composer.inserting) {
                    $composer.createNode(defaultWeight);
                } else {
                    $composer.useNode();
                }
                NodeUpdater.set(measurePolicy, $composer, PrinterDefaults.defaultBodyFont);
                NodeUpdater.set(localMap, $composer, PrinterDefaults.defaultTitleFont);
                NodeUpdater.setCompositeKeyHash($composer, keyHash, PrinterDefaults.defaultLabelFont);
                NodeUpdater.setBlock($composer, PrinterDefaults.defaultCaptionFont);
                NodeUpdater.set(modifier, $composer, PrinterDefaults.defaultShape);
                ThemeColors colors = this.$colors;
                long fontSize = TextSizes.sp(16);
                AppButton.show("未检测到喷嘴通道", null, colors.textColor, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 3078, 0, 131058);
                // end(true) closes the node started above and end(false) then closes the replace
                // group. Swapping them would leave the groups unbalanced.
                $composer.end(true);
                $composer.end(false);
            }
            return Unit.INSTANCE;
        }
        // On the skipped path the previous content stays in place and Unit is still returned.
        $composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

}
