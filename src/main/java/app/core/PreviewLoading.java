// The preview state while the thumbnail is still being loaded (the initial value of ModelPreview and TimelapsePreview).
package app.core;

public final class PreviewLoading implements PreviewState {
    public static final PreviewLoading INSTANCE = new PreviewLoading();

    private PreviewLoading() {
    }
}
