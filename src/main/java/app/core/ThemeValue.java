/*
 * Two-mode theme provider for composables, with DARK as mode 0 and LIGHT as any other mode.
 * createSpec returns a color set and getDurationMillis returns a color long, each inside its own
 * composer group with a fixed key. Mode 0 uses a fixed dark set and the ambient LocalColor, while
 * other modes rely on the default color.
 */
package app.core;

public final class ThemeValue implements AnimationSpec2 {
   public static final ThemeValue DARK;
   public static final ThemeValue LIGHT;
   public final int mode;

   static {
      DARK = new ThemeValue(0);
      LIGHT = new ThemeValue(1);
   }

   public ThemeValue(int mode) {
      this.mode = mode;
   }

   @Override
   public ThemeColor createSpec(UiComposer composer) {
      switch (this.mode) {
         case 0:
            // Each startGroup must be matched by endGroup(false) before the return, or the
            // composer's group structure goes out of balance.
            composer.startGroup(-290975286);
            ThemeColor defaultSpec = MapUtils.DARK_COLOR;
            composer.endGroup(false);
            return defaultSpec;
         default:
            composer.startGroup(-1629816343);
            ThemeColor spec;
            // Luminance above 0.5 picks the light set and anything else picks the dark set. The
            // input is the fixed default color, so every call makes the same choice.
            if (PrinterUtils.luminance(ColorValue.DEFAULT_COLOR) > 0.5) {
               spec = ThemeColors.light;
            } else {
               spec = ThemeColors.dark;
            }

            composer.endGroup(false);
            return spec;
      }
   }

   @Override
   public long getDurationMillis(UiComposer composer) {
      switch (this.mode) {
         case 0:
            composer.startGroup(-1844533201);
            long localColor = ColorValue.unbox(composer.consume(ColorLocals.LocalColor));
            composer.endGroup(false);
            return localColor;
         default:
            composer.startGroup(2042140174);
            long defaultColor = ColorValue.DEFAULT_COLOR;
            PrinterUtils.luminance(defaultColor);
            composer.endGroup(false);
            return defaultColor;
      }
   }
}
