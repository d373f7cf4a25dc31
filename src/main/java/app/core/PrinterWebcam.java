/*
 * Value object describing a printer webcam: name, stream and snapshot URLs, aspect ratio, uid,
 * origin and credential revision, with equals, hashCode and toString covering all nine fields. The
 * constructor fixes enabled to true and authHeaders to EmptyMapHolder.INSTANCE, and the bit flags
 * in i decide three of the other fields.
 */
package app.core;

import java.util.Map;

public final class PrinterWebcam {
    public final double aspectRatio;
    public final Map authHeaders;
    public final String credentialRevision;
    public final boolean enabled;
    public final String name;
    public final PrinterType origin;
    public final String snapshotUrl;
    public final String streamUrl;
    public final String uid;

    // Bits of i mark the arguments left at their defaults.
    public PrinterWebcam(String str, String str2, String str3, double d, String str4, String str5, int i) {
        // Bit 0x80 chooses MOONRAKER as the origin; without it the origin is APP. Example: i =
        // 0x84 gives origin MOONRAKER and an empty snapshotUrl.
        PrinterType printerType = (i & 0x80) != 0 ? PrinterType.MOONRAKER : PrinterType.APP;
        ProfileInstallerUtils.checkNotNullParameter(str, "name");
        ProfileInstallerUtils.checkNotNullParameter(str2, "streamUrl");
        // name, streamUrl and uid must be non-null; str3 and str5 are not checked.
        ProfileInstallerUtils.checkNotNullParameter(str4, "uid");
        this.name = str;
        this.streamUrl = str2;
        // When bit 4 is set, str3 is ignored and snapshotUrl is the empty string.
        this.snapshotUrl = (i & 4) != 0 ? "" : str3;
        this.enabled = true;
        this.aspectRatio = d;
        this.authHeaders = EmptyMapHolder.INSTANCE;
        this.uid = str4;
        this.origin = printerType;
        // When bit 0x100 is set, str5 is ignored and credentialRevision is null.
        this.credentialRevision = (i & 0x100) != 0 ? null : str5;
    }

    @Override
    public final String toString() {
        return StringBuilders.finish(new StringBuilder("PrinterWebcam(name=").append(this.name).append(", streamUrl=").append(this.streamUrl)
                .append(", snapshotUrl=").append(this.snapshotUrl).append(", enabled=").append(this.enabled).append(", aspectRatio=").append(this.aspectRatio)
                .append(", authHeaders=").append(this.authHeaders).append(", uid=").append(this.uid).append(", origin=").append(this.origin)
                .append(", credentialRevision="), this.credentialRevision, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrinterWebcam)) {
            return false;
        }
        PrinterWebcam printerWebcam = (PrinterWebcam) obj;
        // aspectRatio is compared with Double.compare, so NaN equals NaN while 0.0 and -0.0
        // differ.
        return ProfileInstallerUtils.safeEquals(this.name, printerWebcam.name) && ProfileInstallerUtils.safeEquals(this.streamUrl, printerWebcam.streamUrl) && ProfileInstallerUtils.safeEquals(this.snapshotUrl, printerWebcam.snapshotUrl) && this.enabled == printerWebcam.enabled && Double.compare(this.aspectRatio, printerWebcam.aspectRatio) == 0 && ProfileInstallerUtils.safeEquals(this.authHeaders, printerWebcam.authHeaders) && ProfileInstallerUtils.safeEquals(this.uid, printerWebcam.uid) && this.origin == printerWebcam.origin && ProfileInstallerUtils.safeEquals(this.credentialRevision, printerWebcam.credentialRevision);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in a fixed order, multiplying by 31 at each step, so the order of these
        // calls determines the hash value.
        int hashBoolean = HashUtils.hashBoolean(HashUtils.hashString(HashUtils.hashString(this.name.hashCode() * 31, this.streamUrl, 31), this.snapshotUrl, 31), 31, this.enabled);
        int hashString = HashUtils.hashString(Checks.hashMap(this.authHeaders, HashUtils.hashDouble(this.aspectRatio, hashBoolean, 31), 31), this.uid, 31);
        int hashCode = (this.origin.hashCode() + hashString) * 31;
        String str = this.credentialRevision;
        // A null credentialRevision adds 0.
        return hashCode + (str == null ? 0 : str.hashCode());
    }
}
