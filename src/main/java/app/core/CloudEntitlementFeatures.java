/*
 * Holds six independent boolean feature flags as a value object, with field-by-field equality, a
 * matching hash and a readable string form.
 */
package app.core;

public final class CloudEntitlementFeatures {
    public final boolean remoteState;
    public final boolean remoteControl;
    public final boolean rawGcode;
    public final boolean configBackup;
    public final boolean multiPrinter;
    public final boolean notifications;

    /**
     * All six flags are positional booleans, so swapping two arguments still compiles and silently
     * grants the wrong features.
     */
    public CloudEntitlementFeatures(boolean remoteState, boolean remoteControl, boolean rawGcode, boolean configBackup, boolean multiPrinter, boolean notifications) {
        this.remoteState = remoteState;
        this.remoteControl = remoteControl;
        this.rawGcode = rawGcode;
        this.configBackup = configBackup;
        this.multiPrinter = multiPrinter;
        this.notifications = notifications;
    }

    /**
     * Only configBackup has an accessor method; the other flags are read through their public
     * fields.
     */
    public final boolean hasConfigBackup() {
        return this.configBackup;
    }

    /**
     * Compares the flags in declaration order and returns false at the first mismatch. Since the
     * class is final, the instanceof check cannot admit a subclass.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CloudEntitlementFeatures)) {
            return false;
        }
        CloudEntitlementFeatures other = (CloudEntitlementFeatures) obj;
        if (this.remoteState != other.remoteState) {
            return false;
        }
        if (this.remoteControl != other.remoteControl) {
            return false;
        }
        if (this.rawGcode != other.rawGcode) {
            return false;
        }
        if (this.configBackup != other.configBackup) {
            return false;
        }
        if (this.multiPrinter != other.multiPrinter) {
            return false;
        }
        return this.notifications == other.notifications;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.notifications) + OutlineUtils.hashBoolean(OutlineUtils.hashBoolean(OutlineUtils.hashBoolean(OutlineUtils.hashBoolean(Boolean.hashCode(this.remoteState) * 31, 31, this.remoteControl), 31, this.rawGcode), 31, this.configBackup), 31, this.multiPrinter);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CloudEntitlementFeatures(remoteState=");
        sb.append(this.remoteState);
        sb.append(", remoteControl=");
        sb.append(this.remoteControl);
        sb.append(", rawGcode=");
        sb.append(this.rawGcode);
        sb.append(", configBackup=");
        sb.append(this.configBackup);
        sb.append(", multiPrinter=");
        sb.append(this.multiPrinter);
        sb.append(", notifications=");
        return _BOUNDARY.appendAndClose(sb, this.notifications, ")");
    }
}
