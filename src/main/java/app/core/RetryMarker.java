package app.core;

/**
 * The scope marker that asks the model source to retry it.
 */
public final class RetryMarker implements ScopeMarker {
    public static final RetryMarker INSTANCE = new RetryMarker();

    private RetryMarker() {
    }
}
