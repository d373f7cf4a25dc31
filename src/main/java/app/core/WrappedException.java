/*
 * ConfigException2 subclass whose three constructors pass a message, a cause, or both straight to
 * super.
 */
package app.core;

public final class WrappedException extends ConfigException2 {
    public WrappedException(String str) {
        super(str);
    }

    public WrappedException(String str, Throwable th) {
        super(str, th);
    }

    public WrappedException(Throwable th) {
        super(th);
    }
}
