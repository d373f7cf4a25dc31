/*
 * Wraps an int whose 32 bits are read as an unsigned number for ordering and printing.
 */
package app.core;

/** UnsignedInt wrapper — stored as Int, compared unsigned. */
public final class UnsignedInt implements Comparable {
  public final int value;

  public UnsignedInt(int value) {
    this.value = value;
  }

  @Override
  public int compareTo(Object other) {
    // Flipping the sign bit maps unsigned order onto signed: -1 becomes Integer.MAX_VALUE, so it
    // sorts above 1.
    return ProfileInstallerUtils.compareInts(this.value ^ Integer.MIN_VALUE, ((UnsignedInt) other).value ^ Integer.MIN_VALUE);
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof UnsignedInt)) return false;
    return this.value == ((UnsignedInt) other).value;
  }

  @Override
  public int hashCode() {
    return Integer.hashCode(value);
  }

  @Override
  public String toString() {
    return String.valueOf((long) value & 0xffff_ffffL);
  }
}
