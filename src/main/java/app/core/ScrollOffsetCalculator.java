package app.core;

public final class ScrollOffsetCalculator implements ScrollDelta {
   public float computeScrollDelta(float offset, float size, float containerSize) {
      // The offset cancels out, so itemSize is |size|. With container 1000 and item 800, the
      // target is 200, not 300.
      float itemSize = Math.abs((size + offset) - offset);
      float initialTarget = 0.3F * containerSize - 0.0F * itemSize;
      // Items that fit but would overflow past the target are aligned to the trailing edge
      float target = itemSize <= containerSize && containerSize - initialTarget < itemSize ? containerSize - itemSize : initialTarget;
      return offset - target;
   }
}
