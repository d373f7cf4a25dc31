/*
 * Holds a named object's optional center point and outline polygon, with value equality and
 * hashing over all three fields.
 */
package app.core;

import kotlin.collections.builders.ListBuilder;

public final class PrintableObject {
    public final PrintPoint center;
    public final String name;
    public final ListBuilder polygon;

    public PrintableObject(String str, PrintPoint printPoint, ListBuilder polygon) {
        // Only polygon is checked here. equals and hashCode call methods on name, so name must not
        // be null; center may be null.
        ProfileInstallerUtils.checkNotNullParameter(polygon, "polygon");
        this.name = str;
        this.center = printPoint;
        this.polygon = polygon;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrintableObject)) {
            return false;
        }
        PrintableObject printableObject = (PrintableObject) obj;
        return this.name.equals(printableObject.name) && ProfileInstallerUtils.safeEquals(this.center, printableObject.center) && ProfileInstallerUtils.safeEquals(this.polygon, printableObject.polygon);
    }

    @Override
    public final int hashCode() {
        // Computes (name * 31 + centerHash) * 31 + polygon, with centerHash 0 when center is null.
        return this.polygon.hashCode() + (((this.name.hashCode() * 31) + (this.center == null ? 0 : this.center.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "PrintableObject(name=" + this.name + ", center=" + this.center + ", polygon=" + this.polygon + ")";
    }
}
