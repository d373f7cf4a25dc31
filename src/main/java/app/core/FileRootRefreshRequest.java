/*
 * Value object naming a file root to refresh, together with generation and dirtyVersion counters.
 * equals requires all three fields to match, comparing root in a null-tolerant way, and hashCode
 * mixes the same three fields.
 */
package app.core;

public final class FileRootRefreshRequest {
    public final long generation;
    public final String root;
    public final long dirtyVersion;

    /**
     * Argument order differs from field order: root comes last, after the two longs, so swapping
     * the longs would silently mix up generation and dirtyVersion.
     */
    public FileRootRefreshRequest(long generation, long dirtyVersion, String root) {
        this.generation = generation;
        this.root = root;
        this.dirtyVersion = dirtyVersion;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FileRootRefreshRequest)) {
            return false;
        }
        FileRootRefreshRequest other = (FileRootRefreshRequest) object;
        if (this.generation != other.generation) {
            return false;
        }
        if (!Intrinsics.safeEquals(this.root, other.root)) {
            return false;
        }
        return this.dirtyVersion == other.dirtyVersion;
    }

    @Override
    public final int hashCode() {
        // Folds generation's hash times 31 together with root through HashUtils, then adds
        // dirtyVersion's hash, covering the same fields that equals compares.
        int hash = HashUtils.hashString(Long.hashCode(this.generation) * 31, this.root, 31);
        return Long.hashCode(this.dirtyVersion) + hash;
    }

    @Override
    public final String toString() {
        return "FileRootRefreshRequest(generation=" + this.generation + ", root=" + this.root + ", dirtyVersion=" + this.dirtyVersion + ")";
    }
}
