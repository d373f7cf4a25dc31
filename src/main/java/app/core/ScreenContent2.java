/*
 * Composes the console card of a dashboard inside a BoxWithConstraints: a header with the line
 * count, a spacer, and a bordered, clipped column showing as many console lines as fit in the
 * remaining height. The constructor's six objects are cast by kind; for kind 0 they are the layout
 * metrics, the card size, the line list, an optional callback, the design tokens and the theme
 * colors. Any other kind throws UnsupportedOperationException.
 */
package app.core;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import androidx.compose.ui.unit.Dp;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.graphics.Shape;
import kotlin.ranges.RangesKt;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;

import com.evdavia.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;

public final class ScreenContent2 implements BodyContent {
    public final int kind;
    public final Object settings;
    public final Object model;
    public final Object jobs;
    public final Object printer;
    public final Object motion;
    public final Object menu;

    public ScreenContent2(Object settings, Object model, Object jobs, Object printer, Object motion, Object menu, int kind) {
        this.kind = kind;
        this.settings = settings;
        this.model = model;
        this.jobs = jobs;
        this.printer = printer;
        this.motion = motion;
        this.menu = menu;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        switch (this.kind) {
            case 0:
        {
        BoxWithConstraintsScope scope = (BoxWithConstraintsScope) o;
        UiComposer composer = UiComposer.of(o2);
        int i = ((Number) o3).intValue();

        ProfileInstallerUtils.checkParam(scope, "$this$BoxWithConstraints");
        // When the caller has not supplied the scope bits, 4 means the scope changed and 2 means
        // it did not. Example: flags 0x10 with an unchanged scope become 0x12, which passes the
        // skip test below when the composer is skipping.
        if ((i & 0x6) == 0) {
            i |= composer.changed(scope) ? 4 : 2;
        }
        if ((i & 0x13) == 0x12 && composer.isSkipping()) {
            composer.skipGroup();
        } else {
            ControlCardLayout metrics = (ControlCardLayout) this.settings;
            // Tight layouts pad the console by 4 units and others by 6; pad is counted twice in
            // the available height below.
            float pad = metrics.tight ? (float) 4 : 6;
            // Max height minus the header, the gap and the console's padding on both sides. This can go
            // negative; the next lines floor it at one row's height.
            float available = ConstraintsScope.maxHeight(scope) - metrics.headerHeight - metrics.gap - 2 * pad;
            // Example: max height 200, header 40, gap 8 and pad 6 leave 200 - 40 - 8 - 12 = 140.
            Dp availableWidth = DpMath.box(available);
            float cardWidth;
            Dp minWidth = DpMath.box(cardWidth = metrics.terminalRowHeight);
            // width holds this height floored at terminalRowHeight; with row height 24, an
            // available 140 stays 140 and a negative value becomes 24.
            Dp width = ((Comparable) availableWidth).compareTo(minWidth) < 0 ? minWidth : availableWidth;
            float f = 3;
            // Each slot is one row plus the 3-unit gap between rows. Adding one gap to the height
            // lets n rows fit with n-1 gaps. Example: height 78 and row 24 give 81 / 27 = 3 rows.
            float slotWidth = cardWidth + f;
            DashboardSize layoutClass = (DashboardSize) this.model;
            // Cards at least 3 wide and 2 high show as many console lines as fit, between 1 and 8.
            int columns = layoutClass.width >= 3 && layoutClass.height >= 2 ? RangesKt.coerceIn((int) ((width.getValue() + f) / slotWidth), 1, 8) : 1;
            ArrayList jobs = (ArrayList) this.jobs;
            // The first lines (the newest) that fit are shown.
            List visible = CollectionOps.takeItems(columns, jobs);
            Modifier base = Modifier.Companion;
            Modifier fillMaxSize = androidx.compose.foundation.layout.b.c;
            androidx.compose.foundation.layout.Arrangement.Vertical top = Arrangements.TOP;
            androidx.compose.ui.Alignment.Horizontal start = Alignments.START;
            ColumnMeasurePolicy measurePolicy = ColumnPolicies.columnPolicy(top, start, composer, 0x0);
            int compositeKey = Long.hashCode(composer.keyHash);
            CompositionLocalMap locals = composer.localsMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, fillMaxSize);
            ComposeUiNode.Companion.getClass();
            NodeFactory factory = NodeSetters.CONSTRUCTOR;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(measurePolicy, composer, NodeSetters.SET_POLICY);
            NodeUpdater.set(locals, composer, NodeSetters.SET_LOCALS);
            Integer valueOf = compositeKey;
            Function2 keySetter = NodeSetters.SET_KEY_HASH;
            NodeUpdater.update(composer, valueOf, keySetter);
            Function1 onAttach = NodeSetters.ON_ATTACH;
            NodeUpdater.attach(composer, onAttach);
            NodeUpdater.set(materialized, composer, NodeSetters.SET_MODIFIER);
            // The header counts every line in jobs, not only the visible ones, so 12 lines in a
            // 5-line card still read as 12.
            String c = jobs.isEmpty() ? "暂无输出" : ComposeHelpers.concat(jobs.size(), " 条记录");
            StatusTone tone = jobs.isEmpty() ? StatusTone.MUTED : StatusTone.INFO;
            // The header only learns whether the printer callback exists; it is not invoked here.
            boolean z = ((Function0) this.printer) != null;
            DashboardUi.CardHeader(R.drawable.pd_control_v2_console, "控制台", c, tone, metrics, androidx.compose.foundation.layout.b.e(base, 1.0F), z, composer, 196656, 0);
            float f2 = metrics.gap;
            Kind.spacer(composer, androidx.compose.foundation.layout.b.g(base, f2));
            // The same rounded card shape both clips the console and outlines its border, so the
            // background and the border share the corners.
            RoundedCornerShape shape = CornerShapes.rounded(((DeckWorkbenchTokens) this.motion).shapes.card);
            Modifier fillWidth = androidx.compose.foundation.layout.b.e(base, 1.0F);
            if (!(1.0F > 0.0)) {
                Requirements.fail("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill true makes the console take the height left after the header and
            // spacer in the outer column.
            Modifier clipped = ClipModifiers.clip(fillWidth.then(new LayoutWeightElement(1.0F, true)), shape);
            ThemeColors colors = (ThemeColors) this.menu;
            Shape rectangle = ModifierExtras.RECTANGLE;
            // The background is drawn on the clipped area, then a 1-unit border in colors.border,
            // then padding by gap and pad inside the border.
            Modifier consoleModifier = SizeModifiers.paddingHV(Borders.border(Backgrounds.background(clipped, colors.background, rectangle), 0x1, colors.border, shape), f2, pad);
            // Lines are spaced by the same 3 units used as the per-row gap in the line count
            // above; changing one without the other makes the count wrong.
            ColumnMeasurePolicy measurePolicy2 = ColumnPolicies.columnPolicy(Arrangements.spacedBy(f), start, composer, 0x6);
            int compositeKey2 = Long.hashCode(composer.keyHash);
            CompositionLocalMap locals2 = composer.localsMap();
            Modifier materialized2 = ModifierMaterializer.materialize(composer, consoleModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(measurePolicy2, composer, NodeSetters.SET_POLICY);
            NodeUpdater.set(locals2, composer, NodeSetters.SET_LOCALS);
            HashUtils.updateNode(compositeKey2, composer, keySetter, composer, onAttach);
            NodeUpdater.set(materialized2, composer, NodeSetters.SET_MODIFIER);
            // With no lines, a placeholder hint text is shown in colors.hintColor; the two
            // branches use distinct group keys so the composer can tell them apart.
            if (visible.isEmpty()) {
                composer.startGroup(-128623061);
                ZX0.b("等待打印机输出", null, colors.hintColor, metrics.supportingSize, null, null, 0L, null, metrics.supportingLineHeight, 0x2, false, 0x1, 0x0, null, composer, 0x6, 0xc30, 119794);
                composer.endGroup(false);
            } else {
                composer.startGroup(-128200252);
                Iterator it2 = visible.iterator();
                while (it2.hasNext()) {
                    // Each row is full width and terminalRowHeight tall, matching the row height
                    // used in the count; the flag passed on is true only for cards at least 2 wide
                    // in a layout that is not tight.
                    DeckWidgets.consoleRow((String) it2.next(), metrics, layoutClass.width >= 2 && !metrics.tight, androidx.compose.foundation.layout.b.g(androidx.compose.foundation.layout.b.e(base, 1.0F), metrics.terminalRowHeight), composer, 0);
                }
                composer.endGroup(false);
            }
            // Closes the console column and then the outer column, in reverse order of their
            // startNode calls.
            composer.endGroup(true);
            composer.endGroup(true);
        }
        return UnitValue.INSTANCE;
            }
            default:
                // The other kinds (the motion panel's home menu) are in ScreenContent2.2.java until the names they use are joined.
                throw new UnsupportedOperationException("ScreenContent2 kind " + this.kind);
        }
    }
}
