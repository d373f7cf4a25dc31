/*
 * Renders a bed mesh dashboard card's content as a Compose lambda that takes a scope, a
 * ControlCardLayout, the composer and change flags. It emits a column node, then a header whose
 * status text and tone come from the editing and enabled flags. The body is one of four: a status
 * chip while editing, a chip with statusText while disabled, a text summary of the mesh, or, when
 * simpleMode is true, a chart with a row of subtitles. Each started node and replace group is
 * closed by a matching composer.end call, and any branch change must keep that pairing.
 */
package app.core;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;

import com.evdavia.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ControlDashboardCardContent2 implements Function4 {
   public final boolean editing;
   public final boolean enabled;
   public final String statusText;
   /**
    * Used in two places: a non-null value makes the header clickable, and the chart receives it as
    * its click handler.
    */
   public final ValueProvider onClick;
   public final boolean simpleMode;
   /**
    * Needed only in the two enabled, non-editing bodies, where null throws
    * IllegalArgumentException. The editing and disabled bodies never read it.
    */
   public final BedMeshChartData bedMesh;
   public final boolean highlight;
   public final ThemeColors colors;

   public ControlDashboardCardContent2(boolean editing, boolean enabled, String statusText, ValueProvider onClick, boolean simpleMode, BedMeshChartData bedMesh, boolean highlight, ThemeColors colors) {
      this.editing = editing;
      this.enabled = enabled;
      this.statusText = statusText;
      this.onClick = onClick;
      this.simpleMode = simpleMode;
      this.bedMesh = bedMesh;
      this.highlight = highlight;
      this.colors = colors;
   }

   @Override
   public final Object invoke(Object scopeArg, Object layoutArg, Object composerArg, Object changedArg) {
      ControlCardLayout layout = (ControlCardLayout)layoutArg;
      UiComposer composer = UiComposer.of(composerArg);
      int changed = ((Number)changedArg).intValue();
      // If the caller left the layout's change bits (0x30) unset, they are computed here: 32 when
      // the composer reports layout as changed, 16 when it is the same.
      int flags = (changed & 0x30) == 0 ? changed | (composer.changed(layout) ? 32 : 16) : changed;
      // The body is skipped only when the masked bits equal 144 (0x10 and 0x80 set, bit 0 clear)
      // and the composer allows skipping. For example, flags 0x90 with skipping on jump to
      // skipToGroupEnd, while 0xA0, where layout changed, re-runs the body.
      if ((flags & 0x91) != 144 || !composer.getSkipping()) {
         Modifier modifier = Modifier.Companion;
         Modifier fill = androidx.compose.foundation.layout.b.c;
         // The same modifier value is also materialized for the centered inner column and passed
         // to both status chips.
         ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0);
         int keyHash = Long.hashCode(composer.compositeKeyHashCode);
         CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifiers.materialize(composer, fill);
         Function0 constructor = NodeSetters.constructor;
         // Emit the column node that holds the card content.
         composer.startReusableNode();
         // inserting is true on first composition, when a new node must be created; on
         // recomposition the existing node is reused.
         if (composer.inserting) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
         // Each NodeUpdater call pushes one property into the node just started: measure policy,
         // composition locals, key hash or modifier. The same setter functions are reused for the
         // nested nodes below.
         NodeUpdater.set(columnPolicy, composer, setMeasurePolicy);
         Function2 setLocals = NodeSetters.setCompositionLocals;
         NodeUpdater.set(locals, composer, setLocals);
         Integer keyHashValue = keyHash;
         Function2 setKeyHash = NodeSetters.setCompositeKeyHash;
         NodeUpdater.updateKeyHash(composer, keyHashValue, setKeyHash);
         Function1 onReuse = NodeSetters.onReuse;
         NodeUpdater.init(composer, onReuse);
         Function2 setModifier = NodeSetters.setModifier;
         NodeUpdater.set(materialized, composer, setModifier);
         String statusText = this.statusText;
         boolean editing = this.editing;
         boolean enabled = this.enabled;
         String status;
         // Editing counts only while enabled. So editing=true with enabled=false falls to the last
         // branch and shows the fixed disabled label, not statusText.
         if (editing && enabled) {
            status = "\u7f16\u8f91\u5e03\u5c40";
         } else if (enabled) {
            status = statusText;
         } else {
            status = "\u72b6\u6001";
         }

         StatusTone tone;
         if (enabled) {
            tone = StatusTone.ACCENT;
         } else {
            tone = StatusTone.MUTED;
         }

         ValueProvider onClick = this.onClick;
         // flags << 9 & 0xe000 moves the layout's change bits from 0x70 into the slot of the
         // header's fifth argument, where layout is passed (0x70 << 9 = 0xe000). The 0x30 marks
         // the literal second argument as static.
         DashboardUi.CardHeader(R.drawable.pd_control_v2_bed, "\u5e8a\u7f51", status, tone, layout, null, onClick != null, composer, flags << 9 & 0xe000 | 0x30, 32);
         float gap = layout.gap;
         Spacers.Spacer(composer, androidx.compose.foundation.layout.b.g(modifier, gap));
         if (editing && enabled) {
            // Each body sits in its own replace group with a distinct key, so switching branches
            // swaps the whole group instead of matching slots across unrelated content.
            composer.startReplaceGroup(-809124923);
            // layout is the chip's second argument, so its bits 0x70 pass through in place. The
            // 0x6 and 0x180 mark the literal first argument and the third argument as static.
            UiKit.DrawStatusChip("\u7f16\u8f91\u5e03\u5c40", layout, fill, composer, flags & 0x70 | 0x186);
            composer.end(false);
         } else if (!enabled) {
            composer.startReplaceGroup(-809122264);
            UiKit.DrawStatusChip(statusText, layout, fill, composer, flags & 0x70 | 0x180);
            composer.end(false);
         } else if (!this.simpleMode) {
            composer.startReplaceGroup(687131425);
            BedMeshChartData mesh = this.bedMesh;
            if (mesh != null) {
               ColumnMeasurePolicy centeredPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.center, Alignments.centerHorizontally, composer, 54);
               int innerKeyHash = Long.hashCode(composer.compositeKeyHashCode);
               CompositionLocalMap innerLocals = composer.getCurrentCompositionLocalMap();
               Modifier innerModifier = ComposedModifiers.materialize(composer, fill);
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }

               NodeUpdater.set(centeredPolicy, composer, setMeasurePolicy);
               NodeUpdater.set(innerLocals, composer, setLocals);
               KeyHashHelper.apply(innerKeyHash, composer, setKeyHash, composer, onReuse);
               NodeUpdater.set(innerModifier, composer, setModifier);
               // The size text puts mesh.columns before mesh.rows. For example, columns 7 and rows
               // 5 give text starting "7 × 5", followed by a fixed suffix.
               String size = Utils.appendIntString(new StringBuilder().append(mesh.columns).append(" \u00d7 "), mesh.rows, " \u70b9");
               ThemeColors colors = this.colors;
               FontWeight weight = FontWeights.emphasized;
               ZX0.b(size, null, colors.textPrimary, layout.titleSize, weight, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 196608, 3072, 122834);
               MeshPoint maximum = mesh.maximumPoint;
               MeshPoint minimum = mesh.minimumPoint;
               // Span line: maximum.z minus minimum.z formatted by format1f, with any leading +
               // removed. If format1f returned "+0.4", the line shows "0.4" after the prefix.
               ZX0.b("\u0394 ".concat(StringUtils.removePrefix(BedMeshUi.format1f(maximum.z - minimum.z), "+")), null, colors.textSecondary, layout.supportingSize, null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 3072, 122866);
               // end(true) closes the reusable node and then end(false) closes its replace group,
               // matching the order in which they were opened.
               composer.end(true);
               composer.end(false);
            } else {
               throw new IllegalArgumentException("Required value was null.");
            }
         } else {
            composer.startReplaceGroup(688139979);
            BedMeshChartData mesh = this.bedMesh;
            if (mesh != null) {
               ChartOptions options = new ChartOptions(false, true, ViewCorner.RIGHT_FRONT, true, false, true, true, mesh.previewZLimit, 0);
               Modifier chartModifier = androidx.compose.foundation.layout.b.e(modifier, 1.0F);
               if (!(1.0F > 0.0)) {
                  ArgumentChecks.failIllegalArgument("invalid weight; must be greater than zero");
               }

               BedMeshUi.BedMeshChart(mesh, options, Utils.applyCustomModifier(1.0F, chartModifier, true), onClick, this.highlight, composer, 0, 0);
               // The gap below the chart is half of layout.gap but never under 2. A gap of 10
               // gives 5; a gap of 3 gives 1.5, which is raised to 2.
               Dp halfGap = DpMath.box(0.5F * gap);
               Dp minimumGap = DpMath.box(2);
               Spacers.Spacer(composer, androidx.compose.foundation.layout.b.g(modifier, (((Comparable) halfGap).compareTo(minimumGap) < 0 ? minimumGap : halfGap).getValue()));
               Modifier rowModifier = androidx.compose.foundation.layout.b.e(modifier, 1.0F);
               MeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, Alignments.centerVertically, composer, 6);
               int rowKeyHash = Long.hashCode(composer.compositeKeyHashCode);
               CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
               Modifier rowMaterialized = ComposedModifiers.materialize(composer, rowModifier);
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }

               NodeUpdater.set(rowPolicy, composer, setMeasurePolicy);
               NodeUpdater.set(rowLocals, composer, setLocals);
               KeyHashHelper.apply(rowKeyHash, composer, setKeyHash, composer, onReuse);
               NodeUpdater.set(rowMaterialized, composer, setModifier);
               String size = Utils.appendIntString(new StringBuilder().append(mesh.columns).append(" \u00d7 "), mesh.rows, " \u70b9");
               // Subtitles take layout as their second argument, so only the layout's change bits
               // 0x70 are forwarded.
               int chipFlags = flags & 0x70;
               UiKit.DrawSubtitle(size, layout, composer, chipFlags);
               // The optional range subtitle gets its own replace group, so it can appear or
               // disappear as tight changes without shifting the slots of the span subtitle that
               // follows.
               composer.startReplaceGroup(308861473);
               boolean tight = layout.tight;
               MeshPoint maximum = mesh.maximumPoint;
               MeshPoint minimum = mesh.minimumPoint;
               // The min … max range is shown only when the layout is not tight; the span line is
               // shown in both cases.
               if (!tight) {
                  UiKit.DrawSubtitle(Utils.joinThree(BedMeshUi.format1f(minimum.z), " \u2026 ", BedMeshUi.format1f(maximum.z)), layout, composer, chipFlags);
               }

               composer.end(false);
               UiKit.DrawSubtitle("\u0394 ".concat(StringUtils.removePrefix(BedMeshUi.format1f(maximum.z - minimum.z), "+")), layout, composer, chipFlags);
               composer.end(true);
               composer.end(false);
            } else {
               throw new IllegalArgumentException("Required value was null.");
            }
         }

         // Closes the outer column node that was started before the header.
         composer.end(true);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
