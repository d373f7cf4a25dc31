/*
 * Immutable value holding what is needed to chart a bed mesh: the profile name, mesh and axis
 * bounds, the probed and mesh point lists, the grid size, the extreme points and a Z preview
 * limit. Equality compares all twelve constructor values, with Double.compare for the limit.
 * hashCode folds the same values with a multiplier of 31. A separate hash field is computed once
 * from those values at construction.
 */
package app.core;

import java.util.List;

public final class BedMeshChartData {
    public final Position axisMax;
    public final Position axisMin;
    public final int columns;
    /**
     * Computed once in the constructor from all twelve constructor values; hashCode() does not
     * return it but computes its own value.
     */
    public final int hash;
    public final MeshPoint maximumPoint;
    public final MeshPoint minimumPoint;
    public final List mesh;
    public final Position meshMax;
    public final Position meshMin;
    public final String profileName;
    public final double previewZLimit;
    public final List probed;
    public final int rows;

    public BedMeshChartData(String profileName, Position meshMin, Position meshMax, Position axisMin, Position axisMax, List probed, List mesh, int rows, int columns, MeshPoint minimumPoint, MeshPoint maximumPoint, double previewZLimit) {
        // Only meshMin and meshMax are checked for null here, and the other references are stored
        // as given. hashCode() also dereferences axisMin, axisMax, minimumPoint and maximumPoint
        // directly, so those must be non-null for hashing.
        ProfileInstallerUtils.checkNotNullParameter(meshMin, "meshMin");
        ProfileInstallerUtils.checkNotNullParameter(meshMax, "meshMax");
        this.profileName = profileName;
        this.meshMin = meshMin;
        this.meshMax = meshMax;
        this.axisMin = axisMin;
        this.axisMax = axisMax;
        this.probed = probed;
        this.mesh = mesh;
        this.rows = rows;
        this.columns = columns;
        this.minimumPoint = minimumPoint;
        this.maximumPoint = maximumPoint;
        this.previewZLimit = previewZLimit;
        // rows, columns and previewZLimit are boxed so they can go into the same Lists.hashOf call
        // as the reference fields.
        this.hash = Lists.hashOf(profileName, meshMin, meshMax, axisMin, axisMax, probed, mesh, Integer.valueOf(rows), Integer.valueOf(columns), minimumPoint, maximumPoint, Double.valueOf(previewZLimit)).hashCode();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BedMeshChartData)) {
            return false;
        }
        BedMeshChartData other = (BedMeshChartData) obj;
        // previewZLimit uses Double.compare, so NaN equals NaN and 0.0 differs from -0.0, which
        // agrees with Double.hashCode in hashCode().
        return ProfileInstallerUtils.safeEquals(this.profileName, other.profileName) && ProfileInstallerUtils.safeEquals(this.meshMin, other.meshMin) && ProfileInstallerUtils.safeEquals(this.meshMax, other.meshMax) && ProfileInstallerUtils.safeEquals(this.axisMin, other.axisMin) && ProfileInstallerUtils.safeEquals(this.axisMax, other.axisMax) && ProfileInstallerUtils.safeEquals(this.probed, other.probed) && ProfileInstallerUtils.safeEquals(this.mesh, other.mesh) && this.rows == other.rows && this.columns == other.columns && ProfileInstallerUtils.safeEquals(this.minimumPoint, other.minimumPoint) && ProfileInstallerUtils.safeEquals(this.maximumPoint, other.maximumPoint) && Double.compare(this.previewZLimit, other.previewZLimit) == 0;
    }

    public final int hashCode() {
        String profileName = this.profileName;
        // Each field is folded in as (fieldHash + result) * 31, and a null name or list
        // contributes 0. For example, a null profileName gives 0, then a meshMin hash h gives (h +
        // 0) * 31.
        int result = (profileName == null ? 0 : profileName.hashCode()) * 31;
        result = (this.meshMin.hashCode() + result) * 31;
        result = (this.meshMax.hashCode() + result) * 31;
        result = (this.axisMin.hashCode() + result) * 31;
        result = (this.axisMax.hashCode() + result) * 31;
        List probed = this.probed;
        result = (result + (probed == null ? 0 : probed.hashCode())) * 31;
        List mesh = this.mesh;
        result = (result + (mesh != null ? mesh.hashCode() : 0)) * 31;
        // rows and columns go through Checks.mix with the same multiplier of 31.
        result = Checks.mix(this.rows, result, 31);
        result = Checks.mix(this.columns, result, 31);
        result = (this.minimumPoint.hashCode() + result) * 31;
        result = (this.maximumPoint.hashCode() + result) * 31;
        // The last field is added without a trailing multiply.
        return Double.hashCode(this.previewZLimit) + result;
    }

    /**
     * Prints every field as name=value in constructor order, wrapped in BedMeshChartData(...).
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BedMeshChartData(profileName=");
        sb.append(this.profileName);
        sb.append(", meshMin=");
        sb.append(this.meshMin);
        sb.append(", meshMax=");
        sb.append(this.meshMax);
        sb.append(", axisMin=");
        sb.append(this.axisMin);
        sb.append(", axisMax=");
        sb.append(this.axisMax);
        sb.append(", probed=");
        sb.append(this.probed);
        sb.append(", mesh=");
        sb.append(this.mesh);
        sb.append(", rows=");
        sb.append(this.rows);
        sb.append(", columns=");
        sb.append(this.columns);
        sb.append(", minimumPoint=");
        sb.append(this.minimumPoint);
        sb.append(", maximumPoint=");
        sb.append(this.maximumPoint);
        sb.append(", previewZLimit=");
        sb.append(this.previewZLimit);
        sb.append(")");
        return sb.toString();
    }
}
