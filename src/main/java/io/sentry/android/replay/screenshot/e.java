// The app's own merged holder class (an R8 class group under this package name) passed through the composer's apply steps:
// slot f holds the pending callback stack, slot h the lazily created set of pending listeners, g a further slot.
package io.sentry.android.replay.screenshot;

public final class e {
    public Object f;
    public Object g;
    public Object h;
}
