/*
 * Immutable value holding what was resolved for a local Moonraker connection: an agent endpoint
 * and a Moonraker URL, both required, plus optional device and printer ids. Equality compares all
 * four fields with null-aware checks, and the hash and text form take the fields in the same
 * order.
 */
package app.core;

public final class ResolvedLocalMoonraker {
    public final String agentEndpoint;
    public final String moonrakerUrl;
    public final String deviceId;
    public final String printerId;

    public ResolvedLocalMoonraker(String agentEndpoint, String moonrakerUrl, String deviceId, String printerId) {
        // Only the two endpoints are checked here; deviceId and printerId may be null.
        Checks.checkNotNullParameter(agentEndpoint, "agentEndpoint");
        Checks.checkNotNullParameter(moonrakerUrl, "moonrakerUrl");
        this.agentEndpoint = agentEndpoint;
        this.moonrakerUrl = moonrakerUrl;
        this.deviceId = deviceId;
        this.printerId = printerId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ResolvedLocalMoonraker)) {
            return false;
        }
        ResolvedLocalMoonraker other = (ResolvedLocalMoonraker) o;
        // safeEquals is applied to each field, so a null id matches only another null id.
        if (!Checks.safeEquals(agentEndpoint, other.agentEndpoint)) {
            return false;
        }
        if (!Checks.safeEquals(moonrakerUrl, other.moonrakerUrl)) {
            return false;
        }
        if (!Checks.safeEquals(deviceId, other.deviceId)) {
            return false;
        }
        if (!Checks.safeEquals(printerId, other.printerId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the four fields with the multiplier 31 in field order. A null deviceId or
        // printerId contributes 0.
        int hash = (HashUtils.mix(agentEndpoint.hashCode() * 31, moonrakerUrl, 31) + (deviceId == null ? 0 : deviceId.hashCode())) * 31;
        return (printerId == null ? 0 : printerId.hashCode()) + hash;
    }

    @Override
    public final String toString() {
        // Produces text such as "ResolvedLocalMoonraker(agentEndpoint=a, moonrakerUrl=u,
        // deviceId=null, printerId=p)"; a null deviceId is appended as "null".
        return StringBuilderUtils.appendAndBuild(new StringBuilder("ResolvedLocalMoonraker(agentEndpoint=").append(agentEndpoint).append(", moonrakerUrl=")
                .append(moonrakerUrl).append(", deviceId=").append(deviceId).append(", printerId="), printerId, ")");
    }
}
