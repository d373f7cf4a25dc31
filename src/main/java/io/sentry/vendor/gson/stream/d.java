// The app's own update-authentication failure (under this package name): thrown when the download is still refused after signing in again.
package io.sentry.vendor.gson.stream;

public final class d extends IllegalStateException {
    public d(String message) {
        super(message);
    }
}
