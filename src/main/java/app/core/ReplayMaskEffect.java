/*
 * Capturer whose capture calls maskSink.addMask once per count from viewTree.childCount(0),
 * ignoring options, capturer and visibility; DEFAULT passes 1, 0, 2 to the superclass.
 */
package app.core;

public final class ReplayMaskEffect extends ScreenshotCapturer {
   public static final ReplayMaskEffect DEFAULT = new ReplayMaskEffect(1, 0, 2);

   @Override
   public final void capture(ViewTree viewTree, MaskSink maskSink, CaptureOptions options, io.sentry.android.replay.screenshot.e capturer, ListLookup visibility) {
      int count = viewTree.childCount(0);
      for (int i = 0; i < count; i++) {
         maskSink.addMask();
      }
   }

   public ReplayMaskEffect(int first, int second, int third) {
      super(first, second, third);
   }
}
