package app.core;

@IK0
public final class ConsoleKey implements KeyMarker {
  /**
   * Single shared instance. equals accepts any ConsoleKey, and the hash is a constant, so all
   * instances agree.
   */
  public static final ConsoleKey
          INSTANCE =
          new ConsoleKey();
  public static final Object
          lazySerializer =
          mL0.Y(
              o40.PUBLICATION,
              new P1(17));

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

  public final m10 serializer() {
    return (m10)
        ((H20) lazySerializer).getValue();
  }

  @Override
  public final String toString() {
    return "Console";
  }
}
