/*
 * Value pairing a Set of states with a p00 owner; EMPTY holds an empty set and no owner.
 */
package app.core;

import java.util.ArrayList;
import java.util.Set;

public final class MediaState {
  public static final MediaState EMPTY = new MediaState(kotlin.collections.CollectionsKt.toSet(new ArrayList()), null);

  public final Set states;
  public final p00 owner;

  public MediaState(Set states, p00 owner) {
    this.states = states;
    this.owner = owner;
  }

  @Override
  public final boolean equals(Object other) {
    if (other instanceof MediaState) {
      MediaState otherState = (MediaState) other;
      return q00.n(otherState.states, this.states) && q00.n(otherState.owner, this.owner);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // states must be non-null because its hashCode is called directly, while a null owner adds 0.
    int result = (this.states.hashCode() + 1517) * 41;
    p00 obj = this.owner;
    return result + (obj != null ? obj.hashCode() : 0);
  }
}
