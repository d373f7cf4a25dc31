/*
 * Converts a packed color between two color spaces. RGB-model spaces are first converted through
 * AppUtils.convertColorSpace, and intent 3 can add a white-point ratio. The three-argument
 * constructor derives the source, target, intermediate and scale from the two spaces.
 * transformColor reads the channels, converts them with target, applies the scale and passes the
 * result to intermediate.transform along with source.
 */
package app.core;

public class ColorTransform {
    public final ColorSpace source;
    public final ColorSpace target;
    public final ColorSpace intermediate;
    public final float[] scale;

    public ColorTransform(ColorSpace source, ColorSpace target, ColorSpace intermediate, float[] scale) {
        this.source = source;
        this.target = target;
        this.intermediate = intermediate;
        this.scale = scale;
    }

    public ColorTransform(ColorSpace first, ColorSpace second, int intent) {
        this(second, toRgbIfNeeded(first), toRgbIfNeeded(second), chromaticScale(first, second, intent));
    }

    private static ColorSpace toRgbIfNeeded(ColorSpace colorSpace) {
        return ColorSpaces.sameId(colorSpace.model, ColorSpaces.RGB_ID) ? AppUtils.convertColorSpace(colorSpace) : colorSpace;
    }

    // Only intent 3 with exactly one of the two spaces matching gets a white point scale.
    private static float[] chromaticScale(ColorSpace first, ColorSpace second, int intent) {
        long rgbId = ColorSpaces.RGB_ID;
        if (intent != 3) {
            return null;
        }
        boolean firstMatches = ColorSpaces.sameId(first.model, rgbId);
        boolean secondMatches = ColorSpaces.sameId(second.model, rgbId);
        // When first is the matching space, each scale component is that space's white XYZ divided
        // by the reference white. When second matches, the ratio is inverted: reference white over
        // the space's white.
        if ((!firstMatches || !secondMatches) && (firstMatches || secondMatches)) {
            RgbSpace rgbSpace = (RgbSpace) (!firstMatches ? second : first);
            float[] white = PrinterHelpers.whiteReferenceXyz;
            ReferenceWhite whitePoint = rgbSpace.whitePoint;
            float[] numerator = firstMatches ? whitePoint.toXyz() : white;
            float[] denominator = white;
            if (secondMatches) {
                denominator = whitePoint.toXyz();
            }
            return new float[]{numerator[0] / denominator[0], numerator[1] / denominator[1], numerator[2] / denominator[2]};
        }
        return null;
    }

    public long transformColor(long color) {
        float red = ColorChannels.red(color);
        float green = ColorChannels.green(color);
        float blue = ColorChannels.blue(color);
        float alpha = ColorChannels.alpha(color);
        ColorSpace colorSpace = this.target;
        long rgbPacked = colorSpace.toRgbPacked(red, green, blue);
        // toRgbPacked returns two floats in one long: x in the high 32 bits and y in the low 32
        // bits, each read back with Float.intBitsToFloat.
        float x = Float.intBitsToFloat((int) (rgbPacked >> 32));
        float y = Float.intBitsToFloat((int) (rgbPacked & 4294967295L));
        float luminance = colorSpace.toLuminance(red, green, blue);
        float[] scale = this.scale;
        // scale is null for any intent other than 3, and also when both spaces or neither matched,
        // so x, y and luminance pass through unchanged.
        if (scale != null) {
            x *= scale[0];
            y *= scale[1];
            luminance *= scale[2];
        }
        return this.intermediate.transform(x, y, luminance, alpha, this.source);
    }
}
