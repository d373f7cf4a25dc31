/*
 * Composable body run inside BoxWithConstraints that lays out one chip per ToolRackTool in a
 * single row node. With at most 8 tools, each chip's padding is derived from the measured width.
 * With more tools, padding stays at spacing and the row modifier comes from I4.A instead of
 * filling the width. The chip whose index matches selected is drawn as selected. Each chip's click
 * handler is a remembered MultiActionTask that carries onSelect and that tool.
 */
package app.core;

import androidx.compose.runtime.CompositionLocalMap;
import java.util.List;

import app.core.AR;
import app.core.BR;
import app.core.Bg;
import androidx.compose.ui.Modifier;
import app.core.GR;
import app.core.I4;
import app.core.PE0;
import androidx.compose.runtime.CompositionLocalMap;
import app.core.Vj;
import app.core.W61;
import app.core.dF0;
import app.core.h11;
import app.core.he;
import app.core.p00;
import app.core.q00;
import app.core.zF0;
import app.core.zH;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.ui.node.ComposeUiNode;

public final class CameraChipRow implements GR {
    public final ToolRackTool selected;
    public final boolean active;
    public final boolean compact;
    public final List<ToolRackTool> items;
    public final BR onSelect;
    /**
     * Lower bound handed with twice the chip padding to Bg.o when building chipRowSpacing.
     */
    public final float minWidth;
    public final float spacing;
    /**
     * Added to each chip's second size and passed on to drawSpoolWeightRow.
     */
    public final float gap;
    /**
     * Scaled by 0.28 to give the gap between chips, which is used both in the arrangement and in
     * the width split.
     */
    public final float baseWidth;
    public final boolean enabled;

    public CameraChipRow(float baseWidth, List<ToolRackTool> items, float spacing, float minWidth, float gap, ToolRackTool selected, boolean enabled, boolean active, boolean compact, BR onSelect) {
        this.baseWidth = baseWidth;
        this.items = items;
        this.spacing = spacing;
        this.minWidth = minWidth;
        this.gap = gap;
        this.selected = selected;
        this.enabled = enabled;
        this.active = active;
        this.compact = compact;
        this.onSelect = onSelect;
    }

