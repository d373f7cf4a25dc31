/*
 * Immutable record of one set of machine statistics readings, most of them boxed, with hashCode
 * counting a null reading as 0. The constructor stamps capturedAtMillis from the system clock, and
 * both equals and hashCode take that stamp into account. equals walks the fields in declaration
 * order and stops at the first mismatch, while hashCode folds them in the same order through a
 * multiply-by-31 chain.
 */
package app.core;

import java.util.List;
import java.util.Map;

public final class MachineStatsSnapshot {
    /**
     * Must be non-null: hashCode calls samples.hashCode() directly.
     */
    public final List samples;
    public final Double cpuTemperatureCelsius;
    public final Double systemCpuPercent;
    /**
     * This field is declared as Map, but the constructor only accepts CardMap.
     */
    public final Map perCpuPercent;
    public final Long memoryUsedBytes;
    public final Long memoryAvailableBytes;
    public final Long memoryTotalBytes;
    public final List networks;
    public final Double uptimeSeconds;
    public final Integer websocketConnections;
    public final Integer throttledFlags;
    public final String throttledMessage;
    /**
     * Wall-clock time in milliseconds from System.currentTimeMillis at construction; it is not a
     * constructor parameter, so callers cannot set or copy it.
     */
    public final long capturedAtMillis;

