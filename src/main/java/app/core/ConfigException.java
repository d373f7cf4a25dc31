package app.core;

/**
 * A ConfigException2 subtype with a message-only constructor and a message-plus-cause constructor.
 */
public final class ConfigException extends ConfigException2 {
    public ConfigException(String str) {
        super(str);
    }

    public ConfigException(String str, Throwable th) {
        super(str, th);
    }
}
