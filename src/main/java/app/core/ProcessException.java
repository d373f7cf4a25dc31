/*
 * A checked exception that carries only a message and no cause.
 */
package app.core;

public final class ProcessException extends Exception {
    public ProcessException(String message) {
        super(message);
    }
}
