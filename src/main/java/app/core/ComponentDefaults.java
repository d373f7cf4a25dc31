/*
 * Draws a shadowed, scrollable column surface and clickable labeled option rows with Compose.
 * DrawSurfaceDefault fills in a default modifier and the shared defaultColors, wraps its callback
 * together with those colors in a remembered lambda and hands everything to DrawSurface.
 * DrawSurface emits one column layout node and runs the content inside it. DrawLabeledOption emits
 * a row with an optional leading icon box and a weighted label, picking text and icon colors by
 * enabled. Each method packs per-argument change bits into an int, runs its body only when those
 * bits allow it, and finally stores a restarter holding its arguments.
 */
package app.core;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.shape.CornerBasedShape;

import androidx.compose.foundation.layout.ColumnScopeInstance;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;

public abstract class ComponentDefaults {
   /**
    * Colors used whenever DrawSurfaceDefault is called with bit 2 of defaults set.
    */
   public static final MenuColors defaultColors;

   static {
      InheritanceMode inherit = InheritanceMode.Inherit;
      ThemeTokens theme = Themes.DEFAULT;
      InheritanceMode inherit1 = InheritanceMode.Inherit;
      InheritanceMode inherit2 = InheritanceMode.Inherit;
      long content;
      // Field a gets the surface color. Fields b and c, read below as the enabled text and icon
      // colors, share the content color. Fields d and e, the disabled text and icon colors, use
      // that same color at 0.38 alpha. The assignment inside the argument list lets one content
      // value feed three arguments.
      defaultColors = new MenuColors(ColorValue.SURFACE, content = ColorValue.CONTENT, content, ColorValue.withAlpha(0.38F, content), ColorValue.withAlpha(0.38F, content));
   }

