/*
 * Keeps a scroll offset that brings a cursor rectangle into a viewport along one orientation.
 * layout receives the cursor, the viewport size and the content size, and records the scroll
 * range. It shifts the offset only when the cursor's leading corner has moved since the last call.
 * It then clamps the offset between 0 and textSize minus containerSize.
 */
package app.core;

import androidx.compose.foundation.gestures.Orientation;

public final class ScrollController {
   public static final PlaybackLocks springSpec = Savers.of(new SaveLambda(10), new RestoreLambda(20));
   public final PressureAdvanceValue offset;
   public final PressureAdvanceValue contentSize;
   public final Counter2 fling;
   public Rect3 bounds;
   public long startTime;
   public final SnapshotValue anchor;

   public ScrollController(Orientation orientation, float initialOffset) {
      this.offset = new PressureAdvanceValue(initialOffset);
      this.contentSize = new PressureAdvanceValue(0.0F);
      this.fling = new Counter2(0);
      this.bounds = Rect3.ZERO;
      this.startTime = TextRanges.EMPTY;
      EqualityPolicy policy = EqualityPolicy.STANDARD;
      this.anchor = new SnapshotValue(orientation, policy);
   }

   /**
    * Example, horizontal, container 100, offset 50: a cursor from 160 to 170 gives visibleEnd 150
    * and delta 20, so the offset becomes 70. A cursor from 30 to 40 gives delta -20, so the offset
    * becomes 30.
    */
   public final void layout(Orientation orientation, Rect3 cursor, int containerSize, int textSize) {
      float maximum = (float)(textSize - containerSize);
      this.contentSize.set(maximum);
      Rect3 previous = this.bounds;
      float previousStart = previous.left;
      float start = cursor.left;
      PressureAdvanceValue offsetState = this.offset;
      float top = cursor.top;
      // Only a change of left or top triggers scrolling. A cursor that changes only its right or
      // bottom keeps the old offset.
      if (start != previousStart || top != previous.top) {
         byte vertical;
         if (orientation == Orientation.Vertical) {
            vertical = 1;
         } else {
            vertical = 0;
         }

         // For vertical orientation the top and bottom edges are used in place of left and right.
         if (vertical != 0) {
            start = top;
         }

         float end;
         if (vertical != 0) {
            end = cursor.bottom;
         } else {
            end = cursor.right;
         }

         float current = offsetState.get();
         float viewport = (float)containerSize;
         float visibleEnd = current + viewport;
         // When the cursor starts before the viewport and is wider than it, the cursor's end is
         // aligned with the viewport end instead of aligning its start. A cursor already inside
         // the viewport gives delta 0.
         float delta = end > visibleEnd || start < current && end - start > viewport ? end - visibleEnd : start < current && end - start <= viewport ? start - current : 0.0F;
         offsetState.set(offsetState.get() + delta);
         this.bounds = cursor;
      }

      // The clamp runs on every call, even when the cursor has not moved, so a smaller content
      // size pulls the offset back into range.
      offsetState.set(MathUtils.coerceInFloat(offsetState.get(), 0.0F, maximum));
      this.fling.set(containerSize);
   }
}
