/*
 * Decides whether content fits its available space, working on packed 64-bit sizes and returning
 * the answer as a two-flag ToggleState. When the vertical extent fits but the horizontal one does
 * not, computeSplit retries once with a reduced space. That space takes its high half from the
 * collapsed-overflow shape field and its low half from the available height minus the vertical
 * break and the extra offset. The width is also reduced by the split amount.
 */
package app.core;

public final class ClipSplitter {
    public final ClipSettings clipSettings;
    public final long collapsedOverflowShape;
    public final int collapsedOverflowSplitResult;
    public final int collapsedOverflowVerticalBreak;

    public ClipSplitter(ClipSettings settings, long j, int i, int i2) {
        this.clipSettings = settings;
        this.collapsedOverflowShape = j;
        this.collapsedOverflowSplitResult = i;
        this.collapsedOverflowVerticalBreak = i2;
    }

    public final MapUtils selectClip(ToggleState toggleState, boolean z, int i, int i2, int i3, int i4) {
        if (!toggleState.isSelected) {
            return null;
        }
        this.clipSettings.getClass();
        OverflowMode overflowMode = OverflowMode.Clip;
        return null;
    }

    /**
     * Returns (true, true) for a null position, or when the depth i2 has reached
     * Integer.MAX_VALUE. It returns (false, false) when the space fits both ways, or when i is 0
     * and the vertical extent fits.
     */
    public final ToggleState computeSplit(boolean z, int i, long j, PackedPosition packedPosition, int i2, int i3, int i4, boolean z2, boolean z3) {
        int i5 = i3 + i4;
        boolean z4 = true;
        if (packedPosition == null) {
            return new ToggleState(true, true);
        }
        this.clipSettings.getClass();
        OverflowMode overflowMode = OverflowMode.Clip;
        OverflowMode overflowMode2 = OverflowMode.Clip;
        if (i2 < Integer.MAX_VALUE) {
            long j2 = packedPosition.packed;
            // Low 32 bits hold the vertical extent, high 32 bits the horizontal one.
            if (((int) (j & 0xffffffffL)) - ((int) (j2 & 0xffffffffL)) >= 0) {
                // With available height 100 and needed height 40, the difference of 60 passes the
                // check above. If i is 0, the width is never compared.
                if (i == 0 || (i < Integer.MAX_VALUE && ((int) (j >> 32)) - ((int) (j2 >> 32)) >= 0)) {
                    Math.max(i4, (int) (j2 & 0xffffffffL));
                    return new ToggleState(false, false);
                }
                if (!z2) {
                    long pack = PackedPosition.pack(PackedMath.unpackHigh(this.collapsedOverflowShape), ((int) (j & 0xffffffffL)) - this.collapsedOverflowVerticalBreak - i4);
                    long j3 = PackedPosition.pack(((int) (j2 >> 32)) - this.collapsedOverflowSplitResult, (int) (0xffffffffL & j2));
                    // Passing i as 0 and z2 as true keeps this recursion to one level. The nested
                    // call returns (false, false) if the reduced height still fits, and (true,
                    // true) otherwise.
                    ToggleState computeSplit = computeSplit(z, 0, pack, new PackedPosition(j3), i2 + 1, i5, 0, true, false);
                    if (!computeSplit.isSelected) {
                        z4 = false;
                    }
                    // The second flag is false only when the reduced retry fits.
                    return new ToggleState(true, z4);
                }
                return new ToggleState(true, true);
            }
        }
        return new ToggleState(true, true);
    }
}
