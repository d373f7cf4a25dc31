// The image-load state the thumbnail loaders hand out: ReadyState (a loaded bitmap) or LoadEmpty (nothing to show).
package app.core;

public interface ImageState {
}
