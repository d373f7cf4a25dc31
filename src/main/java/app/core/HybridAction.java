/*
 * An immutable value record for a hybrid command request, tagged with a request id, profile,
 * generation, source epoch, route and executor. As a TimedSample it reports the profile id as its
 * name, the action as its value and the generation as its timestamp. The constructor rejects a
 * null action, profileId or executor, and leaves the other references unchecked. equals and
 * hashCode cover all eight fields, so two requests match only when every field matches.
 */
package app.core;

public final class HybridAction implements TimedSample {
    public final FaultDetailState action;
    public final String requestId;
    public final String profileId;
    public final long generation;
    public final HybridCommand command;
    public final long sourceEpoch;
    public final ConnectionRoute route;
    public final CommandExecutor executor;

    public HybridAction(FaultDetailState action, String requestId, String profileId, long generation, HybridCommand command, long sourceEpoch, ConnectionRoute route, CommandExecutor executor) {
        ProfileInstallerUtils.checkNotNullParameter(action, "action");
        ProfileInstallerUtils.checkNotNullParameter(profileId, "profileId");
        ProfileInstallerUtils.checkNotNullParameter(executor, "executor");
        this.action = action;
        this.requestId = requestId;
        this.profileId = profileId;
        this.generation = generation;
        this.command = command;
        this.sourceEpoch = sourceEpoch;
        this.route = route;
        this.executor = executor;
    }

    @Override
    public final String name() {
        return this.profileId;
    }

    @Override
    public final FaultDetailState value() {
        return this.action;
    }

    /**
     * The timestamp is the generation, and sourceEpoch is not used here.
     */
    @Override
    public final long timestamp() {
        return this.generation;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HybridAction)) {
            return false;
        }
        HybridAction hybridAction = (HybridAction) other;
        // action and route are compared by reference, and the remaining fields by value or by
        // safeEquals.
        return this.action == hybridAction.action && this.requestId.equals(hybridAction.requestId) && ProfileInstallerUtils.safeEquals(this.profileId, hybridAction.profileId) && this.generation == hybridAction.generation && this.command.equals(hybridAction.command) && this.sourceEpoch == hybridAction.sourceEpoch && this.route == hybridAction.route && ProfileInstallerUtils.safeEquals(this.executor, hybridAction.executor);
    }

    @Override
    public final int hashCode() {
        // The hash folds the fields in declaration order with multiplier 31, and the longs go
        // through Checks.hashLong.
        return this.executor.hashCode() + ((this.route.hashCode() + Checks.hashLong((this.command.hashCode() + Checks.hashLong(HashUtils.hashString(HashUtils.hashString(this.action.hashCode() * 31, this.requestId, 31), this.profileId, 31), 31, this.generation)) * 31, 31, this.sourceEpoch)) * 31);
    }

    @Override
    public final String toString() {
        return "Hybrid(action=" + this.action + ", requestId=" + this.requestId + ", profileId=" + this.profileId + ", generation=" + this.generation + ", command=" + this.command + ", sourceEpoch=" + this.sourceEpoch + ", route=" + this.route + ", executor=" + this.executor + ")";
    }
}
