/*
 * Holds one mutable Integer that stays null until set, so readers must check for null before
 * unboxing.
 */
package app.core;

public final class NullableCounter {
    public Integer value;
}
