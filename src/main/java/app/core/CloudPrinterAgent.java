/*
 * Immutable record of a cloud printer agent: ids, name, role, version, two SPKI SHA-256 pin
 * strings and an optional config-backup summary. Equality, hashing and the text form cover all
 * eight fields.
 */
package app.core;

public final class CloudPrinterAgent {
    public final String printerId;
    public final String name;
    public final String role;
    public final String deviceId;
    public final String agentTlsSpkiSha256;
    public final String agentVersion;
    public final ConfigBackupSummary backup;
    public final String agentDeviceSpkiSha256;

    public CloudPrinterAgent(String printerId, String name, String role, String deviceId,
                             String agentTlsSpkiSha256, String agentVersion, ConfigBackupSummary backup,
                             String agentDeviceSpkiSha256) {
        this.printerId = printerId;
        this.name = name;
        this.role = role;
        this.deviceId = deviceId;
        this.agentTlsSpkiSha256 = agentTlsSpkiSha256;
        this.agentVersion = agentVersion;
        this.backup = backup;
        this.agentDeviceSpkiSha256 = agentDeviceSpkiSha256;
    }

    @Override
    public final boolean equals(Object o) {
        // Fields are compared with Intrinsics.safeEquals in declaration order, the same order
        // hashCode folds them in.
        if (this == o) return true;
        if (!(o instanceof CloudPrinterAgent)) return false;
        CloudPrinterAgent that = (CloudPrinterAgent) o;
        return Intrinsics.safeEquals(printerId, that.printerId)
                && Intrinsics.safeEquals(name, that.name)
                && Intrinsics.safeEquals(role, that.role)
                && Intrinsics.safeEquals(deviceId, that.deviceId)
                && Intrinsics.safeEquals(agentTlsSpkiSha256, that.agentTlsSpkiSha256)
                && Intrinsics.safeEquals(agentVersion, that.agentVersion)
                && Intrinsics.safeEquals(backup, that.backup)
                && Intrinsics.safeEquals(agentDeviceSpkiSha256, that.agentDeviceSpkiSha256);
    }

    @Override
    public final int hashCode() {
        // printerId is dereferenced directly, so hashCode throws NullPointerException when it is
        // null. name, role and deviceId, and later agentVersion, go through HashUtil.mixHash.
        int result = HashUtil.mixHash(HashUtil.mixHash(HashUtil.mixHash(printerId.hashCode() * 31, name, 31), role, 31), deviceId, 31);
        String tlsPin = agentTlsSpkiSha256;
        // The TLS pin, backup and device pin may be null and then add 0, so instances with null in
        // those fields still hash consistently with equals.
        int withVersion = HashUtil.mixHash((result + (tlsPin == null ? 0 : tlsPin.hashCode())) * 31, agentVersion, 31);
        ConfigBackupSummary backup = this.backup;
        int withBackup = (withVersion + (backup == null ? 0 : backup.hashCode())) * 31;
        String devicePin = agentDeviceSpkiSha256;
        return withBackup + (devicePin != null ? devicePin.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The builder ends at the device-pin label; appendTail receives that value and the closing
        // parenthesis to finish the text.
        return StringUtil.appendTail(new StringBuilder("CloudPrinterAgent(printerId=").append(printerId).append(", name=").append(name)
                .append(", role=").append(role).append(", deviceId=").append(deviceId).append(", agentTlsSpkiSha256=").append(agentTlsSpkiSha256)
                .append(", agentVersion=").append(agentVersion).append(", backup=").append(backup).append(", agentDeviceSpkiSha256="),
                agentDeviceSpkiSha256, ")");
    }
}
