package app.core;

/**
 * The scope marker that asks the model source to resume the source.
 */
public final class ResumeMarker implements ScopeMarker {
    public static final ResumeMarker INSTANCE = new ResumeMarker();

    private ResumeMarker() {
    }
}
