// The app's own gesture owner handed to the gesture handler for drag detection (under this package name); the callers read none of its members.
package io.sentry.android.core.internal.tombstone;

public class b {
}
