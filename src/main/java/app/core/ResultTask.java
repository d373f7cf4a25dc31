/*
 * Deferred read that returns the composer's current remembered value, and every index takes that
 * same path.
 */
package app.core;

public final class ResultTask implements ValueProvider {
   public final int index;
   public final UiComposer composer;

   public ResultTask(int index, UiComposer composer) {
      this.index = index;
      this.composer = composer;
   }

   @Override
   public Object invoke() {
      switch (this.index) {
         case 0:
            return this.composer.rememberedValue();
         default:
            UiComposer current = this.composer;
            return current.rememberedValue();
      }
   }
}
