/*
 * Measures a two-slot row, a leading group and a trailing group, and sizes it from the widest
 * child of each group and the tallest trailing child. When no leading content has width, it shifts
 * content back by half the slot plus gap, and animates later changes of that shift. The first
 * measure only records the shift. From the second measure on, a FlagSetter seeded with that first
 * value is created once, and an OffsetAnimationTask is launched in scope whenever its value
 * differs from the new target. Placement is delegated to a ListPlacementBlock.
 */
package app.core;

import androidx.compose.ui.layout.Placeable;

import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.CoroutineScope;

public final class ListLayoutMeasure implements LayoutMeasurePolicy {
    public FlagSetter offsetState;
    public Integer pendingOffset;
    public final CoroutineScope scope;

    public ListLayoutMeasure(CoroutineScope scope) {
        this.scope = scope;
    }

    @Override
    public final TextLayout measure(LayoutMeasureScope fb0, List list, long j) {
        // The list must be an ArrayList of exactly two lists, with leading measurables first and
        // trailing measurables second.
        ArrayList measurables = (ArrayList) list;
        List leadingMeasurables = (List) measurables.get(0);
        List trailingMeasurables = (List) measurables.get(1);
        Placeable leadingBox;
        List leadingPlaceables = new ArrayList(leadingMeasurables.size());
        int size = leadingMeasurables.size();
        for (int i = 0; i < size; i++) {
            // Every child is measured with the same incoming constraints j.
            leadingPlaceables.add(((LayoutMeasurable) leadingMeasurables.get(i)).measure(j));
        }
        if (leadingPlaceables.isEmpty()) {
            leadingBox = null;
        } else {
            // Linear scan for the widest. Only a strictly wider child replaces the current pick,
            // so on a tie the earliest wins.
            leadingBox = (Placeable) leadingPlaceables.get(0);
            int w2 = leadingBox.getWidth();
            int i2 = Lists.lastIndex(leadingPlaceables);
            if (1 <= i2) {
                int loopIndex = 1;
                while (true) {
                    Placeable candidate = (Placeable) leadingPlaceables.get(loopIndex);
                    int w = candidate.getWidth();
                    if (w2 < w) {
                        leadingBox = candidate;
                        w2 = w;
                    }
                    if (loopIndex == i2) break;
                    loopIndex++;
                }
            }
        }
        Placeable maxWidthBox = leadingBox;
        Placeable maxWidthBox2 = maxWidthBox;
        // This is 0 when there are no leading children, and also when all of them have zero width,
        // which then triggers the offset below.
        int widestLeadingSlot = maxWidthBox2 != null ? maxWidthBox2.getWidth() : 0;

        Placeable trailingBox;
        List trailingPlaceables = new ArrayList(trailingMeasurables.size());
        int size2 = trailingMeasurables.size();
        for (int i2 = 0; i2 < size2; i2++) {
            trailingPlaceables.add(((LayoutMeasurable) trailingMeasurables.get(i2)).measure(j));
        }
        if (trailingPlaceables.isEmpty()) {
            trailingBox = null;
        } else {
            trailingBox = (Placeable) trailingPlaceables.get(0);
            int w4 = trailingBox.getWidth();
            int i3 = Lists.lastIndex(trailingPlaceables);
            if (1 <= i3) {
                int loopIndex = 1;
                while (true) {
                    Placeable candidate = (Placeable) trailingPlaceables.get(loopIndex);
                    int w = candidate.getWidth();
                    if (w4 < w) {
                        trailingBox = candidate;
                        w4 = w;
                    }
                    if (loopIndex == i3) break;
                    loopIndex++;
                }
            }
        }
        Placeable maxWidthBox3 = trailingBox;
        Placeable maxWidthBox2_2 = maxWidthBox3;
        int trailingMaxHeight = 0;
        Integer trailingMaxWidth = null;
        if (maxWidthBox2_2 != null) {
            trailingMaxWidth = maxWidthBox2_2.getWidth();
        }

        Placeable maxHeightBox;
        if (trailingPlaceables.isEmpty()) {
            maxHeightBox = null;
        } else {
            // A separate pass finds the tallest trailing child. The row height is taken from
            // trailing children only, and leading heights are not counted.
            maxHeightBox = (Placeable) trailingPlaceables.get(0);
            int w6 = maxHeightBox.getHeight();
            int i4 = Lists.lastIndex(trailingPlaceables);
            if (1 <= i4) {
                int loopIndex = 1;
                while (true) {
                    Placeable candidate = (Placeable) trailingPlaceables.get(loopIndex);
                    int w2 = candidate.getHeight();
                    if (w6 < w2) {
                        maxHeightBox = candidate;
                        w6 = w2;
                    }
                    if (loopIndex == i4) break;
                    loopIndex++;
                }
            }
        }
        Placeable maxHeightBox2 = maxHeightBox;
        Placeable maxHeightBox3 = maxHeightBox2;
        if (maxHeightBox3 != null) trailingMaxHeight = maxHeightBox3.getHeight();

        // Width is the widest trailing child plus max(minimum slot width, widest leading) plus the
        // gap. Example: minimum 40 px, gap 16 px, leading widths 24 and 30, trailing width 100
        // gives 100 + 40 + 16 = 156.
        int totalPadding = fb0.roundToPx(LeadingSlotDimens.minWidth);
        int minLeadingSlotWidth = Math.max(totalPadding, widestLeadingSlot);
        int startSlotWidth = fb0.roundToPx(SlotSpacing.gap);
        int i10 = startSlotWidth + minLeadingSlotWidth;
        int trailingStartX = (trailingMaxWidth != null ? trailingMaxWidth : 0) + i10;

        // Without a leading slot, content is shifted back by half of the slot and spacing.
        int offset = 0;
        if (widestLeadingSlot == 0) {
            int i11 = fb0.roundToPx(LeadingSlotDimens.minWidth);
            int i12 = fb0.roundToPx(SlotSpacing.gap);
            // With 40 and 16 px this is -(56)/2 = -28. Integer division truncates toward zero, so
            // a sum of 57 also gives -28.
            offset = -(i12 + i11) / 2;
        }
        Integer num = this.pendingOffset;
        // pendingOffset is written only on the first measure, and it later seeds the animation
        // state as its starting value.
        if (num == null) {
            this.pendingOffset = offset;
        } else {
            FlagSetter flagSetter = this.offsetState;
            if (flagSetter == null) {
                flagSetter = new FlagSetter(num, ImageUtils.intConverter, null, 12);
                this.offsetState = flagSetter;
            }
            // A task is launched on every measure that finds the current animated value differing
            // from the target, including measures that happen while an earlier task is still
            // running.
            if (((Number) flagSetter.valueState.getValue()).intValue() != offset) {
                OffsetAnimationTask task = new OffsetAnimationTask(flagSetter, offset, null);
                Coroutines.launch(this.scope, null, null, task, 3);
            }
        }
        // Placement receives both placeable lists, the scope, this instance, the target offset and
        // the row height.
        ListPlacementBlock placement = new ListPlacementBlock(leadingPlaceables, fb0, this, offset, trailingPlaceables, trailingMaxHeight);
        // The layout is trailingStartX wide and as tall as the tallest trailing child, with no
        // alignment lines.
        return fb0.layout(trailingStartX, trailingMaxHeight, EmptyMapHolder.emptyMap, placement);
    }
}
