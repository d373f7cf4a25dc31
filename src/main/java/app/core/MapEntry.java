/*
 * Read-only Map.Entry pairing a lifecycle observer with its ObserverWithState, with previous and
 * next links so entries can be chained in both directions.
 */
package app.core;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry.ObserverWithState;

import java.util.Map;

public final class MapEntry implements Map.Entry {

  public final LifecycleObserver key;
  public final ObserverWithState value;
  /**
   * Left null by the constructor; nothing in this class reads or writes them.
   */
  public MapEntry previous;
  public MapEntry next;

  public MapEntry(LifecycleObserver key, ObserverWithState value) {
    this.key = key;
    this.value = value;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else {
      if (obj instanceof MapEntry) {
        MapEntry other = (MapEntry) obj;
        // Key and value must be non-null here, or the equals call throws NullPointerException.
        if (this.key.equals(other.key) && this.value.equals(other.value)) {
          return true;
        }
      }

      return false;
    }
  }

  @Override
  public Object getKey() {
    return this.key;
  }

  @Override
  public Object getValue() {
    return this.value;
  }

  @Override
  public int hashCode() {
    // XOR of the key and value hashes, the form Map.Entry specifies, so it can match other entries
    // with equal contents.
    return this.key.hashCode() ^ this.value.hashCode();
  }

  @Override
  public Object setValue(Object newValue) {
    throw new UnsupportedOperationException("An entry modification is not supported");
  }

  @Override
  public String toString() {
    return this.key + "=" + this.value;
  }
}
