/*
 * Immutable pairing of a mutation kind with an optional config file entry. Equality and hashing
 * cover both fields.
 */
package app.core;

public final class LocalFilePrompt {

    public final ConfigFile entry;

    public final MutationKind mutation;

    public LocalFilePrompt(MutationKind mutation, ConfigFile entry) {
        this.mutation = mutation;
        this.entry = entry;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocalFilePrompt)) {
            return false;
        }
        LocalFilePrompt localFilePrompt = (LocalFilePrompt) obj;
        return this.mutation == localFilePrompt.mutation && Intrinsics.areEqual(this.entry, localFilePrompt.entry);
    }

    public final int hashCode() {
        // A null entry hashes as 0. A null mutation would throw here, so mutation must be non-null
        // for hashing.
        return (this.entry == null ? 0 : this.entry.hashCode()) + (this.mutation.hashCode() * 31);
    }

    public final String toString() {
        return "LocalFilePrompt(mutation=" + this.mutation + ", entry=" + this.entry + ")";
    }
}
