// The app's own keyframe animation spec config (under this package name): the keyframes keyed by time in entries.
package io.sentry;

public final class KeyframeSource {
    public Object entries;
}
