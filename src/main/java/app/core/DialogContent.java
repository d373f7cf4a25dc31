/*
 * Table of small two-argument composable lambdas kept as preallocated singletons, each carrying an
 * index that invoke switches on to render one fixed label through AppButton or one icon through
 * TintedVectorIcon. p1 is turned into the composer, and p2 holds the packed change flags. Every
 * rendering branch skips itself when nothing changed and the composer allows skipping. Index 21
 * builds a vector icon once and keeps it in a static cache that all later calls share. ACTION_22
 * has no rendering branch: it reaches the default, which treats p2 as a packed color and returns a
 * boxed result instead of drawing.
 */
package app.core;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.graphics.SolidColor;

import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class DialogContent implements ComposeContentAction {
   /**
    * There is one shared instance per index, with ACTION_n holding index n, so callers pass these
    * constants instead of allocating new lambdas.
    */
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
   /**
    * Selects the branch in invoke: 0 to 21 each render something, while 22 and any other value
    * reach the default branch.
    */
   public final int index;

   public DialogContent(int index) {
      this.index = index;
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      // Shared return value for every rendering branch; only the default branch returns something
      // else.
      Unit unit = Unit.INSTANCE;
      switch (this.index) {
         case 0: {
            UiComposer composer = UiComposer.of(p1);
            // The branch skips only when the low two bits of p2 are exactly 2 and the composer
            // allows skipping; otherwise it emits its content again. Example: p2 = 6 gives 6 & 3 =
            // 2, so it may skip, while p2 = 7 gives 3 and always redraws. Every rendering branch
            // below repeats this test.
            if ((((Number)p2).intValue() & 3) == 2 && composer.skipping()) {
               composer.skipToGroupEnd();
            } else {
               // Text branches pass a fixed literal label and leave every other AppButton argument
               // at zero or null, with 6, 0 and 131070 as the trailing flag values shared by all
               // plain labels.
               AppButton.AppButton("\u5220\u9664\u5f53\u524d\u7a7a\u76ee\u5f55", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            }

            return unit;
         }
         case 1: {
            UiComposer composer = UiComposer.of(p1);
            if ((((Number)p2).intValue() & 3) == 2 && composer.skipping()) {
               composer.skipToGroupEnd();
            } else {
               // Same plain-label call as index 0 with a different literal; indices 2 to 10, 19
               // and 20 also use this form.
               AppButton.AppButton("Agent HTTPS \u5730\u5740", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            }

            return unit;
         }
         case 2: {
            UiComposer composer = UiComposer.of(p1);
            if ((((Number)p2).intValue() & 3) == 2 && composer.skipping()) {
               composer.skipToGroupEnd();
            } else {
               // The label is a hard-coded literal sample value, shown as text and not read from
               // any state.
               AppButton.AppButton("https://192.168.50.192:7130", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            }

            return unit;
         }
         case 3: {
            UiComposer composer = UiComposer.of(p1);
            if ((((Number)p2).intValue() & 3) == 2 && composer.skipping()) {
               composer.skipToGroupEnd();
            } else {
               AppButton.AppButton("\u76ee\u6807\u5750\u6807 (mm)", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            }

            return unit;
         }
         case 4: {
            UiComposer composer = UiComposer.of(p1);
            if ((((Number)p2).intValue() & 3) == 2 && composer.skipping()) {
               composer.skipToGroupEnd();
            } else {
               AppButton.AppButton("XY \u5f52\u96f6", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            }

            return unit;
         }
         case 5: {
            UiComposer composer = UiComposer.of(p1);
            if ((((Number)p2).intValue() & 3) == 2 && composer.skipping()) {
               composer.skipToGroupEnd();
            } else {
               AppButton.AppButton("\u6324\u51fa\u53c2\u6570", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            }

            return unit;
         }
         case 6: {
            UiComposer composer = UiComposer.of(p1);
            if ((((Number)p2).intValue() & 3) == 2 && composer.skipping()) {
               composer.skipToGroupEnd();
            } else {
               AppButton.AppButton("\u91ca\u653e\u7535\u673a", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            }

            return unit;
         }
         case 7: {
            UiComposer composer = UiComposer.of(p1);
            if ((((Number)p2).intValue() & 3) == 2 && composer.skipping()) {
               composer.skipToGroupEnd();
            } else {
               AppButton.AppButton("\u6253\u5370\u673a\u540d\u79f0", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            }

            return unit;
         }
         case 8: {
            UiComposer composer = UiComposer.of(p1);
            if ((((Number)p2).intValue() & 3) == 2 && composer.skipping()) {
               composer.skipToGroupEnd();
            } else {
               AppButton.AppButton("Moonraker \u5730\u5740", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            }

            return unit;
         }
         case 9: {
            UiComposer composer = UiComposer.of(p1);
            if ((((Number)p2).intValue() & 3) == 2 && composer.skipping()) {
               composer.skipToGroupEnd();
            } else {
               AppButton.AppButton("\u4e3b\u673a TLS \u6307\u7eb9", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            }

            return unit;
         }
         case 10: {
            UiComposer composer = UiComposer.of(p1);
            if ((((Number)p2).intValue() & 3) == 2 && composer.skipping()) {
               composer.skipToGroupEnd();
            } else {
               AppButton.AppButton("\u4e00\u6b21\u6027\u914d\u5bf9\u7801", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            }

            return unit;
         }
         case 11: {
            UiComposer composer = UiComposer.of(p1);
            if ((((Number)p2).intValue() & 3) == 2 && composer.skipping()) {
               composer.skipToGroupEnd();
            } else {
               // Close icon tinted with AgentSettingsPanels' default color and given a text
               // description; indices 13 and 14 use the same call with other descriptions.
               TintedVectorIcon.TintedVectorIcon(MiscUtils.getFilledClose(), "\u5173\u95ed Agent \u5b89\u88c5\u9762\u677f", null, AgentSettingsPanels.getDefaultColor(composer), composer, 48, 4);
            }

            return unit;
         }
         case 13: {
            UiComposer composer = UiComposer.of(p1);
            if ((((Number)p2).intValue() & 3) == 2 && composer.skipping()) {
               composer.skipToGroupEnd();
            } else {
               TintedVectorIcon.TintedVectorIcon(MiscUtils.getFilledClose(), "\u5173\u95ed\u767b\u5f55\u9762\u677f", null, AgentSettingsPanels.getDefaultColor(composer), composer, 48, 4);
            }

            return unit;
         }
         case 14: {
            UiComposer composer = UiComposer.of(p1);
            if ((((Number)p2).intValue() & 3) == 2 && composer.skipping()) {
               composer.skipToGroupEnd();
            } else {
               TintedVectorIcon.TintedVectorIcon(MiscUtils.getFilledClose(), "\u5173\u95ed Agent \u66f4\u65b0\u786e\u8ba4", null, AgentSettingsPanels.getDefaultColor(composer), composer, 48, 4);
            }

            return unit;
         }
         case 15: {
            UiComposer composer = UiComposer.of(p1);
            if ((((Number)p2).intValue() & 3) == 2 && composer.skipping()) {
               composer.skipToGroupEnd();
            } else {
               // Only text branch that sets a font, the Compose monospace family in the sixth
               // argument, and its last flag 131006 differs from the 131070 of the plain labels.
               AppButton.AppButton("sudo printdeck-agent --pair-updates", null, 0L, 0L, null, androidx.compose.ui.text.font.FontFamily.Companion.getMonospace(), 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131006);
            }

            return unit;
         }
         case 18: {
            UiComposer composer = UiComposer.of(p1);
            if ((((Number)p2).intValue() & 3) == 2 && composer.skipping()) {
               composer.skipToGroupEnd();
            } else {
               // Close icon like the panel ones, but with tint 0L and trailing flags 48 and 12
               // instead of a color read through the composer and flags 48 and 4.
               TintedVectorIcon.TintedVectorIcon(MiscUtils.getFilledClose(), "\u6e05\u9664\u641c\u7d22", null, 0L, composer, 48, 12);
            }

            return unit;
         }
         case 19: {
            UiComposer composer = UiComposer.of(p1);
            if ((((Number)p2).intValue() & 3) == 2 && composer.skipping()) {
               composer.skipToGroupEnd();
            } else {
               AppButton.AppButton("\u672c\u6b21\u7528\u91cf", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            }

            return unit;
         }
         case 20: {
            UiComposer composer = UiComposer.of(p1);
            if ((((Number)p2).intValue() & 3) == 2 && composer.skipping()) {
               composer.skipToGroupEnd();
            } else {
               AppButton.AppButton("\u5f53\u524d\u6bdb\u91cd (g)", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            }

            return unit;
         }
         case 17: {
            UiComposer composer = UiComposer.of(p1);
            if ((((Number)p2).intValue() & 3) == 2 && composer.skipping()) {
               composer.skipToGroupEnd();
            } else {
               // Search icon with a null description and the same 0L tint and trailing flags as
               // index 18.
               TintedVectorIcon.TintedVectorIcon(AppHelpers.getSearchIcon(), null, null, 0L, composer, 48, 12);
            }

            return unit;
         }
         case 12: {
            UiComposer composer = UiComposer.of(p1);
            if ((((Number)p2).intValue() & 3) == 2 && composer.skipping()) {
               composer.skipToGroupEnd();
            } else {
               // Copy icon whose tint is the outline color read through the composer; its
               // description and modifier are null.
               TintedVectorIcon.TintedVectorIcon(AppUtils.getContentCopyIcon(), null, null, AgentSettingsPanels.currentOutlineColor(composer), composer, 48, 4);
            }

            return unit;
         }
         case 16: {
            UiComposer composer = UiComposer.of(p1);
            if ((((Number)p2).intValue() & 3) == 2 && composer.skipping()) {
               composer.skipToGroupEnd();
            } else {
               // Only icon branch that passes a modifier, built from Modifier.Companion and 20.
               // Its tint is the text color of the DeckWorkbenchTokens consumed from
               // ThemeLocal.TOKENS, and its trailing flags are 432 and 0.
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
               ImageVector icon = ScaleIconCache.icon;
               // The first call on index 21 builds the vector and stores it in
               // ScaleIconCache.icon; every later call goes straight to drawing the cached icon.
               if (icon == null) {
                  // Default width, default height and both viewport sizes are 24, so the path
                  // coordinates below lie on a 24 by 24 grid.
                  VectorBuilder builder = new VectorBuilder("Filled.Scale", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                  int zero = ZeroConstants.ZERO;
                  // The path is filled with a solid brush of ColorValue.DEFAULT_COLOR.
                  SolidColor fill = ColorValue.solid(ColorValue.DEFAULT_COLOR);
                  // The decompiled builder's calls under the served PathBuilder's names (the path is Filled.Scale's).
                  androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder();
                  // First contour: the outer outline, drawn with a mix of absolute and relative
                  // commands and ending back at (14, 11) before close.
                  path.moveTo(14.0F, 11.0F);
                  path.verticalLineTo(8.0F);
                  // Relative commands add to the current point. This curve's end offset (8, -6)
                  // moves the pen from (14, 8) to (22, 2), and lineToRelative(0, 3) below moves it
                  // from (10, 8) to (10, 11).
                  path.curveToRelative(4.56F, -0.58F, 8.0F, -3.1F, 8.0F, -6.0F);
                  path.horizontalLineTo(2.0F);
                  path.curveToRelative(0.0F, 2.9F, 3.44F, 5.42F, 8.0F, 6.0F);
                  path.lineToRelative(0.0F, 3.0F);
                  path.curveToRelative(-3.68F, 0.73F, -8.0F, 3.61F, -8.0F, 11.0F);
                  path.horizontalLineToRelative(6.0F);
                  path.verticalLineToRelative(-2.0F);
                  path.horizontalLineTo(4.13F);
                  path.curveToRelative(0.93F, -6.83F, 6.65F, -7.2F, 7.87F, -7.2F);
                  path.reflectiveCurveToRelative(6.94F, 0.37F, 7.87F, 7.2F);
                  path.horizontalLineTo(16.0F);
                  path.verticalLineToRelative(2.0F);
                  path.horizontalLineToRelative(6.0F);
                  path.curveTo(22.0F, 14.61F, 17.68F, 11.73F, 14.0F, 11.0F);
                  path.close();
                  // The second contour starts at (12, 22) and is closed on its own, so it is a
                  // separate shape within the same path.
                  path.moveTo(12.0F, 22.0F);
                  path.curveToRelative(-1.1F, 0.0F, -2.0F, -0.9F, -2.0F, -2.0F);
                  path.curveToRelative(0.0F, -0.55F, 0.22F, -1.05F, 0.59F, -1.41F);
                  path.curveTo(11.39F, 17.79F, 16.0F, 16.0F, 16.0F, 16.0F);
                  // A reflective curve mirrors the previous control point, so only the second
                  // control point and the end point are given.
                  path.reflectiveCurveToRelative(-1.79F, 4.61F, -2.59F, 5.41F);
                  path.curveTo(13.05F, 21.78F, 12.55F, 22.0F, 12.0F, 22.0F);
                  path.close();
                  // Both contours are added as one node list with the solid fill, and then build
                  // turns the builder into the icon that gets cached.
                  VectorBuilder.addPath(builder, path.getNodes(), fill);
                  icon = builder.build();
                  ScaleIconCache.icon = icon;
               }

               // Draws the cached or newly built icon with no description, tint 0L and the same
               // trailing flags as the search icon.
               TintedVectorIcon.TintedVectorIcon(icon, null, null, 0L, composer, 48, 12);
            }

            return unit;
         }
         default: {
            // Default branch: p1 is ignored and p2 is unboxed as a packed color long.
            long color = ColorValue.unbox(p2);
            // A value of 16 is saved as false instead of an int.
            return color == 16L ? (Object)Boolean.FALSE : Integer.valueOf(PrinterUtils.toIntValue(color));
         }
      }
   }
}
