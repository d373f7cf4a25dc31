// The install key's alias journal: the active keystore alias and the one a rotation is waiting to confirm (either may be null).
package app.core;

public final class AliasState {
    public final String active;
    public final String pending;

    public AliasState(String active, String pending) {
        this.active = active;
        this.pending = pending;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AliasState)) {
            return false;
        }
        AliasState state = (AliasState) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(active, state.active) && kotlin.jvm.internal.Intrinsics.areEqual(pending, state.pending);
    }

    @Override
    public int hashCode() {
        return (active == null ? 0 : active.hashCode()) * 31 + (pending == null ? 0 : pending.hashCode());
    }

    @Override
    public String toString() {
        return "AliasState(active=" + active + ", pending=" + pending + ')';
    }
}
