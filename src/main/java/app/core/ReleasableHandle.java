// What AttestedAliasManager.registerReleasable hands back: the manager and the releasable it registered.
package app.core;

public final class ReleasableHandle {
    public final AttestedAliasManager manager;
    public final ValueProvider releasable;

    public ReleasableHandle(AttestedAliasManager manager, ValueProvider releasable) {
        this.manager = manager;
        this.releasable = releasable;
    }
}