    @Override
    public final Object h(Object boxWithConstraintsScope, Object composer, Object num) {
        Vj BoxWithConstraints = new Vj(boxWithConstraintsScope);
        UiComposer composer2 = UiComposer.of(composer);
        int i = ((Number) num).intValue();
        q00.t(BoxWithConstraints, "$this$BoxWithConstraints");
        // If the caller left bits 6 unset, it ORs in 4 or 2 depending on what composer2.g reports
        // for the scope.
        int changed = (i & 6) == 0 ? i | (composer2.g(BoxWithConstraints) ? 4 : 2) : i;
        // Skips all emission only when the flags masked with 19 equal 18 and composer2.ag()
        // agrees; otherwise the row is rebuilt.
        if ((changed & 19) != 18 || !composer2.ag()) {
            List<ToolRackTool> tools = items;
            // Example: baseWidth 10 gives f = 2.8, which is used once per gap between chips.
            float f = baseWidth * 0.28f;
            // With at most 8 chips, the chip width is derived from the available width (held between 30 and spacing by ComposeHelpers.clamp).
            boolean fitsWidth = tools.size() <= 8;
            float chipPadding = spacing;
            if (fitsWidth) {
                // Example: width 300 with 4 tools gives (300 - 2.8*3)/4 = 72.9 before clamping.
                // The Math.max guards turn an empty list into b()/1 instead of a negative gap
                // count or a division by zero.
                chipPadding = ((androidx.compose.ui.unit.Dp) ComposeHelpers.clamp(spacing,
                        DpMath.box((BoxWithConstraints.b() - f * Math.max(tools.size() - 1, 0))
                                / Math.max(tools.size(), 1)), DpMath.box(30))).getValue();
            }
            // The g field of this result feeds both navChipMaxWidth and drawSpoolWeightRow, so all
            // chips share one size.
            zH chipRowSpacing = (zH) Bg.o(new zH(2.0f * chipPadding), new zH(minWidth));
            float navChipMaxWidth = SpoolScreensKt.gapSmall + chipRowSpacing.g + gap;
            // Opens a group that the r(false) two lines below must close, so the choice of
            // modifier stays balanced in the slot table.
            composer2.G(-1169356027);
            Modifier modifier = Modifier.Companion;
            Modifier row = fitsWidth
                    ? androidx.compose.foundation.layout.b.e(modifier, 1.0f)
                    : I4.A(modifier, I4.az(composer2), true, false);
            composer2.r(false);
            androidx.compose.foundation.layout.Arrangement.Horizontal chipShape = fitsWidth
                    ? he.h(f, W61.w)
                    : he.g(f);
            // The flag value 48 is passed with the arrangement and W61.s to build the row's
            // measure policy.
            androidx.compose.ui.layout.MeasurePolicy chipRow = dF0.a(chipShape, W61.s, composer2, 48);
            int costBuffer = Long.hashCode(composer2.at);
            CompositionLocalMap state = composer2.m();
            Modifier modifierMaterialize = p00.au(composer2, row);
            kotlin.jvm.functions.Function0 costValue = ComposeUiNode.Companion.getConstructor();
            // Node setup must run in this order: J, then either l with the constructor when
            // composer2.as is true or T to reuse the existing node, then the setters for measure
            // policy, locals, key hash and modifier.
            composer2.J();
            if (composer2.as) {
                composer2.l(costValue);
            } else {
                composer2.T();
            }
            zF0.l(chipRow, composer2, ComposeUiNode.Companion.getSetMeasurePolicy());
            zF0.l(state, composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            zF0.e(composer2, costBuffer, ComposeUiNode.Companion.getSetCompositeKeyHash());
            zF0.k(composer2, PrinterDefaults.defaultTypography);
            zF0.l(modifierMaterialize, composer2, ComposeUiNode.Companion.getSetModifier());
            // Group around the chip loop; it is closed at the first r(false) after the loop, and
            // r(true) then ends the row node.
            composer2.G(244778252);
            for (ToolRackTool tool : tools) {
                ToolRackTool tool2 = selected;
                // A null selected means no chip is marked. The match is by index, so a different
                // object with the same index counts as selected.
                boolean zSafeEquals = tool2 != null && tool.index == tool2.index;
                Modifier modifierG = androidx.compose.foundation.layout.b.g(androidx.compose.foundation.layout.b.r(modifier, chipPadding), navChipMaxWidth);
                boolean showAccentOverlay = active && !compact;
                String contentDescription = Utils.appendInt("选择 T", tool.index);
                androidx.compose.ui.semantics.Role errorColor = Utils.createGroupHolder(0, composer2, -1816256186);
                // The single | makes both composer2.g checks run and record their values. If
                // either onSelect or tool changed, or the slot is empty, a new MultiActionTask
                // replaces the remembered one.
                boolean clipText = composer2.g(onSelect) | composer2.g(tool);
                Object costBuffer2 = composer2.as();
                if (clipText || costBuffer2 == Composer.Companion.getEmpty()) {
                    costBuffer2 = new MultiActionTask(0, onSelect, tool);
                    composer2.Q(costBuffer2);
                }
                ValueProvider onClick = (ValueProvider) costBuffer2;
                composer2.r(false);
                // The flag value 8 is passed along with the overlay flag, the description, the
                // role and the click handler.
                Modifier clipText2 = h11.av(modifierG, showAccentOverlay, contentDescription, errorColor, onClick, 8);
                SpoolScreensKt.drawSpoolWeightRow(tool, zSafeEquals, chipRowSpacing.g, gap, enabled, clipText2, composer2, 0);
            }
            composer2.r(false);
            composer2.r(true);
        } else {
            // Skip path, taken when the flag test above says nothing changed.
            composer2.A();
        }
        return Unit.INSTANCE;
    }
}
