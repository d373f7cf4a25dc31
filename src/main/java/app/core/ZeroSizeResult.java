/*
 * Measure result with zero width, zero height and an empty alignment-line map, and with nothing to
 * place.
 */
package app.core;

import androidx.compose.ui.layout.MeasureResult;
import java.util.Map;

public final class ZeroSizeResult implements MeasureResult {
   public final int mode;

   public ZeroSizeResult(int mode) {
      this.mode = mode;
   }

   @Override
   public Map getAlignmentLines() {
      // Each mode gives the same answer, so mode changes none of the results reported here or by
      // getHeight and getWidth.
      switch (this.mode) {
         case 0:
            return EmptyMapHolder.INSTANCE;
         default:
            return EmptyMapHolder.INSTANCE;
      }
   }

   @Override
   public int getHeight() {
      switch (this.mode) {
         case 0:
            return 0;
         default:
            return 0;
      }
   }

   @Override
   public int getWidth() {
      switch (this.mode) {
         case 0:
            return 0;
         default:
            return 0;
      }
   }

   @Override
   public void placeChildren() {
      // mode is read but nothing is placed, so a layout that uses this result draws no children.
      int mode = this.mode;
   }

   private final void onReset() {
   }

   private final void onRelease() {
   }
}
