/*
 * Draws the body of a side panel inside a column scope, using a width and a spacing passed in as
 * boxed floats. The caller's changed flags are first extended with whether the scope, width and
 * spacing changed, and the body is then either skipped or drawn. When drawn, it places a heading,
 * a spacer, a section built by tD0 from the label, colors, width, spacing, shape and title, a
 * second spacer, and then the actions. A Boolean composition local, ComposeComponents.a, chooses
 * between a compact and a wide form of the heading, the gap and the actions. In the wide form, the
 * actions are a row node holding two buttons of equal weight.
 */
package app.core;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.material3.ButtonColors;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import androidx.compose.foundation.layout.SpacerKt;

/**
 * j is the only entry point. Its five Object arguments must be a ColumnScope, two zH boxes,
 * something UiComposer.of accepts, and a Number, or a cast fails.
 */
public final class RemoteCommandSidePanelContent implements IR {
  public final AR primaryAction;
  public final boolean flag;
  public final ThemeColors colors;
  public final String label;
  /**
   * Although it is typed RoundedCornerShape and named textStyle, this is the shape handed to tD0
   * and to both wide-layout buttons.
   */
  public final RoundedCornerShape textStyle;
  public final String title;
  public final AR secondaryAction;
  /**
   * Palette fields a, b, d and e become the primary button's colors in the wide layout.
   */
  public final Palette palette;

  public RemoteCommandSidePanelContent(
      AR primaryAction,
      boolean flag,
      ThemeColors colors,
      String label,
      RoundedCornerShape textStyle,
      String title,
      AR secondaryAction,
      Palette palette) {
    this.primaryAction = primaryAction;
    this.flag = flag;
    this.colors = colors;
    this.label = label;
    this.textStyle = textStyle;
    this.title = title;
    this.secondaryAction = secondaryAction;
    this.palette = palette;
  }

