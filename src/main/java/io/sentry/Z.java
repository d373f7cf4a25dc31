// The app's own event type that a CancellableAction is asked whether it handles (under this package name); it carries nothing the callers read.
package io.sentry;

public class Z {
}
