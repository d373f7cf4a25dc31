/*
 * Owns two HitPathTracker instances. emitFirst sends SignalType.PRIMARY to the first tracker only.
 */
package app.core;

public final class SignalPair {
   public final HitPathTracker first;
   public final HitPathTracker second;

   public SignalPair() {
      this.first = new HitPathTracker();
      this.second = new HitPathTracker();
   }

   public final void emitFirst() {
      SignalType type = SignalType.PRIMARY;
      this.first.emit(type);
   }
}
