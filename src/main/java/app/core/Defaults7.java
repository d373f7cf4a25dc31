/*
 * Holds one shared float constant, a scale factor of 2.0.
 */
package app.core;

public abstract class Defaults7 {
   public static final float defaultScale = 2.0F;
}
