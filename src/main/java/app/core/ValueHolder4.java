/*
 * Read-write access to a single HeldState value through a getter and setter.
 */
package app.core;

public interface ValueHolder4 {
    void setValue(HeldState value);

    HeldState getValue();
}
