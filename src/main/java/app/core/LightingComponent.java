/*
 * Value pairing an object name with a PinType that may be null, with equality, hashing and text
 * covering both fields. isNotOutputPin is true for any type other than OUTPUT_PIN, including a
 * null type.
 */
package app.core;

public final class LightingComponent {

    public final String objectName;
    public final PinType type;

    public LightingComponent(String objectName, PinType pinType) {
        Intrinsics.checkNotNullParameter(objectName, "objectName");
        this.objectName = objectName;
        this.type = pinType;
    }

    public final boolean isNotOutputPin() {
        return this.type != PinType.OUTPUT_PIN;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LightingComponent)) {
            return false;
        }
        LightingComponent lightingComponent = (LightingComponent) other;
        return Intrinsics.areEqual(this.objectName, lightingComponent.objectName) && this.type == lightingComponent.type;
    }

    public final int hashCode() {
        // A null type hashes as 0, so the hash stays consistent with equals, which accepts null
        // types.
        return (this.type == null ? 0 : this.type.hashCode()) + (this.objectName.hashCode() * 31);
    }

    public final String toString() {
        return "LightingComponent(objectName=" + this.objectName + ", type=" + this.type + ")";
    }
}
