package app.core;

import java.io.IOException;

/**
 * The printer image store's directory could not be created or used.
 */
public final class ImageStorageException extends IOException {
    public ImageStorageException(String message, Throwable cause) {
        super(message, cause);
    }
}
