/*
 * Serializable singleton key: every instance equals every other, hashes to one fixed value and
 * prints as "Console". Its serializer is built lazily on first use and then cached.
 */
package app.core;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;

@Serializable
public final class ConsoleKey implements KeyMarker {
  public static final ConsoleKey
          INSTANCE =
          new ConsoleKey();
  /**
   * With PUBLICATION mode, concurrent first calls may each run the initializer, but only the first
   * value returned is kept and seen by all callers.
   */
  public static final Object
          lazySerializer =
          mL0.Y(
              LazyThreadSafetyMode.PUBLICATION,
              // P1 is DefaultKeyStoreProvider: its kind 17 makes this object's serializer.
              new DefaultKeyStoreProvider(17));

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ConsoleKey)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return 1974294084;
  }

  public final KSerializer serializer() {
    return (KSerializer)
        ((Lazy) lazySerializer).getValue();
  }

  @Override
  public final String toString() {
    return "Console";
  }
}
