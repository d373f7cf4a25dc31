/*
 * Carries a measured size, alignment lines and rulers. It places children by running the stored
 * placement block in a placement scope taken from the layout node's inner coordinator.
 */
package app.core;

import java.util.Map;

public final class MeasuredResult implements MeasureResult {
   public final int width;
   public final int height;
   public final Map alignmentLines;
   public final io.sentry.android.replay.o onPlaced;
   public final MeasuringScope measureScope;
   public final SubcomposeLayout layoutNode;
   public final Callback placementBlock;

   public MeasuredResult(int width, int height, Map alignmentLines, io.sentry.android.replay.o onPlaced, MeasuringScope measureScope, SubcomposeLayout layoutNode, Callback placementBlock) {
      this.width = width;
      this.height = height;
      this.alignmentLines = alignmentLines;
      this.onPlaced = onPlaced;
      this.measureScope = measureScope;
      this.layoutNode = layoutNode;
      this.placementBlock = placementBlock;
   }

   @Override
   public final Map getAlignmentLines() {
      return this.alignmentLines;
   }

   @Override
   public final void placeChildren() {
      boolean lookingAhead = this.measureScope.isLookingAhead();
      Callback placementBlock = this.placementBlock;
      SubcomposeLayout layoutNode = this.layoutNode;
      // During lookahead the block runs in the lookahead delegate's placement scope. With no
      // delegate, or outside lookahead, it runs in the coordinator's regular placement scope.
      if (lookingAhead) {
         LookaheadNode lookahead = ((InnerCoordinator)layoutNode.root.nodes.innerCoordinator).lookaheadDelegate;
         if (lookahead != null) {
            placementBlock.invoke(lookahead.placementScope);
            return;
         }
      }

      placementBlock.invoke(((InnerCoordinator)layoutNode.root.nodes.innerCoordinator).placementScope);
   }

   @Override
   public final int getHeight() {
      return this.height;
   }

   @Override
   public final Callback getRulers() {
      // Returns the value passed to the constructor as onPlaced.
      return this.onPlaced;
   }

   @Override
   public final int getWidth() {
      return this.width;
   }
}
