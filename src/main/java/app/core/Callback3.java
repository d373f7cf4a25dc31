/*
 * Single-method callback that takes one untyped value and returns nothing.
 */
package app.core;

public interface Callback3 {
    void accept(Object obj);
}
