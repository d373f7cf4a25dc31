package app.core;

import java.util.NoSuchElementException;

/**
 * Subclass of NoSuchElementException, so handlers for that type also catch it.
 */
public final class MissingElementException extends NoSuchElementException {
    public MissingElementException(String detailMessage) {
        super(detailMessage);
    }
}
