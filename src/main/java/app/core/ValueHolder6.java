/*
 * Abstract base that stores one value, fixed at construction, for its subclasses.
 */
package app.core;

public abstract class ValueHolder6 {
   public final Object value;

   public ValueHolder6(Object value) {
      this.value = value;
   }
}
