/*
 * Checked exception type that declares no fields or constructors.
 */
package app.core;

public final class ProcessingException extends Exception {
}
