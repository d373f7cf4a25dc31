/*
 * Holds a cloud printer agent, an agent endpoint and a resolved local Moonraker entry in final
 * fields. Equality, hashing and text are built from all three.
 */
package app.core;

public final class VerifiedPrinterProfileAssociation {
    public final CloudPrinterAgent cloud;
    public final AgentEndpoint endpoint;
    public final ResolvedLocalMoonraker resolved;

    public VerifiedPrinterProfileAssociation(CloudPrinterAgent cloudPrinterAgent, AgentEndpoint agentEndpoint, ResolvedLocalMoonraker resolvedLocalMoonraker) {
        // Only endpoint is rejected when null; cloud and resolved may be null.
        ProfileInstallerUtils.checkNotNullParameter(agentEndpoint, "endpoint");
        this.cloud = cloudPrinterAgent;
        this.endpoint = agentEndpoint;
        this.resolved = resolvedLocalMoonraker;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerifiedPrinterProfileAssociation)) {
            return false;
        }
        VerifiedPrinterProfileAssociation verifiedPrinterProfileAssociation = (VerifiedPrinterProfileAssociation) obj;
        if (!ProfileInstallerUtils.safeEquals(this.cloud, verifiedPrinterProfileAssociation.cloud) || !ProfileInstallerUtils.safeEquals(this.endpoint, verifiedPrinterProfileAssociation.endpoint) || !ProfileInstallerUtils.safeEquals(this.resolved, verifiedPrinterProfileAssociation.resolved)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Computed as (cloud * 31 + endpoint) * 31 + resolved, with a null cloud or resolved
        // counting as 0. For example, hashes 1, 2 and 3 give (31 + 2) * 31 + 3 = 1026.
        return java.util.Objects.hashCode(this.resolved) + ((this.endpoint.hashCode() + (java.util.Objects.hashCode(this.cloud) * 31)) * 31);
    }

    public final String toString() {
        // Produces VerifiedPrinterProfileAssociation(cloud=..., endpoint=..., resolved=...),
        // printing null for an absent field.
        StringBuilder sb = new StringBuilder("VerifiedPrinterProfileAssociation(cloud=");
        sb.append(this.cloud);
        sb.append(", endpoint=");
        sb.append(this.endpoint);
        sb.append(", resolved=");
        sb.append(this.resolved);
        sb.append(')');
        return sb.toString();
    }
}
