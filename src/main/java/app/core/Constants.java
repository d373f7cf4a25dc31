/*
 * Holds one shared float constant, HALF, equal to 0.5.
 */
package app.core;

public abstract class Constants {
  public static final float HALF = 0.5F;
}
