package app.core;

/**
 * Holds ContextValue.DEFAULT; loading this class also initialises SharedFlags.
 */
public abstract class Defaults6 {
    public static final ContextValue defaultValue;

    static {
        ContextValue context = ContextValue.DEFAULT;
        // Reading the field forces SharedFlags to be initialised.
        int i = SharedFlags.DEFAULT_FLAGS;
        defaultValue = context;
    }
}
