/*
 * Value object of four longs whose equality is defined position by position through
 * ColorValue.sameColor.
 */
package app.core;

/**
 * Immutable four-long value object.
 */
public final class LongQuadruple {

  public final long first;
  public final long second;
  public final long third;
  public final long fourth;

  public LongQuadruple(long first, long second, long third, long fourth) {
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null || !(other instanceof LongQuadruple)) {
      return false;
    }
    LongQuadruple q = (LongQuadruple) other;
    // Each position is compared only with the same position in the other instance, and all four
    // must match.
    return ColorValue.sameColor(this.first, q.first)
        && ColorValue.sameColor(this.second, q.second)
        && ColorValue.sameColor(this.third, q.third)
        && ColorValue.sameColor(this.fourth, q.fourth);
  }

  @Override
  public int hashCode() {
    int stability = ColorValue.STABILITY;
    // Combines the four fields in order: first times 31, then second and third folded in through
    // PrimitiveHashes.hashLong with factor 31, then fourth's hash added.
    int result = Long.hashCode(first) * 31;
    result = PrimitiveHashes.hashLong(result, 31, second);
    result = PrimitiveHashes.hashLong(result, 31, third);
    return Long.hashCode(fourth) + result;
  }
}
