// The rest of class DialogContent: the case blocks whose names are not joined yet. Each moves back into
// DialogContent.java once what it uses is in the build.
package app.core;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.graphics.SolidColor;

import kotlin.Unit;
import androidx.compose.ui.Modifier;

/**
 * Shared instances selected by index. Indices 0 to 21 each draw one fixed button label or icon.
 * Any other index converts a ColorValue instead.
 */
public final class DialogContent implements ComposeContentAction {
   public static final DialogContent ACTION_0 = new DialogContent(0);
   public static final DialogContent ACTION_1 = new DialogContent(1);
   public static final DialogContent ACTION_2 = new DialogContent(2);
   public static final DialogContent ACTION_3 = new DialogContent(3);
   public static final DialogContent ACTION_4 = new DialogContent(4);
   public static final DialogContent ACTION_5 = new DialogContent(5);
   public static final DialogContent ACTION_6 = new DialogContent(6);
   public static final DialogContent ACTION_7 = new DialogContent(7);
   public static final DialogContent ACTION_8 = new DialogContent(8);
   public static final DialogContent ACTION_9 = new DialogContent(9);
   public static final DialogContent ACTION_10 = new DialogContent(10);
   public static final DialogContent ACTION_11 = new DialogContent(11);
   public static final DialogContent ACTION_12 = new DialogContent(12);
   public static final DialogContent ACTION_13 = new DialogContent(13);
   public static final DialogContent ACTION_14 = new DialogContent(14);
   public static final DialogContent ACTION_15 = new DialogContent(15);
   public static final DialogContent ACTION_16 = new DialogContent(16);
   public static final DialogContent ACTION_17 = new DialogContent(17);
   public static final DialogContent ACTION_18 = new DialogContent(18);
   public static final DialogContent ACTION_19 = new DialogContent(19);
   public static final DialogContent ACTION_20 = new DialogContent(20);
   public static final DialogContent ACTION_21 = new DialogContent(21);
   public static final DialogContent ACTION_22 = new DialogContent(22);
   public final int index;

   public DialogContent(int index) {
      this.index = index;
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      Unit unit = Unit.INSTANCE;
      // In cases 0 to 21, p1 is the Composer and p2 is an int of change flags.
      switch (this.index) {
         case 12: {
            UiComposer composer = UiComposer.of(p1);
            if ((((Number)p2).intValue() & 3) == 2 && composer.skipping()) {
               composer.skipToGroupEnd();
            } else {
               // Mask 4 marks only the modifier as defaulted, so the color argument passed here is
               // used.
               TintedVectorIcon.TintedVectorIcon(AppUtils.getContentCopyIcon(), null, null, AgentSettingsPanels.currentOutlineColor(composer), composer, 48, 4);
            }

            return unit;
         }
         case 16: {
            UiComposer composer = UiComposer.of(p1);
            if ((((Number)p2).intValue() & 3) == 2 && composer.skipping()) {
               composer.skipToGroupEnd();
            } else {
               // Modifier and color are both supplied, so the defaults mask is 0.
               TintedVectorIcon.TintedVectorIcon(FlowBuilder.createBrush(), null, androidx.compose.foundation.layout.b.n(Modifier.Companion, 20), ((DeckWorkbenchTokens)composer.consume(ThemeLocal.TOKENS)).colors.text, composer, 432, 0);
            }

            return unit;
         }
         case 21: {
            UiComposer composer = UiComposer.of(p1);
            if ((((Number)p2).intValue() & 3) == 2 && composer.skipping()) {
               composer.skipToGroupEnd();
            } else {
               // Built once and cached.
               ImageVector icon = IconCache.scaleIcon;
               // The check is unsynchronized. Two first calls can each build the vector, and the
               // later assignment replaces the earlier one.
               if (icon == null) {
                  // 24 by 24 size and viewport. All path coordinates below are in that 24-unit
                  // space.
                  VectorBuilder builder = new VectorBuilder("Filled.Scale", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                  int zero = ZeroConstants.ZERO;
                  SolidColor fill = ColorValue.solid(ColorValue.DEFAULT_COLOR);
                  PathBuilder path = new PathBuilder(1);
                  path.lineTo(14.0F, 11.0F);
                  path.horizontalLineTo(8.0F);
                  path.relativeCubicTo(4.56F, -0.58F, 8.0F, -3.1F, 8.0F, -6.0F);
                  path.verticalLineTo(2.0F);
                  path.relativeCubicTo(0.0F, 2.9F, 3.44F, 5.42F, 8.0F, 6.0F);
                  path.relativeLineTo(0.0F, 3.0F);
                  path.relativeCubicTo(-3.68F, 0.73F, -8.0F, 3.61F, -8.0F, 11.0F);
                  path.relativeVerticalLineTo(6.0F);
                  path.relativeHorizontalLineTo(-2.0F);
                  path.verticalLineTo(4.13F);
                  path.relativeCubicTo(0.93F, -6.83F, 6.65F, -7.2F, 7.87F, -7.2F);
                  path.relativeQuadTo(6.94F, 0.37F, 7.87F, 7.2F);
                  path.verticalLineTo(16.0F);
                  path.relativeHorizontalLineTo(2.0F);
                  path.relativeVerticalLineTo(6.0F);
                  path.cubicTo(22.0F, 14.61F, 17.68F, 11.73F, 14.0F, 11.0F);
                  // This closes the outer outline. A second closed subpath then starts at (12,
                  // 22).
                  path.close();
                  path.lineTo(12.0F, 22.0F);
                  path.relativeCubicTo(-1.1F, 0.0F, -2.0F, -0.9F, -2.0F, -2.0F);
                  path.relativeCubicTo(0.0F, -0.55F, 0.22F, -1.05F, 0.59F, -1.41F);
                  path.cubicTo(11.39F, 17.79F, 16.0F, 16.0F, 16.0F, 16.0F);
                  path.relativeQuadTo(-1.79F, 4.61F, -2.59F, 5.41F);
                  path.cubicTo(13.05F, 21.78F, 12.55F, 22.0F, 12.0F, 22.0F);
                  path.close();
                  VectorBuilder.addPath(builder, path.nodes, fill);
                  icon = builder.build();
                  IconCache.scaleIcon = icon;
               }

               TintedVectorIcon.TintedVectorIcon(icon, null, null, 0L, composer, 48, 12);
            }

            return unit;
         }
         default: {
            // Indices above 21, ACTION_22 included, land here and ignore p1. Here p2 must be a
            // ColorValue or the cast fails.
            long color = ColorValue.unbox(p2);
            // A value of 16 is saved as false instead of an int.
            return color == 16L ? (Object)Boolean.FALSE : Integer.valueOf(PrinterUtils.toIntValue(color));
         }
      }
   }
}
