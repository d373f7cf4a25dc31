/*
 * Provides one static shape default, assigned once during class initialization.
 */
package app.core;

public abstract class ThemeDefaults {
   public static final ZS defaultShape;

   static {
      qF defaults = YG.a;
      defaultShape = Ma0.a;
   }
}
