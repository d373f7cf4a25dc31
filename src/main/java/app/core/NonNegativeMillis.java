package app.core;

/**
 * Represents a non-negative {@link Long} value.
 */
public final class NonNegativeMillis {
  public static final NonNegativeMillis ZERO = new NonNegativeMillis(0L);

  public final long value;

  public NonNegativeMillis(long value) {
    // Negative values are rejected at construction, so value is always zero or more.
    Checks.checkArgument(value >= 0L);
    this.value = value;
  }
}
