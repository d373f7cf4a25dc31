/*
 * Describes the sizes a control card is drawn with: paddings, gaps and icon sizes as floats, and
 * text sizes and line heights as packed longs. It also holds a format and two flags. Construction
 * only stores the fifteen arguments. equals, hashCode and toString then walk all fifteen fields in
 * the same order, starting with format and ending with terminalRowHeight.
 */
package app.core;

/**
 * An immutable set of card dimensions. The float sizes are compared with zH.b and the long text
 * sizes with TextUnitOps.equalsPacked. Any new field must be added to equals, hashCode and toString together, or
 * equal layouts could hash differently.
 */
public final class ControlCardLayout {
    public final float contentPadding;
    public final float gap;
    public final float iconContainerSize;
    public final float iconSize;
    public final float headerHeight;
    /**
     * Text sizes are packed longs, so they go through TextUnitOps for comparison and printing,
     * never through plain == or Long.toString.
     */
    public final long titleSize;
    public final long titleLineHeight;
    public final long supportingSize;
    public final long supportingLineHeight;
    public final long valueSize;
    public final long valueLineHeight;
    public final float terminalRowHeight;
    /**
     * format is dereferenced in hashCode without a null check, so a null format makes hashCode
     * throw a NullPointerException.
     */
    public final CardFormat format;
    public final boolean tight;
    public final boolean showTertiary;

    public ControlCardLayout(final CardFormat format, final boolean tight, final boolean showTertiary, final float contentPadding, final float gap, final float iconContainerSize, final float iconSize, final float headerHeight, final long titleSize, final long titleLineHeight, final long supportingSize, final long supportingLineHeight, final long valueSize, final long valueLineHeight, final float terminalRowHeight) {
        this.format = format;
        this.tight = tight;
        this.showTertiary = showTertiary;
        this.contentPadding = contentPadding;
        this.gap = gap;
        this.iconContainerSize = iconContainerSize;
        this.iconSize = iconSize;
        this.headerHeight = headerHeight;
        this.titleSize = titleSize;
        this.titleLineHeight = titleLineHeight;
        this.supportingSize = supportingSize;
        this.supportingLineHeight = supportingLineHeight;
        this.valueSize = valueSize;
        this.valueLineHeight = valueLineHeight;
        this.terminalRowHeight = terminalRowHeight;
    }

