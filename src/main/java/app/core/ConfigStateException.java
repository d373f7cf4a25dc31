/*
 * An IllegalStateException that keeps its message in its own field and returns it from getMessage.
 */
package app.core;

public final class ConfigStateException extends IllegalStateException {
    public final String message;

    public ConfigStateException(String str) {
        this.message = str;
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        return this.message;
    }
}
