/*
 * Coroutine context element that tags work with a printer profile id and a generation number. It
 * is stored under the shared TYPE_KEY, so it can be looked up from a coroutine context. Two
 * contexts are equal only when both fields match. FileExportCoroutine passes one to
 * Connection.isCurrent before it writes anything.
 */
package app.core;

import kotlin.coroutines.AbstractCoroutineContextElement;

public final class PrinterOperationContext extends AbstractCoroutineContextElement {
    public static final IntKey TYPE_KEY = new IntKey(10);
    public final String profileId;
    public final long generation;

    public PrinterOperationContext(String profileId, long generation) {
        super(TYPE_KEY);
        ProfileInstallerUtils.checkNotNullParameter(profileId, "profileId");
        this.profileId = profileId;
        this.generation = generation;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PrinterOperationContext)) {
            return false;
        }
        PrinterOperationContext other = (PrinterOperationContext) o;
        String otherProfileId = other.profileId;
        if (!ProfileInstallerUtils.safeEquals(this.profileId, otherProfileId)) {
            return false;
        }
        return generation == other.generation;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the profile id hash plus the generation's hash. For example, a
        // profile hash of 2 and generation 3 give 62 + 3 = 65.
        int result = profileId.hashCode() * 31;
        return Long.hashCode(this.generation) + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PrinterOperationContext(profileId=").append(profileId)
                .append(", generation=");
        return StringBuilderUtils.appendTail(generation, ")", builder);
    }

}
