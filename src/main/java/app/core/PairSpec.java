/*
 * Operation spec whose capture passes its first two arguments, in order, to target.apply; DEFAULT
 * is a shared instance built with (2, 0, 2).
 */
package app.core;

public final class PairSpec extends ScreenshotCapturer {
   public static final PairSpec DEFAULT = new PairSpec(2, 0, 2);

   @Override
   public final void capture(OperationArgs args, OperationTarget target, SlotEditor editor, io.sentry.android.replay.screenshot.e context, ListLookup lookup) {
      target.apply(args.getArg(0), args.getArg(1));
   }

   public PairSpec(int first, int second, int third) {
      super(first, second, third);
   }
}
