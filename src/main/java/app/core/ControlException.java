/*
 * Checked exception that carries either no message or a message supplied by the caller.
 */
package app.core;

public final class ControlException extends Exception {
    public ControlException() {
    }

    public ControlException(String str) {
        super(str);
    }
}
