// What a workbench thumbnail preview shows: still loading, a loaded image, or the failure placeholder.
package app.core;

public interface PreviewState {
}
