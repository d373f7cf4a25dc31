/*
 * Immutable value holding one machine's system details (OS distribution, kernel, host, CPU,
 * virtualization, network and CAN interfaces, services, disk usage), stamped with the time it was
 * built. equals and hashCode cover every field, including that timestamp, so two snapshots built
 * from identical data in different milliseconds are unequal. toString lists every field in
 * declaration order.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class MachineSystemInfoSnapshot {
    public final String distribution;
    public final String kernelVersion;
    public final String hostname;
    public final String architecture;
    public final String cpuModel;
    /**
     * Plain ints with no range check; zero or negative counts are stored as given.
     */
    public final int cpuCount;
    public final int cpuBits;
    public final String virtualizationType;
    public final String virtualizationIdentifier;
    public final List networks;
    public final List canInterfaces;
    public final List services;
    /**
     * May be null; hashCode substitutes 0 for it.
     */
    public final DiskUsage diskUsage;
    /**
     * Wall-clock milliseconds taken in the constructor, never supplied by the caller.
     */
    public final long capturedAtMillis;

    /**
     * Only distribution is null-checked; every other reference is stored as given. services is
     * declared as ArrayList here but kept as a List.
     */
    public MachineSystemInfoSnapshot(String distribution, String kernelVersion, String hostname, String architecture, String cpuModel, int cpuCount, int cpuBits, String virtualizationType, String virtualizationIdentifier, List networks, List canInterfaces, ArrayList services, DiskUsage diskUsage) {
        // The clock is read once, before any other step, and that value becomes the stamp.
        long currentTimeMillis = System.currentTimeMillis();
        ProfileInstallerUtils.checkNotNullParameter(distribution, "distribution");
        this.distribution = distribution;
        this.kernelVersion = kernelVersion;
        this.hostname = hostname;
        this.architecture = architecture;
        this.cpuModel = cpuModel;
        this.cpuCount = cpuCount;
        this.cpuBits = cpuBits;
        this.virtualizationType = virtualizationType;
        this.virtualizationIdentifier = virtualizationIdentifier;
        this.networks = networks;
        this.canInterfaces = canInterfaces;
        this.services = services;
        this.diskUsage = diskUsage;
        this.capturedAtMillis = currentTimeMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MachineSystemInfoSnapshot)) {
            return false;
        }
        MachineSystemInfoSnapshot machineSystemInfoSnapshot = (MachineSystemInfoSnapshot) obj;
        String otherDistribution = machineSystemInfoSnapshot.distribution;
        String ownDistribution = this.distribution;
        // Each reference field is compared with safeEquals; the int fields and the timestamp use
        // direct comparison.
        if (!ProfileInstallerUtils.safeEquals(ownDistribution, otherDistribution)) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.kernelVersion, machineSystemInfoSnapshot.kernelVersion)) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.hostname, machineSystemInfoSnapshot.hostname)) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.architecture, machineSystemInfoSnapshot.architecture)) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.cpuModel, machineSystemInfoSnapshot.cpuModel)) {
            return false;
        }
        if (this.cpuCount != machineSystemInfoSnapshot.cpuCount) {
            return false;
        }
        if (this.cpuBits != machineSystemInfoSnapshot.cpuBits) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.virtualizationType, machineSystemInfoSnapshot.virtualizationType)) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.virtualizationIdentifier, machineSystemInfoSnapshot.virtualizationIdentifier)) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.networks, machineSystemInfoSnapshot.networks)) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.canInterfaces, machineSystemInfoSnapshot.canInterfaces)) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.services, machineSystemInfoSnapshot.services)) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.diskUsage, machineSystemInfoSnapshot.diskUsage)) {
            return false;
        }
        // The timestamp is compared last: equal content captured in different milliseconds is not
        // equal.
        return this.capturedAtMillis == machineSystemInfoSnapshot.capturedAtMillis;
    }

    @Override
    public final int hashCode() {
        // Folds the string fields in declaration order with multiplier 31. distribution.hashCode()
        // is called directly, relying on the constructor's non-null check.
        int stringsHash = HashUtils.combineString(HashUtils.combineString(HashUtils.combineString(HashUtils.combineString(this.distribution.hashCode() * 31, this.kernelVersion, 31), this.hostname, 31), this.architecture, 31), this.cpuModel, 31);
        int cpuCountHash = Checks.combineInt(this.cpuCount, stringsHash, 31);
        // The hash then continues over cpuBits, the two virtualization strings and the three
        // lists, in that order.
        int listsHash = HashUtils.combineList(HashUtils.combineList(HashUtils.combineList(HashUtils.combineString(HashUtils.combineString(Checks.combineInt(this.cpuBits, cpuCountHash, 31), this.virtualizationType, 31), this.virtualizationIdentifier, 31), 31, this.networks), 31, this.canInterfaces), 31, this.services);
        DiskUsage diskUsage = this.diskUsage;
        // A null diskUsage contributes 0. The sum is multiplied by 31 before the timestamp hash is
        // added.
        int result = (listsHash + (diskUsage == null ? 0 : diskUsage.hashCode())) * 31;
        return Long.hashCode(this.capturedAtMillis) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MachineSystemInfoSnapshot(distribution=");
        sb.append(this.distribution);
        sb.append(", kernelVersion=");
        sb.append(this.kernelVersion);
        sb.append(", hostname=");
        sb.append(this.hostname);
        sb.append(", architecture=");
        sb.append(this.architecture);
        sb.append(", cpuModel=");
        sb.append(this.cpuModel);
        sb.append(", cpuCount=");
        sb.append(this.cpuCount);
        sb.append(", cpuBits=");
        sb.append(this.cpuBits);
        sb.append(", virtualizationType=");
        sb.append(this.virtualizationType);
        sb.append(", virtualizationIdentifier=");
        sb.append(this.virtualizationIdentifier);
        sb.append(", networks=");
        sb.append(this.networks);
        sb.append(", canInterfaces=");
        sb.append(this.canInterfaces);
        sb.append(", services=");
        sb.append(this.services);
        sb.append(", diskUsage=");
        sb.append(this.diskUsage);
        sb.append(", capturedAtMillis=");
        // The timestamp is appended last, followed by the closing parenthesis.
        return Checks.appendLongAndClose(this.capturedAtMillis, ")", sb);
    }
}
