/*
 * Converts colours between an XYZ triple and a CIE L*a*b* triple, with the formulas chosen by
 * variant. Variant 0 applies the Lab formulas against PrinterHelpers.whiteReferenceXyz. Every
 * other variant only clamps each component to [-2, 2]. toRgbPacked and toLuminance turn a Lab
 * triple back into XYZ values. transform goes from XYZ to Lab and passes the clamped result with
 * alpha to PrinterUtils.packColorFloat for the target space.
 */
package app.core;

public final class ColorSpaceConverter extends ColorSpace {
    /**
     * 0 selects the Lab formulas; any other value selects the clamp-only path with bounds of -2
     * and 2.
     */
    public final int variant;

    public ColorSpaceConverter(int id, int variant, long packedColor, String name) {
        super(name, packedColor, id);
        this.variant = variant;
    }

    /**
     * Returns a component's upper bound, not a converted value. In variant 0, component 0 (L) tops
     * out at 100 and the others at 128; other variants use 2.
     */
    @Override
    public final float toLinear(int component) {
        switch (variant) {
            case 0:
                return component == 0 ? 100.0f : 128.0f;
            default:
                return 2.0f;
        }
    }

    /**
     * Returns a component's lower bound, mirroring toLinear: 0 for L and -128 for the other two in
     * variant 0, and -2 otherwise.
     */
    @Override
    public final float fromLinear(int component) {
        switch (variant) {
            case 0:
                return component == 0 ? 0.0f : -128.0f;
            default:
                return -2.0f;
        }
    }

    /**
     * Turns L and a into X and Y, packed with X in the high 32 bits and Y in the low 32 bits. The
     * third argument is never read.
     */
    @Override
    public final long toRgbPacked(float r, float g, float b) {
        switch (variant) {
            case 0:
                if (r < 0.0f) {
                    r = 0.0f;
                }
                if (r > 100.0f) {
                    r = 100.0f;
                }
                if (g < -128.0f) {
                    g = -128.0f;
                }
                float co = g > 128.0f ? 128.0f : g;
                // fy comes from L, and fx adds a/500 to it (0.002 = 1/500). For L = 100 and a = 0,
                // fx = fy = 1, so X and Y equal the white reference's X and Y.
                float fy = (r + 16.0f) / 116.0f;
                float fx = (co * 0.002f) + fy;
                // Above 6/29 the inverse is a cube. Below it, the linear segment 3·(6/29)²·(f −
                // 4/29) is used instead.
                float x = fx > 0.20689656f ? fx * fx * fx : (fx - 0.13793103f) * 0.12841855f;
                float y = fy > 0.20689656f ? fy * fy * fy : (fy - 0.13793103f) * 0.12841855f;
                float[] params = PrinterHelpers.whiteReferenceXyz;
                float scaledX = x * params[0];
                float scaledY = y * params[1];
                long packedX = Float.floatToRawIntBits(scaledX);
                // The mask stops Y's sign bit from spreading into the high word when its raw bits
                // are negative.
                return (Float.floatToRawIntBits(scaledY) & 0xffffffffL) | (packedX << 32);
            default:
                if (r < -2.0f) {
                    r = -2.0f;
                }
                if (r > 2.0f) {
                    r = 2.0f;
                }
                if (g < -2.0f) {
                    g = -2.0f;
                }
                if (g > 2.0f) {
                    g = 2.0f;
                }
                return ((long) Float.floatToRawIntBits(r) << 32) | (Float.floatToRawIntBits(g) & 0xffffffffL);
        }
    }

    /**
     * Computes Z from L and b; the middle argument is never read. Other variants return b clamped
     * to [-2, 2].
     */
    @Override
    public final float toLuminance(float red, float green, float blue) {
        switch (variant) {
            case 0:
                if (red < 0.0f) {
                    red = 0.0f;
                }
                if (red > 100.0f) {
                    red = 100.0f;
                }
                if (blue < -128.0f) {
                    blue = -128.0f;
                }
                if (blue > 128.0f) {
                    blue = 128.0f;
                }
                float fy = (red + 16.0f) / 116.0f;
                // fz = fy − b/200 (0.005 = 1/200). For example, L = 100 and b = 0 give fz = 1, so
                // the result equals the white reference's Z.
                float fz = fy - (blue * 0.005f);
                return (fz > 0.20689656f ? fz * fz * fz : 0.12841855f * (fz - 0.13793103f)) * PrinterHelpers.whiteReferenceXyz[2];
            default:
                if (blue < -2.0f) {
                    blue = -2.0f;
                }
                if (blue > 2.0f) {
                    blue = 2.0f;
                }
                return blue;
        }
    }

    /**
     * Forward conversion from X, Y, Z to Lab, clamped to L in [0, 100] and a, b in [-128, 128],
     * then packed with alpha for target.
     */
    @Override
    public final long transform(float x, float y, float z, float alpha, ColorSpace target) {
        switch (variant) {
            case 0:
                float[] whiteRef = PrinterHelpers.whiteReferenceXyz;
                // Dividing by the white reference sends the reference white to 1 on each axis,
                // which yields L = 100 and a = b = 0.
                float rx = x / whiteRef[0];
                float ry = y / whiteRef[1];
                float rz = z / whiteRef[2];
                // Below (6/29)³ the cube root is replaced by the linear segment t·7.787037 + 4/29.
                // This matches the inverse used in toRgbPacked.
                float fx = rx > 0.008856452f ? (float) Math.cbrt(rx) : rx * 7.787037f + 0.13793103f;
                float fy = ry > 0.008856452f ? (float) Math.cbrt(ry) : ry * 7.787037f + 0.13793103f;
                float fz = rz > 0.008856452f ? (float) Math.cbrt(rz) : rz * 7.787037f + 0.13793103f;

                float L = 116.0f * fy - 16.0f;
                float a = 500.0f * (fx - fy);
                float b = 200.0f * (fy - fz);

                // Clamping keeps results inside the bounds that toLinear and fromLinear report.
                if (L < 0.0f) {
                    L = 0.0f;
                }
                if (L > 100.0f) {
                    L = 100.0f;
                }
                if (a < -128.0f) {
                    a = -128.0f;
                }
                if (a > 128.0f) {
                    a = 128.0f;
                }
                if (b < -128.0f) {
                    b = -128.0f;
                }
                if (b > 128.0f) {
                    b = 128.0f;
                }
                return PrinterUtils.packColorFloat(L, a, b, alpha, target);

            default:
                if (x < -2.0f) {
                    x = -2.0f;
                }
                if (x > 2.0f) {
                    x = 2.0f;
                }
                if (y < -2.0f) {
                    y = -2.0f;
                }
                if (y > 2.0f) {
                    y = 2.0f;
                }
                if (z < -2.0f) {
                    z = -2.0f;
                }
                if (z > 2.0f) {
                    z = 2.0f;
                }
                return PrinterUtils.packColorFloat(x, y, z, alpha, target);
        }
    }
}
