/*
 * Holds an immutable snapshot of exclude-object state: an availability flag, the objects, the
 * excluded names, the current object name, a print area and a truncated flag. copy builds a
 * changed snapshot from an existing one, steered by a bit mask. getVisibleObjects derives the
 * objects that are not excluded. equals, hashCode and toString cover all six fields, so two
 * snapshots with equal contents are interchangeable as keys or state values.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;

public final class ExcludeObjectSnapshot {
    public final boolean available;
    public final List objects;
    public final Set excludedNames;
    public final String currentObject;
    public final AxisBounds printArea;
    public final boolean truncated;

    public ExcludeObjectSnapshot(boolean z, List list, Set set, String str, AxisBounds axisBounds, boolean z2) {
        ProfileInstallerUtils.checkNotNullParameter(list, "objects");
        ProfileInstallerUtils.checkNotNullParameter(set, "excludedNames");
        this.available = z;
        this.objects = list;
        this.excludedNames = set;
        this.currentObject = str;
        this.printArea = axisBounds;
        this.truncated = z2;
    }

    /**
     * Builds an empty snapshot with no objects, no excluded names, and no current object or print
     * area. Bit 1 of the argument decides availability: 0 gives available = true, 1 gives false.
     */
    public ExcludeObjectSnapshot(int i) {
        this((i & 1) == 0, CollectionsKt.emptyList(), EmptySetHolder.INSTANCE, null, null, false);
    }

    /**
     * Only available and printArea can change, and each is chosen by a mask bit. Bit 16 keeps the
     * old print area; otherwise the given one is used. Bit 1 keeps the old availability; otherwise
     * it becomes true. For example, copy(s, area, 1) keeps s.available and sets printArea to area,
     * while copy(s, null, 16) keeps s.printArea and forces available to true. The other fields are
     * shared with the source, not duplicated.
     */
    public static ExcludeObjectSnapshot copy(ExcludeObjectSnapshot excludeObjectSnapshot, AxisBounds axisBounds, int i) {
        boolean z;
        AxisBounds axisBounds2 = (i & 16) != 0 ? excludeObjectSnapshot.printArea : axisBounds;
        z = (i & 1) != 0 ? excludeObjectSnapshot.available : true;
        List list = excludeObjectSnapshot.objects;
        Set set = excludeObjectSnapshot.excludedNames;
        String str = excludeObjectSnapshot.currentObject;
        boolean z2 = excludeObjectSnapshot.truncated;
        excludeObjectSnapshot.getClass();
        ProfileInstallerUtils.checkNotNullParameter(list, "objects");
        ProfileInstallerUtils.checkNotNullParameter(set, "excludedNames");
        return new ExcludeObjectSnapshot(z, list, set, str, axisBounds2, z2);
    }

    /**
     * Returns a new list, in the original order, of objects whose name is not in excludedNames. It
     * is recomputed on each call, and an empty object list gives an empty result.
     */
    public final ArrayList getVisibleObjects() {
        ArrayList arrayList = new ArrayList();
        for (Object obj : this.objects) {
            if (!this.excludedNames.contains(((PrintableObject) obj).name)) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExcludeObjectSnapshot)) {
            return false;
        }
        ExcludeObjectSnapshot excludeObjectSnapshot = (ExcludeObjectSnapshot) obj;
        if (this.available != excludeObjectSnapshot.available || !ProfileInstallerUtils.areEqual(this.objects, excludeObjectSnapshot.objects) || !ProfileInstallerUtils.areEqual(this.excludedNames, excludeObjectSnapshot.excludedNames) || !ProfileInstallerUtils.areEqual(this.currentObject, excludeObjectSnapshot.currentObject) || !ProfileInstallerUtils.areEqual(this.printArea, excludeObjectSnapshot.printArea) || this.truncated != excludeObjectSnapshot.truncated) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the same six fields that equals compares, each step multiplied by 31. Null
        // currentObject and printArea contribute 0, which keeps hashCode consistent with equals.
        int hashList = HashUtils.hashList(Boolean.hashCode(this.available) * 31, 31, this.objects);
        int hashCode = this.excludedNames.hashCode();
        String str = this.currentObject;
        int m = (((((hashCode + hashList) * 31) + (str == null ? 0 : str.hashCode())) * 31) + (this.printArea != null ? this.printArea.hashCode() : 0)) * 31;
        return Boolean.hashCode(this.truncated) + m;
    }

    @Override
    public final String toString() {
        List list = this.objects;
        Set set = this.excludedNames;
        return "ExcludeObjectSnapshot(available=" + this.available + ", objects=" + list + ", excludedNames=" + set + ", currentObject=" + this.currentObject + ", printArea=" + this.printArea + ", truncated=" + this.truncated + ")";
    }
}
