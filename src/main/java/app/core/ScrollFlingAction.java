/*
 * Per-frame callback of a fling animation that scrolls a LazyListState toward item index. While
 * the item is neither in range nor passed, it sends the change in the animated value to the
 * scroller as scroll deltas. It stops at an edge or once the speed passes threshold, and it jumps
 * closer when the item is more than maxDistance items away. Once the item is passed it snaps to
 * it; once the item is in range it ends by throwing.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;

public final class ScrollFlingAction implements Callback {

   public final FlingScroller scroller;
   public final int index;
   public final float target;
   public final FloatValue offset;
   public final Ref.BooleanRef record;
   public final boolean forward;
   public final float threshold;
   public final Ref.IntRef best;
   public final int maxDistance;
   public final Ref.ObjectRef result;

   public ScrollFlingAction(final FlingScroller scroller, final int index, final float target, final FloatValue offset, final Ref.BooleanRef record, final boolean forward, final float threshold, final Ref.IntRef best, final int maxDistance, final Ref.ObjectRef result) {
      this.scroller = scroller;
      this.index = index;
      this.target = target;
      this.offset = offset;
      this.record = record;
      this.forward = forward;
      this.threshold = threshold;
      this.best = best;
      this.maxDistance = maxDistance;
      this.result = result;
   }

   @Override
   public final Object invoke(Object value) {
      FlingContext context = (FlingContext) value;
      FlingScroller scroller = this.scroller;
      int index = this.index;
      boolean inRange = MotionUtils.isInRange(scroller, index);
      Ref.BooleanRef record = this.record;
      LazyListState state = (LazyListState) scroller.owner;
      boolean forward = this.forward;
      if (!inRange) {
         float target = this.target;
         float velocity;
         // clamp the animated value to the target
         if (target > 0.0F) {
            velocity = ((Number) context.velocity.getValue()).floatValue();
            if (!(velocity > target)) {
               target = velocity;
            }
         } else {
            velocity = ((Number) context.velocity.getValue()).floatValue();
            if (!(velocity < target)) {
               target = velocity;
            }
         }

         FloatValue offset = this.offset;
         // offset accumulates what has already been applied, so only the new part is scrolled: an
         // offset of 200 and a clamped value of 320 give a delta of 120.
         float delta = target - offset.value;
         float consumed = ((DecayFunction) scroller.target).apply(delta);
         if (!MotionUtils.isInRange(scroller, index) && !MotionUtils.isPastTarget(forward, scroller, index)) {
            // A partly consumed delta means the list hit an edge, so the animation stops and
            // record.element is cleared.
            if (delta != consumed) {
               context.stop();
               record.element = false;
               return Unit.INSTANCE;
            }

            offset.value += delta;
            float threshold = this.threshold;
            // The speed check follows the direction of travel: a forward fling stops above
            // threshold, a backward one below minus threshold.
            if (forward) {
               if (((Number) context.velocity.getValue()).floatValue() > threshold) {
                  context.stop();
               }
            } else if (((Number) context.velocity.getValue()).floatValue() < -threshold) {
               context.stop();
            }

            Ref.IntRef best = this.best;
            int maxDistance = this.maxDistance;
            if (forward) {
               // Once best.element is at least 2, a forward scroll more than maxDistance items
               // short of index jumps to index - maxDistance. For example, index 50, first visible
               // item 10 and maxDistance 5 give scrollTo(45).
               if (best.element >= 2 && index - scroller.firstVisibleIndex() > maxDistance) {
                  state.scrollTo(index - maxDistance);
               }
            } else if (best.element >= 2 && scroller.lastVisibleIndex() - index > maxDistance) {
               state.scrollTo(maxDistance + index);
            }
         }
      }

      // Passing the item snaps exactly to it and clears record before stopping.
      if (MotionUtils.isPastTarget(forward, scroller, index)) {
         state.scrollTo(index);
         record.element = false;
         context.stop();
      } else if (MotionUtils.isInRange(scroller, index)) {
         int itemOffset = FlingScroller.itemOffset(scroller, index);
         // Reaching the item ends the animation by throwing ProfileCancellation, which carries the
         // item's offset and the AnimationState held in result.
         throw new ProfileCancellation(itemOffset, (androidx.compose.animation.core.AnimationState) this.result.element);
      }

      return Unit.INSTANCE;
   }
}
