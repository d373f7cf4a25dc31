/*
 * Maps colors and numeric tokens to entries of the ThemeColorSet read from the LightColors
 * composition local. resolveColor finds which scheme color a given color equals and returns the
 * color paired with it. When no pair applies, it falls back to the local content color.
 * colorForToken turns a token into a single scheme color, and tokenColor reads the scheme from the
 * composer before calling it.
 */
package app.core;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.ContentColorKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class ThemeColors3 {
   public static final ProvidableCompositionLocal LightColors;
   public static final ProvidableCompositionLocal DarkColors;

   static {
      LightColors = ColorSchemeKt.getLocalColorScheme();
      // LightColors is material3's LocalColorScheme; DarkColors the other local ColorSchemeKt holds (nothing reads it).
      DarkColors = ColorSchemeKt.getLocalTonalElevationEnabled();
   }

   public static final long resolveColor(long color, UiComposer composer) {
      // This group must be closed by the endGroup call below; the method has no early return, so
      // every branch reaches it.
      composer.startReplaceableGroup(-1680936624);
      ThemeColorSet colors = ThemeColorSet.of(composer.consume(LightColors));
      long result;
      // Checks run in order and the first equal color wins, so if color equals both tokenA and
      // tokenF, tokenB is returned.
      if (ColorValue.isSameColor(color, colors.tokenA)) {
         result = colors.tokenB;
      } else if (ColorValue.isSameColor(color, colors.tokenF)) {
         result = colors.tokenG;
      } else if (ColorValue.isSameColor(color, colors.tokenJ)) {
         result = colors.tokenK;
      } else if (ColorValue.isSameColor(color, colors.tokenN)) {
         result = colors.tokenO;
      } else if (ColorValue.isSameColor(color, colors.tokenW)) {
         result = colors.tokenX3;
      } else if (ColorValue.isSameColor(color, colors.tokenC)) {
         result = colors.tokenD;
      } else if (ColorValue.isSameColor(color, colors.tokenH)) {
         result = colors.tokenI;
      } else if (ColorValue.isSameColor(color, colors.tokenL)) {
         result = colors.tokenM;
      } else if (ColorValue.isSameColor(color, colors.tokenY)) {
         result = colors.tokenZ;
      } else if (ColorValue.isSameColor(color, colors.tokenU)) {
         result = colors.tokenV;
      } else if (ColorValue.isSameColor(color, colors.tokenP)) {
         result = colors.tokenQ;
      } else if (ColorValue.isSameColor(color, colors.tokenR)) {
         result = colors.tokenS;
      } else if (!ColorValue.isSameColor(color, colors.tokenAd) && !ColorValue.isSameColor(color, colors.tokenAf)) {
         if (!ColorValue.isSameColor(color, colors.tokenAg) && !ColorValue.isSameColor(color, colors.tokenAh) && !ColorValue.isSameColor(color, colors.tokenAi) && !ColorValue.isSameColor(color, colors.tokenAj)) {
            result = ColorValue.Unspecified;
         } else {
            result = colors.tokenQ;
         }
      } else {
         result = colors.tokenQ;
      }

      // No matching content color: fall back to the current content color.
      if (result == 16L) {
         result = ColorValue.unbox(composer.consume(ContentColorKt.getLocalContentColor()));
      }

      composer.endGroup(false);
      return result;
   }

   /**
    * Holds no state and needs no composer, so it works with a ThemeColorSet obtained any other
    * way.
    */
   public static final long colorForToken(ThemeColorSet colors, int token) {
      // Cases 11, 12, 15, 16, 21, 22, 27, 28, 32 and 33 share the default and return Unspecified;
      // every other case from 0 to 45 returns one field, for example 17 returns tokenQ.
      switch(Utils.checkedDecrement(token)) {
      case 0:
         return colors.tokenN;
      case 1:
         return colors.tokenW;
      case 2:
         return colors.tokenY;
      case 3:
         return colors.tokenV;
      case 4:
         return colors.tokenE;
      case 5:
         return colors.tokenU;
      case 6:
         return colors.tokenO;
      case 7:
         return colors.tokenX3;
      case 8:
         return colors.tokenZ;
      case 9:
         return colors.tokenB;
      case 10:
         return colors.tokenD;
      case 11:
      case 12:
      case 15:
      case 16:
      case 21:
      case 22:
      case 27:
      case 28:
      case 32:
      case 33:
      default:
         return ColorValue.Unspecified;
      case 13:
         return colors.tokenG;
      case 14:
         return colors.tokenI;
      case 17:
         return colors.tokenQ;
      case 18:
         return colors.tokenS;
      case 19:
         return colors.tokenK;
      case 20:
         return colors.tokenM;
      case 23:
         return colors.tokenAa;
      case 24:
         return colors.tokenAb;
      case 25:
         return colors.tokenA;
      case 26:
         return colors.tokenC;
      case 29:
         return colors.tokenAc;
      case 30:
         return colors.tokenF;
      case 31:
         return colors.tokenH;
      case 34:
         return colors.tokenP;
      case 35:
         return colors.tokenAd;
      case 36:
         return colors.tokenAf;
      case 37:
         return colors.tokenAg;
      case 38:
         return colors.tokenAh;
      case 39:
         return colors.tokenAi;
      case 40:
         return colors.tokenAj;
      case 41:
         return colors.tokenAe;
      case 42:
         return colors.tokenT;
      case 43:
         return colors.tokenR;
      case 44:
         return colors.tokenJ;
      case 45:
         return colors.tokenL;
      }
   }

   public static final long tokenColor(int token, UiComposer composer) {
      // Reads the same local as resolveColor, so both follow whatever scheme the nearest provider
      // of LightColors supplies.
      return colorForToken(ThemeColorSet.of(composer.consume(LightColors)), token);
   }
}
