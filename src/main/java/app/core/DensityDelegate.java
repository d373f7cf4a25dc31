/*
 * Supplies parent width, density, font scale, layout direction and ruler values to placement code
 * from one of two sources chosen by kind: kind 0 reads a PlaceableNode, and any other kind reads
 * an AndroidComposeView and its density. For kind 0, rulerValue either evaluates the ruler's
 * calculation or walks up the PlaceableNode parent chain to the first node holding a value for the
 * ruler. It then registers the requesting node as a reader and maps the value into the requesting
 * node's coordinates.
 */
package app.core;

import androidx.compose.ui.layout.AlignmentLine;

import androidx.compose.ui.unit.LayoutDirection;

import androidx.compose.ui.platform.AndroidComposeView;
import kotlin.jvm.functions.Function2;

public final class DensityDelegate extends PlacementContext {
    /**
     * Selects how source is cast in every method: 0 expects a PlaceableNode and any other value an
     * AndroidComposeView, so a mismatched source throws ClassCastException on first use.
     */
    public final int kind;
    public final Object source;

    public DensityDelegate(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final int getParentWidth() {
        switch (this.kind) {
            case 0:
                return ((PlaceableNode) this.source).getMeasuredWidth();
            default:
                // For a view source the parent width is the width of the view's root.
                return ((AndroidComposeView) this.source).getRoot().getWidth();
        }
    }

    @Override
    public final float getDensity() {
        switch (this.kind) {
            case 0:
                return ((PlaceableNode) this.source).getDensity();
            default:
                return ((AndroidComposeView) this.source).getDensity().getDensity();
        }
    }

    @Override
    public final float getFontScale() {
        switch (this.kind) {
            case 0:
                return ((PlaceableNode) this.source).getFontScale();
            default:
                return ((AndroidComposeView) this.source).getDensity().getFontScale();
        }
    }

    @Override
    public float rulerValue(RulerNode rulerNode) {
        switch (this.kind) {
            case 0: {
                AlignmentLine calculation = rulerNode.calculation;
                // NaN stands for "no value" and is returned when there is no calculation and the
                // node is placing for alignment, or when no ancestor holds the ruler.
                float value = Float.NaN;
                if (calculation != null) {
                    // The calculation is invoked with this delegate and NaN, and its Number result
                    // is unboxed to a float.
                    value = ((Number) ((Function2) calculation).invoke(this, Float.NaN)).floatValue();
                } else {
                    PlaceableNode node = (PlaceableNode) this.source;
                    if (!node.placingForAlignment) {
                        // Walk up the parents until one of them provides a value for this ruler.
                        PlaceableNode current = node;
                        while (true) {
                            KeyFloatMap rulerValues = current.rulerValues;
                            int index;
                            float found;
                            // A missing key gives NaN, so a stored NaN is treated the same as an
                            // absent entry and the walk moves on to the parent.
                            if (rulerValues != null && (index = ByteUtil.indexOf((RulerNode[]) rulerValues.keys, rulerNode)) >= 0) {
                                found = ((float[]) rulerValues.values)[index];
                            } else {
                                found = Float.NaN;
                            }
                            if (!Float.isNaN(found)) {
                                // Registers the requesting node's layout node as a reader on the
                                // ancestor that supplied the value.
                                current.addRulerReader(node.getLayoutNode(), rulerNode);
                                LayoutCoords from = current.getCoordinates();
                                LayoutCoords to = node.getCoordinates();
                                switch (rulerNode.axis) {
                                    case 0: {
                                        // Builds a packed position with half the ancestor's width
                                        // (the upper 32 bits of its size) in the upper half and
                                        // the ruler value in the lower half. Only the lower half
                                        // of the mapped position is returned; for example, a width
                                        // of 200 gives a half-width of 100.0f.
                                        long halfWidth = Float.floatToRawIntBits((int) (from.getSize() >> 32) / 2.0f);
                                        return Float.intBitsToFloat((int) (to.localPositionOf(from,
                                                Float.floatToRawIntBits(found) & 0xffffffffL | halfWidth << 32)
                                                & 0xffffffffL));
                                    }
                                    default: {
                                        // Mirrors the case above: the ruler value goes in the
                                        // upper half, half the height (the lower 32 bits of the
                                        // size) goes in the lower half, and the upper half of the
                                        // mapped position is returned.
                                        float halfHeight = (int) (from.getSize() & 0xffffffffL) / 2.0f;
                                        return Float.intBitsToFloat((int) (to.localPositionOf(from,
                                                (long) Float.floatToRawIntBits(found) << 32
                                                | Float.floatToRawIntBits(halfHeight) & 0xffffffffL) >> 32));
                                    }
                                }
                            }
                            PlaceableNode parent = current.getParentPlaceable();
                            if (parent == null) {
                                // When the walk reaches the top without a value, the reader is
                                // still registered on the topmost node before NaN is returned.
                                current.addRulerReader(node.getLayoutNode(), rulerNode);
                                return value;
                            }
                            current = parent;
                        }
                    }
                }
                return value;
            }
            default:
                // Other kinds fall back to PlacementContext's own lookup.
                return super.rulerValue(rulerNode);
        }
    }

    @Override
    public final LayoutDirection getParentLayoutDirection() {
        switch (this.kind) {
            case 0:
                return ((PlaceableNode) this.source).getLayoutDirection();
            default:
                return ((AndroidComposeView) this.source).getLayoutDirection_2();
        }
    }
}
