package app.core;

/**
 * The encoding of an image prepared for an AI diagnosis request.
 */
public enum ImageFormat {
    JPEG,
    PNG
}