    /**
     * The lists and the map are stored by reference as given, not copied.
     */
    public MachineStatsSnapshot(List samples, Double cpuTemperatureCelsius, Double systemCpuPercent, CardMap perCpuPercent, Long memoryUsedBytes, Long memoryAvailableBytes, Long memoryTotalBytes, List networks, Double uptimeSeconds, Integer websocketConnections, Integer throttledFlags, String throttledMessage) {
        long currentTimeMillis = System.currentTimeMillis();
        this.samples = samples;
        this.cpuTemperatureCelsius = cpuTemperatureCelsius;
        this.systemCpuPercent = systemCpuPercent;
        this.perCpuPercent = perCpuPercent;
        this.memoryUsedBytes = memoryUsedBytes;
        this.memoryAvailableBytes = memoryAvailableBytes;
        this.memoryTotalBytes = memoryTotalBytes;
        this.networks = networks;
        this.uptimeSeconds = uptimeSeconds;
        this.websocketConnections = websocketConnections;
        this.throttledFlags = throttledFlags;
        this.throttledMessage = throttledMessage;
        this.capturedAtMillis = currentTimeMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MachineStatsSnapshot)) {
            return false;
        }
        MachineStatsSnapshot machineStatsSnapshot = (MachineStatsSnapshot) obj;
        if (!q00.n(this.samples, machineStatsSnapshot.samples)) {
            return false;
        }
        if (!q00.n(this.cpuTemperatureCelsius, machineStatsSnapshot.cpuTemperatureCelsius)) {
            return false;
        }
        if (!q00.n(this.systemCpuPercent, machineStatsSnapshot.systemCpuPercent)) {
            return false;
        }
        if (!q00.n(this.perCpuPercent, machineStatsSnapshot.perCpuPercent)) {
            return false;
        }
        if (!q00.n(this.memoryUsedBytes, machineStatsSnapshot.memoryUsedBytes)) {
            return false;
        }
        if (!q00.n(this.memoryAvailableBytes, machineStatsSnapshot.memoryAvailableBytes)) {
            return false;
        }
        if (!q00.n(this.memoryTotalBytes, machineStatsSnapshot.memoryTotalBytes)) {
            return false;
        }
        if (!q00.n(this.networks, machineStatsSnapshot.networks)) {
            return false;
        }
        if (!q00.n(this.uptimeSeconds, machineStatsSnapshot.uptimeSeconds)) {
            return false;
        }
        if (!q00.n(this.websocketConnections, machineStatsSnapshot.websocketConnections)) {
            return false;
        }
        if (!q00.n(this.throttledFlags, machineStatsSnapshot.throttledFlags)) {
            return false;
        }
        if (!q00.n(this.throttledMessage, machineStatsSnapshot.throttledMessage)) {
            return false;
        }
        // The timestamp is compared last, so two snapshots with identical readings are equal only
        // if they were built in the same millisecond.
        return this.capturedAtMillis == machineStatsSnapshot.capturedAtMillis;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field's hash, with 0 for
        // a null reading; for example a samples hash of 1 and a null temperature give (1 * 31 + 0)
        // * 31 = 961 before systemCpuPercent is added.
        int hashCode = this.samples.hashCode() * 31;
        Double cpuTemperatureCelsius = this.cpuTemperatureCelsius;
        int hashCode2 = (hashCode + (cpuTemperatureCelsius == null ? 0 : cpuTemperatureCelsius.hashCode())) * 31;
        Double systemCpuPercent = this.systemCpuPercent;
        int hashCode3 = (hashCode2 + (systemCpuPercent == null ? 0 : systemCpuPercent.hashCode())) * 31;
        // perCpuPercent, networks and throttledMessage are folded in through Checks.addHash,
        // HashUtils.combine and HashUtils.combineWith, each given the same multiplier of 31.
        int hashCode4 = Checks.addHash(this.perCpuPercent, hashCode3, 31);
        Long memoryUsedBytes = this.memoryUsedBytes;
        int hashCode5 = (hashCode4 + (memoryUsedBytes == null ? 0 : memoryUsedBytes.hashCode())) * 31;
        Long memoryAvailableBytes = this.memoryAvailableBytes;
        int hashCode6 = (hashCode5 + (memoryAvailableBytes == null ? 0 : memoryAvailableBytes.hashCode())) * 31;
        Long memoryTotalBytes = this.memoryTotalBytes;
        int hashCode7 = HashUtils.combine((hashCode6 + (memoryTotalBytes == null ? 0 : memoryTotalBytes.hashCode())) * 31, 31, this.networks);
        Double uptimeSeconds = this.uptimeSeconds;
        int hashCode8 = (hashCode7 + (uptimeSeconds == null ? 0 : uptimeSeconds.hashCode())) * 31;
        Integer websocketConnections = this.websocketConnections;
        int hashCode9 = (hashCode8 + (websocketConnections == null ? 0 : websocketConnections.hashCode())) * 31;
        Integer throttledFlags = this.throttledFlags;
        int hashCode10 = HashUtils.combineWith((hashCode9 + (throttledFlags != null ? throttledFlags.hashCode() : 0)) * 31, this.throttledMessage, 31);
        // The timestamp's hash is added without a further multiply, ending the chain;
        // Long.hashCode XORs the high and low 32 bits, so a stamp of 5 contributes 5.
        return Long.hashCode(this.capturedAtMillis) + hashCode10;
    }

    @Override
    public final String toString() {
        // The text lists every field in declaration order; Checks.finish receives the timestamp
        // and the closing parenthesis.
        StringBuilder builder = new StringBuilder("MachineProcessStatsSnapshot(samples=").append(this.samples)
                .append(", cpuTemperatureCelsius=").append(this.cpuTemperatureCelsius).append(", systemCpuPercent=").append(this.systemCpuPercent)
                .append(", perCpuPercent=").append(this.perCpuPercent).append(", memoryUsedBytes=").append(this.memoryUsedBytes)
                .append(", memoryAvailableBytes=").append(this.memoryAvailableBytes).append(", memoryTotalBytes=").append(this.memoryTotalBytes)
                .append(", networks=").append(this.networks).append(", uptimeSeconds=").append(this.uptimeSeconds).append(", websocketConnections=")
                .append(this.websocketConnections).append(", throttledFlags=").append(this.throttledFlags).append(", throttledMessage=").append(this.throttledMessage)
                .append(", capturedAtMillis=");
        return Checks.finish(this.capturedAtMillis, ")", builder);
    }
}
