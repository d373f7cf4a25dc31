// The preview state when no thumbnail could be loaded: the preview draws its placeholder instead.
package app.core;

public final class PreviewFailed implements PreviewState {
    public static final PreviewFailed INSTANCE = new PreviewFailed();

    private PreviewFailed() {
    }
}
