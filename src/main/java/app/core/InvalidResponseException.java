/*
 * Checked exception that carries only a message string.
 */
package app.core;

public final class InvalidResponseException extends Exception {
    public InvalidResponseException(String str) {
        super(str);
    }
}
