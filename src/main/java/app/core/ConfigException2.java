/*
 * Abstract checked exception whose three constructors pass a message, a message with a cause, or a
 * cause alone straight to Exception.
 */
package app.core;

public abstract class ConfigException2 extends Exception {
    public ConfigException2(String str) {
        super(str);
    }

    public ConfigException2(String str, Throwable th) {
        super(str, th);
    }

    public ConfigException2(Throwable th) {
        super(th);
    }
}
