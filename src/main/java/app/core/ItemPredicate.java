/*
 * Single-method test over an arbitrary object, returning whether it applies.
 */
package app.core;

public interface ItemPredicate {
    boolean apply(Object v);
}
