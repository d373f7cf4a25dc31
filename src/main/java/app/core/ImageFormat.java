package app.core;

/**
 * The encoding of a picked image (ImageUtils.detectImageFormat reads it from the file's leading
 * bytes), with the MIME type that the decoder reports for it.
 */
public enum ImageFormat {
    JPEG("image/jpeg"),
    PNG("image/png"),
    WEBP("image/webp");

    public final String mimeType;

    ImageFormat(String mimeType) {
        this.mimeType = mimeType;
    }

    /** Whether the decoder's MIME type is this format's. */
    public boolean isSupportedMime(String mime) {
        return mimeType.equalsIgnoreCase(mime);
    }
}