    @Override
    public final boolean equals(final Object o) {
        // An identical reference returns true at once. Any object that is not a ControlCardLayout
        // returns false, and a ControlCardLayout is equal only when every one of the fifteen
        // fields matches.
        if (this != o) {
            if (o instanceof ControlCardLayout) {
                final ControlCardLayout controlCardLayout = (ControlCardLayout)o;
                // format and both flags are compared with !=, the five leading floats and
                // terminalRowHeight with zH.b, and the six packed sizes with
                // TextUnitOps.equalsPacked. The first mismatch ends the check.
                if (this.format != controlCardLayout.format || this.tight != controlCardLayout.tight || this.showTertiary != controlCardLayout.showTertiary || !zH.b(this.contentPadding, controlCardLayout.contentPadding) || !zH.b(this.gap, controlCardLayout.gap) || !zH.b(this.iconContainerSize, controlCardLayout.iconContainerSize) || !zH.b(this.iconSize, controlCardLayout.iconSize) || !zH.b(this.headerHeight, controlCardLayout.headerHeight) || !TextUnitOps.equalsPacked(this.titleSize, controlCardLayout.titleSize) || !TextUnitOps.equalsPacked(this.titleLineHeight, controlCardLayout.titleLineHeight) || !TextUnitOps.equalsPacked(this.supportingSize, controlCardLayout.supportingSize) || !TextUnitOps.equalsPacked(this.supportingLineHeight, controlCardLayout.supportingLineHeight) || !TextUnitOps.equalsPacked(this.valueSize, controlCardLayout.valueSize) || !TextUnitOps.equalsPacked(this.valueLineHeight, controlCardLayout.valueLineHeight) || !zH.b(this.terminalRowHeight, controlCardLayout.terminalRowHeight)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from format's hash times 31 and folds in tight and showTertiary. Each
        // later helper call takes the running hash, the multiplier 31 and the next field, in the
        // same order equals uses.
        final int hashBoolean = HashUtils.hashBoolean(HashUtils.hashBoolean(this.format.hashCode() * 31, 31, this.tight), 31, this.showTertiary);
        final int a = HashMixerInt.mixFloat(this.contentPadding, hashBoolean, 31);
        final int a2 = HashMixerInt.mixFloat(this.gap, a, 31);
        final int a3 = HashMixerInt.mixFloat(this.iconContainerSize, a2, 31);
        final int a4 = HashMixerInt.mixFloat(this.iconSize, a3, 31);
        final int a5 = HashMixerInt.mixFloat(this.headerHeight, a4, 31);
        final androidx.compose.ui.unit.TextUnitType[] units = TextUnitOps.kinds;
        // The six packed sizes are mixed from titleSize to valueLineHeight. terminalRowHeight is
        // then added with Float.hashCode and no further multiply, so this last step differs from
        // the ones before it.
        return HashMixerInt.mixLong(HashMixerInt.mixLong(HashMixerInt.mixLong(HashMixerInt.mixLong(HashMixerInt.mixLong(HashMixerInt.mixLong(a5, 31, this.titleSize), 31, this.titleLineHeight), 31, this.supportingSize), 31, this.supportingLineHeight), 31, this.valueSize), 31, this.valueLineHeight) + Float.hashCode(this.terminalRowHeight);
    }

    @Override
    public final String toString() {
        // Every field is rendered to a string before the builder starts: zH.c for the floats and
        // TextUnitOps.toStringPacked for the packed sizes.
        final String c = zH.c(this.contentPadding);
        final String c2 = zH.c(this.gap);
        final String c3 = zH.c(this.iconContainerSize);
        final String c4 = zH.c(this.iconSize);
        final String c5 = zH.c(this.headerHeight);
        final String d = TextUnitOps.toStringPacked(this.titleSize);
        final String d2 = TextUnitOps.toStringPacked(this.titleLineHeight);
        final String d3 = TextUnitOps.toStringPacked(this.supportingSize);
        final String d4 = TextUnitOps.toStringPacked(this.supportingLineHeight);
        final String d5 = TextUnitOps.toStringPacked(this.valueSize);
        final String d6 = TextUnitOps.toStringPacked(this.valueLineHeight);
        final String c6 = zH.c(this.terminalRowHeight);
        final StringBuilder sb = new StringBuilder("ControlCardLayout(format=");
        sb.append(this.format);
        sb.append(", tight=");
        sb.append(this.tight);
        sb.append(", showTertiary=");
        sb.append(this.showTertiary);
        sb.append(", contentPadding=");
        sb.append(c);
        sb.append(", gap=");
        // Each appendParts call takes value, label, value, label. For example, this one writes
        // gap's text, then ", iconContainerSize=", then that value, then the label for iconSize.
        // The labels must stay in step with the field order.
        HashMixerInt.appendParts(sb, c2, ", iconContainerSize=", c3, ", iconSize=");
        HashMixerInt.appendParts(sb, c4, ", headerHeight=", c5, ", titleSize=");
        HashMixerInt.appendParts(sb, d, ", titleLineHeight=", d2, ", supportingSize=");
        HashMixerInt.appendParts(sb, d3, ", supportingLineHeight=", d4, ", valueSize=");
        HashMixerInt.appendParts(sb, d5, ", valueLineHeight=", d6, ", terminalRowHeight=");
        // TextBuilders.finish appends terminalRowHeight's text and the closing parenthesis and
        // yields the finished string.
        return TextBuilders.finish(sb, c6, ")");
    }
}
