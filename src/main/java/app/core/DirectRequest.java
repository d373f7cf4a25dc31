/*
 * Immutable record of one direct request: its action, ids, a generation, an expiry time, the
 * client to use and a job. equals and hashCode are value-based over all seven fields. It also acts
 * as a TimedSample whose name is the profile id, whose value is the action and whose timestamp is
 * the generation.
 */
package app.core;

import kotlinx.coroutines.CompletableJob;

public final class DirectRequest implements TimedSample {
    public final FaultDetailState action;
    public final MoonrakerClient client;
    public final long expiresAtMillis;
    public final CompletableJob mutex;
    public final String profileId;
    public final String requestId;
    public final long generation;

    /**
     * Every reference except requestId goes through checkNotNullParameter; requestId is the only
     * field hashCode treats as possibly null.
     */
    public DirectRequest(FaultDetailState action, String requestId, String profileId, long generation, long expiresAtMillis, MoonrakerClient client, CompletableJob mutex) {
        ProfileInstallerUtils.checkNotNullParameter(action, "action");
        ProfileInstallerUtils.checkNotNullParameter(profileId, "profileId");
        ProfileInstallerUtils.checkNotNullParameter(client, "client");
        ProfileInstallerUtils.checkNotNullParameter(mutex, "mutex");
        this.action = action;
        this.requestId = requestId;
        this.profileId = profileId;
        this.generation = generation;
        this.expiresAtMillis = expiresAtMillis;
        this.client = client;
        this.mutex = mutex;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain in field order: action, requestId (0 when null), profileId,
        // generation, expiresAtMillis, client, mutex. It must stay aligned with equals.
        return this.mutex.hashCode() + ((this.client.hashCode() + Checks.mixLong(Checks.mixLong(HashUtils.hashString(((this.requestId == null ? 0 : this.requestId.hashCode()) + this.action.hashCode() * 31) * 31, this.profileId, 31), 31, this.generation), 31, this.expiresAtMillis)) * 31);
    }

    @Override
    public final String toString() {
        return "Direct(action=" + this.action + ", requestId=" + this.requestId + ", profileId=" + this.profileId + ", generation=" + this.generation + ", expiresAtMillis=" + this.expiresAtMillis + ", client=" + this.client + ", mutex=" + this.mutex + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof DirectRequest)) {
                return false;
            }
            DirectRequest directRequest = (DirectRequest) other;
            // action is compared by identity, while the other reference fields go through
            // safeEquals.
            if (this.action != directRequest.action || !ProfileInstallerUtils.safeEquals(this.requestId, directRequest.requestId) || !ProfileInstallerUtils.safeEquals(this.profileId, directRequest.profileId) || this.generation != directRequest.generation || this.expiresAtMillis != directRequest.expiresAtMillis || !ProfileInstallerUtils.safeEquals(this.client, directRequest.client) || !ProfileInstallerUtils.safeEquals(this.mutex, directRequest.mutex)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final String name() {
        return this.profileId;
    }

    @Override
    public final FaultDetailState value() {
        return this.action;
    }

    @Override
    public final long timestamp() {
        // The timestamp is the generation counter, not expiresAtMillis.
        return this.generation;
    }
}
