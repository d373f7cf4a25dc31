/*
 * Holds layout defaults computed once at class load: a spacing of 10, and a modifier that chains a
 * pointer filter, a semantics block and padding using that spacing.
 */
package app.core;

import androidx.compose.ui.Modifier;

public abstract class LayoutDefaults2 {
   public static final float spacing;

   public static final Modifier defaultModifier;

   static {
      spacing = 10;

      Modifier base = Modifier.Companion;
      Modifier pointerFilter = UiKit.applyPointerFilter(base, PointerLambdas.filterBlock);
      defaultModifier = PaddingUtils.padding(SemanticsModifiers.semantics(pointerFilter, true, UnitLambdas.semanticsBlock), spacing, 0.0F, 2);
   }
}
