package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Groups the seven operations used for cloud recovery. equals, hashCode and toString all cover
 * every field, so a new field has to be added to all three.
 */
public final class CloudRecoveryOperations {

    public final Function1 checkConnection;
    public final Function1 refreshEntitlement;
    public final AuthStateSnapshotTask currentSession;
    public final AuthStateSnapshotTask isOnlineAllowed;
    public final AuthStateSnapshotTask canRetainAvailability;
    public final Function1 acceptEntitlement;
    public final AuthStateSnapshotTask onAvailable;

    public CloudRecoveryOperations(Function1 mut, Function1 mut2, 
            AuthStateSnapshotTask ut, 
            AuthStateSnapshotTask ut2, 
            AuthStateSnapshotTask ut3, 
            Function1 acceptor, AuthStateSnapshotTask ut4) {
        this.checkConnection = mut;
        this.refreshEntitlement = mut2;
        this.currentSession = ut;
        this.isOnlineAllowed = ut2;
        this.canRetainAvailability = ut3;
        this.acceptEntitlement = acceptor;
        this.onAvailable = ut4;
    }

    /**
     * Dereferences each of its own fields, so all seven must be non-null when compared.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CloudRecoveryOperations) {
                CloudRecoveryOperations other = (CloudRecoveryOperations) obj;
                Function1 mut = other.checkConnection;
                if (!this.checkConnection.equals(mut) || !this.refreshEntitlement.equals(other.refreshEntitlement) || !this.currentSession.equals(other.currentSession) || !this.isOnlineAllowed.equals(other.isOnlineAllowed) || !this.canRetainAvailability.equals(other.canRetainAvailability) || !this.acceptEntitlement.equals(other.acceptEntitlement) || !this.onAvailable.equals(other.onAvailable)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Folds the field hashes with multiplier 31 in declaration order: ((h1*31 + h2)*31 + ...)*31 +
     * h7. If every field hashes to 1, the result is 1 + 31 + ... + 31^6 = 917087137.
     */
    public final int hashCode() {
        return this.onAvailable.hashCode() + ((this.acceptEntitlement.hashCode() + ((this.canRetainAvailability.hashCode() + ((this.isOnlineAllowed.hashCode() + ((this.currentSession.hashCode() + ((this.refreshEntitlement.hashCode() + (this.checkConnection.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "CloudRecoveryOperations(checkConnection=" + this.checkConnection + ", refreshEntitlement=" + this.refreshEntitlement + ", currentSession=" + this.currentSession + ", isOnlineAllowed=" + this.isOnlineAllowed + ", canRetainAvailability=" + this.canRetainAvailability + ", acceptEntitlement=" + this.acceptEntitlement + ", onAvailable=" + this.onAvailable + ")";
    }
}
