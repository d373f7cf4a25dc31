/*
 * Holds DEFAULT_FLAGS, assigned 0 in the static initialiser.
 */
package app.core;

public abstract class NanConstants {

  public static final int DEFAULT_FLAGS;

  static {
    DEFAULT_FLAGS = 0;
    Float.floatToRawIntBits(Float.NaN);
    Float.floatToRawIntBits(Float.NaN);
  }
}
