/*
 * Holds a Compose state created by Async.stateOf, whose initial value is an IndexValue for the
 * given index.
 */
package app.core;

public final class SignalHolder implements Marker11 {
   public final androidx.compose.runtime.MutableState signal;

   public SignalHolder(int index) {
      IndexValue value = new IndexValue(index);
      this.signal = Async.stateOf(value);
   }
}
