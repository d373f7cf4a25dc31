/*
 * Value holder for a device's name, details and endpoint. Equality and hash cover all three
 * fields, and toString prints a fixed redacted text instead of any of them.
 */
package app.core;

public final class OnvifDeviceInfo {
    public final String name;
    public final String details;
    public final String endpoint;

    public OnvifDeviceInfo(String name, String details, String endpoint) {
        // Only endpoint is checked for null; name and details may be null, which equals and
        // hashCode handle.
        Intrinsics.checkNotNullParameter(endpoint, "endpoint");
        this.name = name;
        this.details = details;
        this.endpoint = endpoint;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnvifDeviceInfo)) {
            return false;
        }
        OnvifDeviceInfo onvifDeviceInfo = (OnvifDeviceInfo) obj;
        if (!Intrinsics.areEqual(this.name, onvifDeviceInfo.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.details, onvifDeviceInfo.details)) {
            return false;
        }
        return Intrinsics.areEqual(this.endpoint, onvifDeviceInfo.endpoint);
    }

    @Override
    public final int hashCode() {
        // A null name hashes as 0. details is mixed in through Checks.mix, and endpoint's hash is
        // added last.
        return this.endpoint.hashCode() + Checks.mix(this.details, (this.name == null ? 0 : this.name.hashCode()) * 31, 31);
    }

    @Override
    public final String toString() {
        return "OnvifDevice(redacted)";
    }
}