   /**
    * changed holds caller-known bits per argument: colors in 0x6, modifier in 0x30 and content in
    * 0x180, with bit 0 kept apart from these fields.
    */
   public static final void DrawSurface(MenuColors colors, Modifier modifier, ComposableContent2 content, UiComposer composer, int changed) {
      Modifier baseModifier = modifier;
      composer.H(-527864079);
      int dirty;
      // Each argument owns a 3-bit field. When the caller left a field zero, it is filled from
      // composer.g or composer.i: the higher code (4, 32 or 256) when the call returns true, the
      // lower one (2, 16 or 128) otherwise.
      if ((changed & 6) == 0) {
         dirty = (composer.g(colors) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= composer.g(modifier) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= composer.i(content) ? 256 : 128;
      }
      // The second argument is false only when bit 0 is clear and every field has its low bit set.
      // For example, all three fields at their lower code give 2|16|128 = 146, and 146 & 0x93 =
      // 146. A field at the higher code clears its low bit, which makes the argument true.
      if (composer.ax(dirty & 1, (dirty & 0x93) != 146)) {
         float elevation = MenuSpec.elevation;
         CornerBasedShape shape = CornerShapes.rounded(MenuSpec.cornerRadius);
         float zero = 0;
         boolean hasShadow;
         // hasShadow is true only for a positive elevation. With zero or negative elevation, no
         // ShadowElement is added.
         if (DpMath.compare(elevation, zero) > 0) {
            hasShadow = true;
         } else {
            hasShadow = false;
         }
         long shadowColor = ShadowDefaults.COLOR;
         // The chain runs outermost first: the optional ShadowElement on the caller's modifier,
         // then a background in colors.a, width sizing with SizeMode.Max, vertical padding from
         // MenuSpec, and scrolling with state from ScrollSupport.rememberState. Without a shadow,
         // baseModifier, the same object as modifier, is used unchanged.
         Modifier scrolled = ScrollSupport.scrollable(SizeModifiers.padding(IntrinsicSizing.width(Backgrounds.background(
                 DpMath.compare(elevation, zero) <= 0 && !hasShadow ? baseModifier : modifier.then(new ShadowElement(shape, hasShadow, shadowColor, shadowColor)),
                 colors.a, LabelComposables.defaultShape), SizeMode.Max), 0.0F, MenuSpec.verticalPadding, 1),
                 ScrollSupport.rememberState(composer), false, 14);
         // This moves content's field from bits 7-9 to bits 10-12. The later >>6 then puts it in
         // bits 4-6, the second-argument field of the content lambda. Example: content at 256
         // gives 256<<3 = 2048, then 2048>>6 = 32, and |6 fills the scope argument's field, so the
         // lambda gets 38.
         int contentChanged = dirty << 3 & 0x1c00;
         ColumnMeasurePolicy policy = ColumnPolicies.policy(Arrangements.top, Alignments.columnAlignment, composer, 0);
         int keyHash = Long.hashCode(composer.at);
         CompositionLocalMap locals = composer.m();
         Modifier materialized = DecoderLike.materialize(composer, scrolled);
         ComposeUiNode.Companion.getClass();
         Function0 factory = NodeSetters.nodeFactory;
         composer.J();
         if (composer.as) {
            composer.l(factory);
         } else {
            composer.T();
         }
         // The node gets its measure policy, composition locals, key hash and materialized
         // modifier before content is invoked.
         Updaters.set(policy, composer, NodeSetters.setMeasurePolicy);
         Updaters.set(locals, composer, NodeSetters.setLocals);
         Updaters.setHash(composer, keyHash, NodeSetters.setKeyHash);
         Updaters.update(composer, NodeSetters.initUpdate);
         Updaters.set(materialized, composer, NodeSetters.setModifier);
         content.invoke(ColumnScopeInstance.INSTANCE, composer, contentChanged >> 6 & 0x70 | 6);
         composer.r(true);
      } else {
         composer.A();
      }
      // The restarter captures the same three arguments and the incoming changed value, not the
      // computed dirty bits.
      RestartScope scope = composer.v();
      if (scope != null) {
         scope.block = new MenuRestarter(colors, modifier, content, changed);
      }
   }

   /**
    * Bit 1 of defaults selects Modifier.Companion and bit 2 selects defaultColors. A defaulted
    * argument's field is set straight to 6 (or 0x30) instead of being checked.
    */
   public static final void DrawSurfaceDefault(Modifier modifier, MenuColors colors, Callback content, UiComposer composer, int changed, int defaults) {
      composer.H(-625529233);
      int modifierDefault = defaults & 1;
      int dirty;
      if (modifierDefault != 0) {
         dirty = changed | 6;
      } else {
         dirty = (composer.g(modifier) ? 4 : 2) | changed;
      }
      int colorsDefault = defaults & 2;
      // content's field is always computed from composer.i, ignoring any bits the caller passed
      // for it, because content has no default.
      int dirtyAll = (colorsDefault != 0 ? dirty | 0x30 : dirty | (composer.g(colors) ? 32 : 16)) | (composer.i(content) ? 256 : 128);
      if (composer.ax(dirtyAll & 1, (dirtyAll & 0x93) != 146)) {
         if (modifierDefault != 0) {
            modifier = Modifier.Companion;
         }
         if (colorsDefault != 0) {
            colors = defaultColors;
         }
         // content is wrapped with colors in a MenuContent remembered under a fixed key. The
         // change bits are then remapped to DrawSurface's argument order: modifier's field moves
         // up (<<3) into 0x70, colors' field moves down (>>3) into 0xe, and 0x180 fills content's
         // field so DrawSurface does not check it. Bit 0 is dropped by both masks. Example: both
         // arguments defaulted gives 48|6|384 = 438.
         DrawSurface(colors, modifier, Lambdas.remember(-250345048, new MenuContent(0, content, colors), composer), composer,
                 dirtyAll << 3 & 0x70 | (dirtyAll >> 3 & 0xe | 0x180));
      } else {
         composer.A();
      }
      // The restarter captures the resolved modifier and colors together with the original changed
      // and defaults values.
      Modifier finalModifier = modifier;
      MenuColors finalColors = colors;
      RestartScope scope = composer.v();
      if (scope != null) {
         scope.block = new MenuRestarter(finalModifier, finalColors, content, changed, defaults);
      }
   }

   /**
    * Argument fields sit at 0xe, 0x70, 0x380, 0x1c00, 0xe000 and 0x70000 of changed. Each is
    * filled from the composer only when the caller left it zero.
    */
   public static final void DrawLabeledOption(String label, boolean enabled, MenuColors colors, Modifier modifier, BodyContent leadingIcon, ValueProvider onClick, UiComposer composer, int changed) {
      composer.H(-2001167027);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.g(label) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= composer.h(enabled) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= composer.g(colors) ? 256 : 128;
      }
      if ((changed & 0xc00) == 0) {
         dirty |= composer.g(modifier) ? 2048 : 1024;
      }
      if ((changed & 0x6000) == 0) {
         dirty |= composer.i(leadingIcon) ? 16384 : 8192;
      }
      int dirtyAll = (0x30000 & changed) == 0 ? dirty | (composer.i(onClick) ? 131072 : 65536) : dirty;
      // The mask 0x12493 picks bit 0 plus the low bit of all six fields. The second argument is
      // false only when the result equals 74898 (0x12492), meaning bit 0 is clear and every
      // field's low bit is set.
      if (composer.ax(dirtyAll & 1, (0x12493 & dirtyAll) != 74898)) {
         androidx.compose.ui.Alignment.Vertical alignment = MenuSpec.itemAlignment;
         RowArrangement start = Arrangements.start;
         float spacing = MenuSpec.itemSpacing;
         androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical arrangement = Arrangements.spacedBy(spacing);
         // The click action is rebuilt only when enabled's field equals 32 or onClick's field
         // equals 131072, the codes set when their checks returned true, or when nothing is stored
         // yet. Otherwise the stored ClickAction is reused.
         int invalid = ((dirtyAll & 0x70) == 32 ? 1 : 0) | ((0x70000 & dirtyAll) == 131072 ? 1 : 0);
         Object remembered = composer.as();
         if (invalid != 0 || remembered == Composer.Companion.getEmpty()) {
            remembered = new ClickAction(1, onClick, enabled);
            composer.Q(remembered);
         }
         Modifier clickable = androidx.compose.foundation.layout.b.e(Clickables.clickable(modifier, enabled, label, null, (ValueProvider) remembered, 12), 1.0F);
         float paddingStart = MenuSpec.itemPaddingStart;
         float paddingEnd = MenuSpec.itemPaddingEnd;
         float paddingVertical = MenuSpec.itemPaddingVertical;
         Modifier padded = SizeModifiers.padding(androidx.compose.foundation.layout.b.p(clickable, paddingStart, paddingVertical, paddingEnd, paddingVertical), spacing, 0.0F, 2);
         MeasurePolicy rowPolicy = RowPolicies.policy(arrangement, alignment, composer, 54);
         int keyHash = Long.hashCode(composer.at);
         CompositionLocalMap locals = composer.m();
         Modifier materialized = DecoderLike.materialize(composer, padded);
         ComposeUiNode.Companion.getClass();
         Function0 factory = NodeSetters.nodeFactory;
         composer.J();
         if (composer.as) {
            composer.l(factory);
         } else {
            composer.T();
         }
         // The setters are kept in locals because the icon box node below reuses them, and it
         // reuses factory as well.
         Function2 setPolicy = NodeSetters.setMeasurePolicy;
         Updaters.set(rowPolicy, composer, setPolicy);
         Function2 setLocals = NodeSetters.setLocals;
         Updaters.set(locals, composer, setLocals);
         Integer keyHashValue = keyHash;
         Function2 setKeyHash = NodeSetters.setKeyHash;
         Updaters.setHash(composer, keyHashValue, setKeyHash);
         Function1 initUpdate = NodeSetters.initUpdate;
         Updaters.update(composer, initUpdate);
         Function2 setModifier = NodeSetters.setModifier;
         Updaters.set(materialized, composer, setModifier);
         // Without a leading icon, no icon box node is emitted and the label follows directly in
         // the row.
         if (leadingIcon == null) {
            composer.G(-1597947094);
         } else {
            composer.G(-1597947093);
            Modifier base = Modifier.Companion;
            float iconPadding = MenuSpec.iconPadding;
            Modifier iconModifier = androidx.compose.foundation.layout.b.m(base, iconPadding, 0.0F, iconPadding, iconPadding, 2);
            MeasurePolicy boxPolicy = BoxPolicies.policyFor(Alignments.iconAlignment, false);
            int iconKeyHash = Long.hashCode(composer.at);
            CompositionLocalMap iconLocals = composer.m();
            Modifier iconMaterialized = DecoderLike.materialize(composer, iconModifier);
            composer.J();
            if (composer.as) {
               composer.l(factory);
            } else {
               composer.T();
            }
            Updaters.set(boxPolicy, composer, setPolicy);
            Updaters.set(iconLocals, composer, setLocals);
            SharedHelpers.applyKeyHash(iconKeyHash, composer, setKeyHash, composer, initUpdate);
            Updaters.set(iconMaterialized, composer, setModifier);
            // The icon lambda gets c when enabled and e when disabled, boxed as its first
            // argument, with 0 as its change bits.
            long iconColor = enabled ? colors.c : colors.e;
            leadingIcon.invoke(ColorValue.box(iconColor), composer, 0);
            composer.r(true);
         }
         composer.r(false);
         // Text uses b when enabled and d when disabled. The other style values are fixed MenuSpec
         // constants.
         long textColor = enabled ? colors.b : colors.d;
         TextStyle style = TextStyleSpec.of(textColor, MenuSpec.labelFontSize, MenuSpec.labelFontWeight, null, MenuSpec.labelLetterSpacing,
                 MenuSpec.labelLineHeight, MenuSpec.labelTextAlign, 16613240);
         if (!(1.0F > 0.0)) {
            ArgumentChecks.fail("invalid weight; must be greater than zero");
         }
         // The label gets a WeightModifier of 1.0 with fill set, and only its own bits (dirtyAll &
         // 0xe) from the change mask.
         LabelComposables.label(label, new WeightModifier(1.0F, true), style, 0, false, 1, 0, composer, dirtyAll & 0xe | 0x180000, 952);
         composer.r(true);
      } else {
         composer.A();
      }
      // The restarter captures all six arguments and the original changed value.
      RestartScope scope = composer.v();
      if (scope != null) {
         scope.block = new ScreenRenderer(label, enabled, colors, modifier, leadingIcon, onClick, changed);
      }
   }
}
