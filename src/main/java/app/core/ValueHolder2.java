/*
 * Exposes an enabled flag and a current value, which is typed as a plain Object.
 */
package app.core;

public interface ValueHolder2 {

    boolean isEnabled();

    Object getValue();
}
