/*
 * Measures and places children for one of two layouts, chosen by kind. Kind 0 takes the full
 * maximum size of the incoming constraints and leaves placement to a DispatchFunction6 built over
 * the measurables and this policy. Any other kind lays out a slider from one thumb child and one
 * track child. The thumb is measured first, so the track can be measured against the width that
 * remains. The resulting track height and total width are pushed into the SliderModel held in
 * state before the placement object is built.
 */
package app.core;

import androidx.compose.ui.layout.Placeable;

import java.util.List;
import java.util.NoSuchElementException;

public final class LayoutMeasurePolicy implements MeasureRule {
    /**
     * Selects the branch: 0 for the full-size dispatch layout, every other value for the slider
     * layout.
     */
    public final int kind;
    /**
     * For any non-zero kind this must be a SliderModel, or the cast in measure throws
     * ClassCastException.
     */
    public final Object state;

    public LayoutMeasurePolicy(int i, Object obj) {
        this.kind = i;
        this.state = obj;
    }

    @Override
    public final TextLayout measure(MeasureContext Layout, List measurables, long j) {
        switch (this.kind) {
            case 0: {
                int h = ConstraintsOps.maxWidth(j);
                int g = ConstraintsOps.maxHeight(j);
                DispatchFunction6 dispatchFunction6 = new DispatchFunction6(3, measurables, this);
                return Layout.layout(h, g, EmptyMapHolder.empty, dispatchFunction6);
            }
            default: {
                int size = measurables.size();
                for (int i = 0; i < size; i++) {
                    // Scans in list order and uses the first child whose layout id is THUMB; any
                    // later THUMB children are ignored.
                    MeasurableItem thumb = (MeasurableItem) measurables.get(i);
                    if (LayoutIds.layoutId(thumb) == SliderPart.THUMB) {
                        // The thumb is measured with the incoming constraints unchanged.
                        Placeable d = thumb.measure(j);
                        int size1 = measurables.size();
                        for (int i1 = 0; i1 < size1; i1++) {
                            MeasurableItem track = (MeasurableItem) measurables.get(i1);
                            if (LayoutIds.layoutId(track) == SliderPart.TRACK) {
                                // The track gets the width left over after the thumb.
                                Placeable d2 = track.measure(ConstraintsOps.copy(ConstraintsMath.offset(-d.getWidth(), 0, 2, j), 0, 0, 0, 0, 11));
                                // Example: a thumb of 40 by 40 and a track of 200 by 8 give a
                                // layout width of 240 and a height of 40.
                                int i2 = d.getWidth() + d2.getWidth();
                                int max = Math.max(d2.getHeight(), d.getHeight());
                                float f = d2.getHeight();
                                SliderModel sliderModel = (SliderModel) this.state;
                                sliderModel.trackHeight.update(f);
                                sliderModel.totalWidth.update(i2);
                                // Half the thumb width, 20 in the example, is handed to the
                                // placement along with the offsets below.
                                int i3 = d.getWidth() / 2;
                                float f2 = d2.getWidth();
                                // Thumb position along the track: a value fraction of 0.5 on a
                                // track 200 wide rounds to 100.
                                int ap = FlowBuilder.roundToInt(sliderModel.valueFraction() * f2);
                                // Centres both parts vertically in the taller height. In the
                                // example the track offset is (40 - 8) / 2 = 16 and the thumb
                                // offset is 0.
                                int i4 = (max - d2.getHeight()) / 2;
                                int i5 = (max - d.getHeight()) / 2;
                                SliderPlacement placement = new SliderPlacement(d2, i3, i4, d, ap, i5);
                                return Layout.layout(i2, max, EmptyMapHolder.empty, placement);
                            }
                        }
                        // Reached when a thumb exists but no child carries the TRACK id.
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                }
                // Reached when no child carries the THUMB id, including an empty list; in that
                // case the track is never looked for.
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
    }
}
