/*
 * Exposes an animated number as Compose State. The current value sits in a snapshot state that
 * starts at from, and getValue reads it from there.
 */
package app.core;

import androidx.compose.runtime.State;

public final class NumberStateHolder implements State {
   public final ExpandableSection scope;
   public Number from;
   public Number to;
   public final ListenerPair spec;
   public final SnapshotValue state;
   public NumberAnimation animation;
   public long startTime;
   public boolean isRunning;
   public boolean isComplete;

   public NumberStateHolder(ExpandableSection scope, Number from, Number to, ListenerPair spec, ValueConverter converter) {
      super();
      this.scope = scope;
      this.from = from;
      this.to = to;
      this.spec = spec;
      this.state = Async.mutableStateOf(from);
      // The animation is built once from the converter, spec, from and to values given at
      // construction.
      this.animation = new NumberAnimation(converter, spec, this.from, this.to, null);
   }

   @Override
   public final Object getValue() {
      return this.state.getValue();
   }
}
