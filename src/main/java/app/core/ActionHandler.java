package app.core;

import androidx.media3.exoplayer.ExoPlayer;

// Generic lambda bridge; the "kind" selects the handler.
public final class ActionHandler implements ClearTask {
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final int kind;

    /**
     * General form. The other constructors fix kind and place their arguments in the slots that
     * kind reads.
     */
    public ActionHandler(final Object primary, final Object secondary, final Object tertiary, final int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final Object invoke(final Object o) {
        return a(o);
    }

    private final Object toggleSelection(Object o) {
        boolean checked = (Boolean) o;
        ((androidx.compose.runtime.MutableState) this.secondary).setValue(Boolean.FALSE);
        SyncRequest option = (SyncRequest) this.primary;
        androidx.compose.runtime.MutableState selected = (androidx.compose.runtime.MutableState) this.tertiary;
        String id = option.name;
        // Checked adds the id to the set; unchecked removes it.
        selected.setValue(checked ? aL0.m((java.util.Set) selected.getValue(), id) : aL0.j((java.util.Set) selected.getValue(), id));
        return a21.a;
    }

    @Override
    public final Object a(final Object o) {
        switch (this.kind) {
            case 0: {
                final kotlin.text.MatchResult match = (kotlin.text.MatchResult) o;
                final BR br = (BR) this.primary;
                String s;
                final String replaced = br != null ? (String) br.a(match) : null;
                if (replaced != null) {
                    s = replaced;
                }
                else {
                    final Redactor registry = (Redactor) this.secondary;
                    final String key = (String) this.tertiary;
                    final String b = match.getValue();
                    s = registry.placeholderFor(key, b);
                }
                // The counter counts only results that differ from the matched text.
                if (!q00.n(s, match.getValue())) {
                    final Redactor counter = (Redactor) this.secondary;
                    ++counter.redactionCount;
                }
                return s;
            }
            // The first commit's default branch; kind 28 (the timelapse player's listener effect) is the one
            // kind that reaches it.
            case 28: {
                final androidx.compose.runtime.MutableState firstState = (androidx.compose.runtime.MutableState) this.secondary;
                final androidx.compose.runtime.MutableState secondState = (androidx.compose.runtime.MutableState) this.tertiary;
                final dn listener = new dn(firstState, secondState);
                final ExoPlayer exoPlayer = (ExoPlayer) this.primary;
                exoPlayer.addListener(listener);
                return new CleanupRunnable(14, exoPlayer, listener);
            }
            case 22: {
                return toggleSelection(o);
            }
            case 14: {
                final androidx.compose.ui.geometry.Offset change = (androidx.compose.ui.geometry.Offset) o;
                final androidx.compose.ui.input.pointer.PointerInputScope node = (androidx.compose.ui.input.pointer.PointerInputScope) this.primary;
                final long size = DragHandler.sizeOf(node);
                // Size packs the integer width in the high 32 bits and the height in the low
                // 32 bits. The centre packs half of each as float bits. For 300 by 200 this
                // gives centre (150, 100) and radius 100.
                final long halfWidthBits = Float.floatToRawIntBits((int) (size >> 32) / 2.0F);
                final long center = Float.floatToRawIntBits((int) (size & 0xffffffffL) / 2.0F) & 0xffffffffL | halfWidthBits << 32;
                final long currentSize = DragHandler.sizeOf(node);
                float radius = Math.min((float) (int) (currentSize >> 32), (float) (int) (currentSize & 0xffffffffL)) / 2.0F;
                final long position = ProfileInstallerUtils.constrainToRadius(change.getPackedValue(), center, radius);
                final LightingColor lightingColor = (LightingColor) ((androidx.compose.runtime.MutableState) this.secondary).getValue();
                final HsvColor hsv = ProfileInstallerUtils.toHsv(lightingColor);
                // This clamp affects only saturation; constrainToRadius above already received the
                // unclamped radius.
                if (radius < 0.0F) {
                    radius = 0.0F;
                }
                double saturation;
                // A zero radius would divide by zero, so saturation is 0 then.
                if (radius == 0.0F) {
                    saturation = 0.0;
                }
                else {
                    final long delta = PackedOffset.minus(ProfileInstallerUtils.constrainToRadius(position, center, radius), center);
                    final float dx = Float.intBitsToFloat((int) (delta >> 32));
                    final float dy = Float.intBitsToFloat((int) (delta & 0xffffffffL));
                    // Saturation is distance over radius, clamped to 0..1. A point 50 from the
                    // centre with radius 100 gives 0.5.
                    saturation = Bg.q((float) Math.sqrt(dy * dy + dx * dx) / radius, 0.0F, 1.0F);
                }
                final long offset = PackedOffset.minus(position, center);
                final float offsetX = Float.intBitsToFloat((int) (offset >> 32));
                final float offsetY = Float.intBitsToFloat((int) (offset & 0xffffffffL));
                // At the exact centre there is no direction, so the previous hue is kept.
                // Dividing by 2π turns the angle into turns, within -0.5..0.5, before wrapUnit.
                final double hue = offsetX == 0.0F && offsetY == 0.0F
                        ? ProfileInstallerUtils.wrapUnit(hsv.hue)
                        : ProfileInstallerUtils.wrapUnit(Math.atan2(offsetY, offsetX) / 6.283185307179586);
                final BR onColorChange = (BR) ((androidx.compose.runtime.MutableState) this.tertiary).getValue();
                final double normalizedHue = ProfileInstallerUtils.wrapUnit(hue);
                final double normalizedSaturation = ProfileInstallerUtils.clampUnit(saturation);
                // Brightness is fixed at full; only hue and saturation come from the pointer.
                final double value = ProfileInstallerUtils.clampUnit(1.0);
                final double sector = normalizedHue * 6.0;
                int sectorIndex = (int) Math.floor(sector);
                // A hue of exactly 1.0 gives sector 6, one past the last segment, so it is
                // folded into 5.
                if (sectorIndex > 5) {
                    sectorIndex = 5;
                }
                final double chroma = normalizedSaturation * value;
                // For example, hue 0.25 with saturation 1 gives sector 1.5, index 1 and chroma
                // 1. Then secondary is 1 - |1.5 - 1| = 0.5 and match is 0, so the result is
                // RGB (0.5, 1, 0).
                final double secondary = (1.0 - Math.abs(sector % 2.0 - 1.0)) * chroma;
                final double match = value - chroma;
                kotlin.Triple rgbTriple;
                switch (sectorIndex) {
                    // The default branch also handles index 5.
                    default: {
                        rgbTriple = new kotlin.Triple(chroma, 0.0, secondary);
                        break;
                    }
                    case 4: {
                        rgbTriple = new kotlin.Triple(secondary, 0.0, chroma);
                        break;
                    }
                    case 3: {
                        rgbTriple = new kotlin.Triple(0.0, secondary, chroma);
                        break;
                    }
                    case 2: {
                        rgbTriple = new kotlin.Triple(0.0, chroma, secondary);
                        break;
                    }
                    case 1: {
                        rgbTriple = new kotlin.Triple(secondary, chroma, 0.0);
                        break;
                    }
                    case 0: {
                        rgbTriple = new kotlin.Triple(chroma, secondary, 0.0);
                        break;
                    }
                }
                final double red = ((Number) rgbTriple.getFirst()).doubleValue() + match;
                final double green = ((Number) rgbTriple.getSecond()).doubleValue() + match;
                final double blue = ((Number) rgbTriple.getThird()).doubleValue() + match;
                // The fourth component is carried over unchanged from the current colour.
                onColorChange.a(new LightingColor(LightingColor.clamp(red), LightingColor.clamp(green), LightingColor.clamp(blue), LightingColor.clamp(lightingColor.white)));
                return a21.a;
            }
            default:
                // The other kinds are in ActionHandler.2.java until the names they use are joined.
                throw new UnsupportedOperationException("ActionHandler kind " + this.kind);
        }
    }
}
