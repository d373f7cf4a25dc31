/*
 * Modifier node that reports its enabled and interactive flags through N and I, and hands every
 * SemanticsReceiver given to q to its callback.
 */
package app.core;

public final class ForwardingHandler extends HookedModifierNode implements fK0 {
    public boolean enabled;
    public final boolean interactive;
    public BR callback;

    public ForwardingHandler(boolean enabled, boolean interactive, BR callback) {
        this.enabled = enabled;
        this.interactive = interactive;
        this.callback = callback;
    }

    @Override
    public final boolean I() {
        return this.interactive;
    }

    @Override
    public final boolean N() {
        return this.enabled;
    }

    @Override
    public final void q(SemanticsReceiver receiver) {
        this.callback.a(receiver);
    }
}
