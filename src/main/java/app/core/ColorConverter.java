/*
 * Converts a CIE XYZ color, with components on a 0–100 scale, to an Android packed sRGB int using
 * the standard D65 matrix and the sRGB transfer curve.
 */
package app.core;

import android.graphics.Color;

public abstract class ColorConverter {
    static {
        new ThreadLocal<>();
    }

    public static int xyzToColor(double x, double y, double z) {
        double linearR = (((x * 3.2406d) + (y * (-1.5372d))) + ((-0.4986d) * z)) / 100.0d;
        double linearG = ((((-0.9689d) * x) + (y * 1.8758d)) + (z * 0.0415d)) / 100.0d;
        double linearB = (((x * 0.0557d) + (y * (-0.204d))) + (z * 1.057d)) / 100.0d;
        // sRGB companding: linear values up to 0.0031308 are scaled by 12.92, and larger ones take
        // the 1/2.4 power times 1.055 minus 0.055.
        double gammaR = linearR > 0.0031308d ? (Math.pow(linearR, 0.4166666666666667d) * 1.055d) - 0.055d : linearR * 12.92d;
        double gammaG = linearG > 0.0031308d ? (Math.pow(linearG, 0.4166666666666667d) * 1.055d) - 0.055d : linearG * 12.92d;
        double gammaB = linearB > 0.0031308d ? (Math.pow(linearB, 0.4166666666666667d) * 1.055d) - 0.055d : linearB * 12.92d;
        // Out-of-gamut inputs give negative channels or channels above 1, so each rounded channel
        // is clamped to 0..255. For example, D65 white (95.047, 100, 108.883) maps to about 1.0
        // per channel, which gives 255, 255, 255.
        int red = (int) Math.round(gammaR * 255.0d);
        if (red < 0) {
            red = 0;
        } else {
            red = Math.min(red, 255);
        }
        int green = (int) Math.round(gammaG * 255.0d);
        if (green < 0) {
            green = 0;
        } else {
            green = Math.min(green, 255);
        }
        int blue = (int) Math.round(gammaB * 255.0d);
        return Color.rgb(red, green, blue >= 0 ? Math.min(blue, 255) : 0);
    }
}
