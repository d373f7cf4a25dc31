package app.core;

/**
 * The scope marker that asks the model source to refresh it.
 */
public final class RefreshMarker implements ScopeMarker {
    public static final RefreshMarker INSTANCE = new RefreshMarker();

    private RefreshMarker() {
    }
}