  @Override
  public final Object j(
      Object scope,
      Object width,
      Object spacing,
      Object obj4,
      Object obj5) {
    androidx.compose.foundation.layout.ColumnScope columnScope = (androidx.compose.foundation.layout.ColumnScope) scope;
    // width and spacing arrive boxed as zH and are unwrapped through g.
    float f6 = ((zH) width).g;
    float f10 = ((zH) spacing).g;
    UiComposer composer = UiComposer.of(obj4);
    int iIntValue = ((Number) obj5).intValue();
    q00.t(columnScope, "$this$DeckSidePanel");
    if ((iIntValue & 6) == 0) {
      iIntValue |= composer.g(columnScope) ? 4 : 2;
    }
    if ((iIntValue & 48) == 0) {
      iIntValue |= composer.d(f6) ? 32 : 16;
    }
    // Example: with obj5 = 1024, g false and both d calls false, this gives 1024 | 2 | 16 | 128 =
    // 1170, which passes the skip test if ag() holds.
    if ((iIntValue & 384) == 0) {
      iIntValue |= composer.d(f10) ? 256 : 128;
    }
    // 1171 tests bit 0 and the low bit of slots 0 to 3. The body is bypassed only when those slots
    // read unchanged and composer.ag() is true.
    if ((iIntValue & 1171) == 1170 && composer.ag()) {
      composer.A();
    } else {
      androidx.compose.runtime.ProvidableCompositionLocal compactLocal = ComposeComponents.a;
      // This is the first of three reads of the compact flag, and it picks the heading.
      boolean il = (Boolean) composer.k(compactLocal);
      // Both layouts disable their actions when flag is true.
      boolean z = this.flag;
      ThemeColors colorTokens = this.colors;
      if (il) {
        composer.G(955801893);
        String str = "确认远程指令";
        // The compact heading carries the primary action and is enabled only while flag is false.
        ComposeComponents.c(str, this.primaryAction, null, null, !z, null, composer, 6, 44);
        composer.r(false);
      } else {
        composer.G(2109045455);
        String str2 = "确认远程指令";
        // The title size is 0.029 of the width, so a width of 400 gives 11.6.
        long sp = aF0.r(0.029f * f6, 4294967296L);
        androidx.compose.ui.text.font.FontWeight weight = FontWeight.Companion.getSemiBold();
        ZX0.b(str2, null, colorTokens.j, sp, weight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131026);
        composer.r(false);
      }
      Modifier modifier = Modifier.Companion;
      SpacerKt.Spacer(androidx.compose.foundation.layout.b.i(modifier, f10, 0.0f, 2), composer, 0);
      RoundedCornerShape contentModifier = this.textStyle;
      String str3 = this.title;
      String str4 = this.label;
      // Mask 14 keeps only the scope's bits from the computed flags, and 48 is added to them.
      ComposeComponents.d(columnScope, Mo.as(-284922184, new tD0(str4, colorTokens, f6, f10, contentModifier, str3), composer), composer,
          (iIntValue & 14) | 48);
      // compactLocal is read three times. All three reads must agree, or the header and the button
      // row pick different layouts.
      boolean compact = (Boolean) composer.k(compactLocal);
      // Despite its name, height stays 1.0 and becomes the second button's weight.
      float height = 1.0f;
      // The compact layout uses a fixed gap of 12. Otherwise the spacer takes a column weight of 1
      // and pushes the buttons to the bottom.
      SpacerKt.Spacer(compact ? androidx.compose.foundation.layout.b.g(modifier, 12) : ns.c(columnScope, modifier, 1.0f), composer, 0);
      if ((Boolean) composer.k(compactLocal)) {
        composer.G(956995176);
        AR primary = this.primaryAction;
        AR secondary = this.secondaryAction;
        ComposeComponents.a(null, Mo.as(1028010934, new b6(2, primary, secondary, z), composer), composer, 48, 1);
        composer.r(false);
      } else {
        composer.G(2109090479);
        Modifier modifier3 = androidx.compose.foundation.layout.b.e(modifier, 1.0f);
        androidx.compose.ui.layout.MeasurePolicy measurePolicy = dF0.a(he.g(f10), W61.s, composer, 0);
        int currentCompositeKeyHash = Long.hashCode(composer.at);
        CompositionLocalMap density = composer.m();
        Modifier modifierAu = p00.au(composer, modifier3);
        ComposeUiNode.Companion.getClass();
        kotlin.jvm.functions.Function0 defaultsLocal = ComposeUiNode.Companion.getConstructor();
        composer.J();
        // The ComposeUiNode constructor goes to composer.l only when composer.as is true;
        // otherwise T is called. The setters below run in both cases.
        if (composer.as) {
          composer.l(defaultsLocal);
        } else {
          composer.T();
        }
        zF0.l(measurePolicy, composer, ComposeUiNode.Companion.getSetMeasurePolicy());
        zF0.l(density, composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        zF0.e(composer, currentCompositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
        zF0.k(composer, PrinterDefaults.defaultTypography);
        zF0.l(modifierAu, composer, ComposeUiNode.Companion.getSetModifier());
        boolean enabled = !z;
        // 1.0f is always above zero and below Float.MAX_VALUE, so neither the check nor the clamp
        // changes the weight of 1.
        if (!(1.0f > 0.0)) {
          iZ.a("invalid weight; must be greater than zero");
        }
        float weightValue = 1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f;
        // Both buttons take weight 1, so they split the row evenly.
        LayoutWeightElement weight2 = new LayoutWeightElement(weightValue, true);
        PaddingValues unusedPadding = MaterialButtonDefaults.a;
        Palette pal = this.palette;
        long periodicity = pal.b;
        ButtonColors buttonColors = MaterialButtonDefaults.a(pal.a, periodicity, pal.d, pal.e, composer, 0);
        ComposableContent2 primaryContent = fv.a;
        // Both buttons share enabled, the shape and the flag ints. They differ in action, weight
        // element, colors, content and the last int (480 against 496).
        bl0.e(this.primaryAction, weight2, enabled, contentModifier, buttonColors, null, null, null, primaryContent, composer, 805306368, 480);
        if (!(1.0f > 0.0)) {
          iZ.a("invalid weight; must be greater than zero");
        }
        float weightValue2 = 1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : height;
        LayoutWeightElement weight3 = new LayoutWeightElement(weightValue2, true);
        ComposableContent2 secondaryContent = fv.b;
        // Only the primary button gets buttonColors built from the palette; the secondary one
        // passes null.
        bl0.e(this.secondaryAction, weight3, enabled, contentModifier, null, null, null, null, secondaryContent, composer, 805306368, 496);
        composer.r(true);
        composer.r(false);
      }
    }
    // Unit is returned both when the body is skipped and when it is drawn.
    return Unit.INSTANCE;
  }
}
