/*
 * Immutable value holding one reading of activity state: an instance id, a collecting flag, a
 * server-clock time, an elapsed-clock time, the elapsed time collection runs until, an auth state,
 * a session id, an identity generation and a foreground flag. Equality, hashing and toString cover
 * all nine fields in declaration order, so two snapshots are equal only when every field matches.
 */
package app.core;

public final class ActivitySnapshot {
    public final String instanceId;
    public final boolean collecting;
    public final long serverTimeMillis;
    public final long elapsedMillis;
    public final long collectUntilElapsedMillis;
    public final String authState;
    public final String sessionId;
    public final long identityGeneration;
    public final boolean foreground;

    public ActivitySnapshot(String instanceId, boolean collecting, long serverTimeMillis, long elapsedMillis, long collectUntilElapsedMillis, String authState, String sessionId, long identityGeneration, boolean foreground) {
        this.instanceId = instanceId;
        this.collecting = collecting;
        this.serverTimeMillis = serverTimeMillis;
        this.elapsedMillis = elapsedMillis;
        this.collectUntilElapsedMillis = collectUntilElapsedMillis;
        this.authState = authState;
        this.sessionId = sessionId;
        this.identityGeneration = identityGeneration;
        this.foreground = foreground;
    }

    /**
     * Compares the String fields through Intrinsics.areEqual and the primitives with ==, in
     * declaration order, returning false at the first field that differs.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActivitySnapshot)) {
            return false;
        }
        ActivitySnapshot snapshot = (ActivitySnapshot) other;
        if (!Intrinsics.areEqual(this.instanceId, snapshot.instanceId)) {
            return false;
        }
        if (this.collecting != snapshot.collecting) {
            return false;
        }
        if (this.serverTimeMillis != snapshot.serverTimeMillis) {
            return false;
        }
        if (this.elapsedMillis != snapshot.elapsedMillis) {
            return false;
        }
        if (this.collectUntilElapsedMillis != snapshot.collectUntilElapsedMillis) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authState, snapshot.authState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sessionId, snapshot.sessionId)) {
            return false;
        }
        if (this.identityGeneration != snapshot.identityGeneration) {
            return false;
        }
        return this.foreground == snapshot.foreground;
    }

    /**
     * Folds the fields in declaration order with the multiply-by-31 scheme, starting from
     * instanceId.hashCode() × 31, so instanceId must be non-null here. A null sessionId
     * contributes 0 before the next × 31, and the foreground flag is added last without a further
     * multiply.
     */
    @Override
    public final int hashCode() {
        int hashCode = HashUtils.hashString(Checks.hashLong(Checks.hashLong(Checks.hashLong(HashUtils.hashBoolean(this.instanceId.hashCode() * 31, 31, this.collecting), 31, this.serverTimeMillis), 31, this.elapsedMillis), 31, this.collectUntilElapsedMillis), this.authState, 31);
        String session = this.sessionId;
        int combined = Checks.hashLong((hashCode + (session == null ? 0 : session.hashCode())) * 31, 31, this.identityGeneration);
        return Boolean.hashCode(this.foreground) + combined;
    }

    /**
     * The text lists all nine fields in declaration order as name=value pairs inside
     * ActivitySnapshot(...).
     */
    @Override
    public final String toString() {
        return Checks.appendLast(new StringBuilder("ActivitySnapshot(instanceId=").append(this.instanceId).append(", collecting=").append(this.collecting)
                .append(", serverTimeMillis=").append(this.serverTimeMillis).append(", elapsedMillis=").append(this.elapsedMillis)
                .append(", collectUntilElapsedMillis=").append(this.collectUntilElapsedMillis).append(", authState=").append(this.authState)
                .append(", sessionId=").append(this.sessionId).append(", identityGeneration=").append(this.identityGeneration).append(", foreground="), this.foreground,
                ")");
    }
}
