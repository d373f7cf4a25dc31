package app.core;

public final class SignalHolder implements Marker11 {
   public final SnapshotValue signal;

   /**
    * Wraps the index in observable snapshot state at construction.
    */
   public SignalHolder(int index) {
      IndexValue value = new IndexValue(index);
      this.signal = Async.stateOf(value);
   }
}
