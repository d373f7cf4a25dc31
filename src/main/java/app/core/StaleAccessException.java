/*
 * Cancellation signalling that app access verification is stale, carrying a fixed message.
 */
package app.core;

import java.util.concurrent.CancellationException;

public final class StaleAccessException extends CancellationException {
    public StaleAccessException() {
        super("App access verification is stale");
    }
}
