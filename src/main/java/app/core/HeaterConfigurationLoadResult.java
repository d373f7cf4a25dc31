/*
 * Value object that pairs a loaded ConnectionSettings with an authoritative flag and a retry delay
 * in milliseconds. equals and hashCode cover all three fields, and toString prints them in the
 * order configuration, authoritative, retryAfterMillis.
 */
package app.core;

public final class HeaterConfigurationLoadResult {
    public final boolean authoritative;
    public final ConnectionSettings configuration;
    public final long retryAfterMillis;

    /**
     * Shorthand for an authoritative result with no retry delay, the same as calling the full
     * constructor with (configuration, true, 0L).
     */
    public HeaterConfigurationLoadResult(ConnectionSettings configuration) {
        this(configuration, true, 0L);
    }

    public final ConnectionSettings getConfiguration() {
        return this.configuration;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HeaterConfigurationLoadResult)) {
            return false;
        }
        HeaterConfigurationLoadResult heaterConfigurationLoadResult = (HeaterConfigurationLoadResult) other;
        if (!Intrinsics.areEqual(this.configuration, heaterConfigurationLoadResult.configuration)) {
            return false;
        }
        if (this.authoritative != heaterConfigurationLoadResult.authoritative) {
            return false;
        }
        return this.retryAfterMillis == heaterConfigurationLoadResult.retryAfterMillis;
    }

    @Override
    public final int hashCode() {
        // Folds the configuration's hash with the authoritative flag through
        // HashCodes.hashBoolean, then adds Long.hashCode of the delay, so the delay affects the
        // hash as well as equality.
        return Long.hashCode(this.retryAfterMillis) + HashCodes.hashBoolean(this.configuration.hashCode() * 31, 31, this.authoritative);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("HeaterConfigurationLoadResult(configuration=");
        sb.append(this.configuration);
        sb.append(", authoritative=");
        sb.append(this.authoritative);
        sb.append(", retryAfterMillis=");
        return HashMixerInt.appendLong(this.retryAfterMillis, ")", sb);
    }

    /**
     * configuration must be non-null. retryAfterMillis is stored as given with no range check, so
     * a negative value passes through unchanged.
     */
    public HeaterConfigurationLoadResult(ConnectionSettings configuration, boolean authoritative, long retryAfterMillis) {
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        this.configuration = configuration;
        this.authoritative = authoritative;
        this.retryAfterMillis = retryAfterMillis;
    }
}
