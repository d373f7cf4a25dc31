/*
 * ScreenshotCapturer with one shared DEFAULT instance. capture takes the first entry of the
 * context as a node and, only if the state map held by e1 has an entry for that node, pops the
 * last NodeStack from e1's stack list into e1.e and removes the node from the map.
 */
package app.core;

import java.util.ArrayList;

public final class ReplayScreenshotHandler extends ScreenshotCapturer {
   public static final ReplayScreenshotHandler DEFAULT;

   static {
      // The three arguments go unchanged to the ScreenshotCapturer constructor.
      DEFAULT = new ReplayScreenshotHandler(0, 1, 1);
   }

   public void capture(CaptureContext context, CaptureOptions options, CaptureTarget target, io.sentry.android.replay.screenshot.e e1, ListLookup lookup) {
      StateObserverNode node = (StateObserverNode) context.get(0);
      RippleStateMap states = (RippleStateMap) e1.i;
      if (states != null && (DisposableSet) states.get(node) != null) {
         ArrayList stack = (ArrayList)e1.j;
         if (stack != null) {
            // Takes the top of the list; an empty list makes remove throw, and a null entry leaves
            // e1.e unchanged.
            NodeStack last = (NodeStack) stack.remove(stack.size() - 1);
            if (last != null) {
               e1.e = last;
            }
         }

         // Runs only when the node had an entry, whether or not a stack was present.
         states.remove(node);
      }
   }

   public ReplayScreenshotHandler(int ints, int objects, int flags) {
      super(ints, objects, flags);
   }
}
