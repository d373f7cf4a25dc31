/*
 * Compose restart action that captures a panel's five flags, four callbacks and changed bits, and
 * redraws the panel with exactly those arguments when the composer invokes it. The composer comes
 * from the first argument via UiComposer.of, and the stored changed bits with bit 0 set go through
 * CommonUtilsKt.mixBits before reaching CollectionsKt.renderPanel.
 */
package app.core;

import kotlin.Unit;

public final class PanelUpdateAction implements ComposeContentAction {
   public final boolean firstEnabled;
   public final boolean secondEnabled;
   public final Callback firstCallback;
   public final boolean thirdEnabled;
   public final Callback secondCallback;
   public final boolean fourthEnabled;
   public final Callback thirdCallback;
   public final boolean fifthEnabled;
   public final Callback fourthCallback;
   /**
    * Changed bits from the first composition; kept so a redraw reports the same changed state for
    * the captured arguments.
    */
   public final int changedFlags;

   public PanelUpdateAction(boolean firstEnabled, boolean secondEnabled, Callback firstCallback, boolean thirdEnabled, Callback secondCallback, boolean fourthEnabled, Callback thirdCallback, boolean fifthEnabled, Callback fourthCallback, int changedFlags) {
      super();
      this.firstEnabled = firstEnabled;
      this.secondEnabled = secondEnabled;
      this.firstCallback = firstCallback;
      this.thirdEnabled = thirdEnabled;
      this.secondCallback = secondCallback;
      this.fourthEnabled = fourthEnabled;
      this.thirdCallback = thirdCallback;
      this.fifthEnabled = fifthEnabled;
      this.fourthCallback = fourthCallback;
      this.changedFlags = changedFlags;
   }

   public Object invoke(Object composerArg, Object changed) {
      UiComposer composer = UiComposer.of(composerArg);
      // Bit 0 is set before mixing, and the second argument passed to invoke plays no part in the
      // flags.
      int flags = CommonUtilsKt.mixBits(this.changedFlags | 1);
      boolean fifth = this.fifthEnabled;
      Callback fourth = this.fourthCallback;
      CollectionsKt.renderPanel(this.firstEnabled, this.secondEnabled, this.firstCallback, this.thirdEnabled, this.secondCallback, this.fourthEnabled, this.thirdCallback, fifth, fourth, composer, flags);
      // Returns Unit because the action runs only for its rendering.
      return Unit.INSTANCE;
   }
}
