/*
 * Immutable camera entry: uid, display name, stream URL, credentials, aspect ratio, revision and
 * an optional OnvifConfig. The one-argument constructor fills in a random uid and revision, an
 * empty URL and credentials, and a 16:9 ratio. copy keeps the uid and, for each set bit of retain,
 * keeps the old field instead of the argument. toMoonraker converts the entry to a PrinterWebcam
 * with trimmed text. equals covers all seven fields, while toString prints only the uid.
 */
package app.core;

import java.util.UUID;

public final class ExternalCameraConfig {

    public final String uid;
    public final String name;
    public final String url;
    public final Credentials credentials;
    public final double aspectRatio;
    public final String revision;
    public final OnvifConfig authConfig;

    public ExternalCameraConfig(String uid, String name, String url, Credentials credentials, double aspectRatio, String revision, OnvifConfig authConfig) {
        // Only uid and revision are checked here; copy applies the stricter checks.
        ProfileInstallerUtils.checkNotNullParameter(uid, "uid");
        ProfileInstallerUtils.checkNotNullParameter(revision, "revision");
        this.uid = uid;
        this.name = name;
        this.url = url;
        this.credentials = credentials;
        this.aspectRatio = aspectRatio;
        this.revision = revision;
        this.authConfig = authConfig;
    }

    public ExternalCameraConfig(String name) {
        // uid is a fixed prefix followed by a random UUID, and revision is a second, independent
        // UUID. The ratio 16.0 / 9.0 is about 1.778.
        this("printdeck-camera:" + UUID.randomUUID(), name, "", new Credentials("", ""), 16.0 / 9.0, UUID.randomUUID().toString(), null);
    }

    public static ExternalCameraConfig copy(ExternalCameraConfig config, String name, String url, Credentials credentials, double aspectRatio, String revision, OnvifConfig authConfig, int retain) {
        // The uid always comes from the original; no argument can replace it.
        String retainedUid = config.uid;
        // Bit 2 keeps name, 4 keeps url, 8 keeps credentials, 16 keeps aspectRatio, 32 keeps
        // revision and 64 keeps authConfig. For example, retain 66 (2 | 64) keeps name and
        // authConfig and takes the rest from the arguments. Bit 1 has no effect.
        String retainedName = (retain & 2) != 0 ? config.name : name;
        String retainedUrl = (retain & 4) != 0 ? config.url : url;
        Credentials retainedCredentials = (retain & 8) != 0 ? config.credentials : credentials;
        double retainedAspectRatio = (retain & 16) != 0 ? config.aspectRatio : aspectRatio;
        String retainedRevision = (retain & 32) != 0 ? config.revision : revision;
        OnvifConfig retainedAuthConfig = (retain & 64) != 0 ? config.authConfig : authConfig;
        // Every resulting field except aspectRatio and authConfig must be non-null, or the copy
        // fails before construction.
        ProfileInstallerUtils.checkNotNullParameter(retainedUid, "uid");
        ProfileInstallerUtils.checkNotNullParameter(retainedName, "name");
        ProfileInstallerUtils.checkNotNullParameter(retainedUrl, "url");
        ProfileInstallerUtils.checkNotNullParameter(retainedCredentials, "credentials");
        ProfileInstallerUtils.checkNotNullParameter(retainedRevision, "revision");
        return new ExternalCameraConfig(retainedUid, retainedName, retainedUrl, retainedCredentials, retainedAspectRatio, retainedRevision, retainedAuthConfig);
    }

    public final PrinterWebcam toMoonraker() {
        // Name and URL are trimmed. aspectRatio, uid and revision pass through unchanged.
        String trimmedName = StringUtils.trim(name).toString();
        String streamUrl = StringUtils.trim(url).toString();
        PrinterType type = PrinterType.MOONRAKER;
        return new PrinterWebcam(trimmedName, streamUrl, null, aspectRatio, uid, revision, 44);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ExternalCameraConfig)) {
            return false;
        }

        ExternalCameraConfig otherConfig = (ExternalCameraConfig)other;
        if (!ProfileInstallerUtils.safeEquals(uid, otherConfig.uid)) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(name, otherConfig.name)) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(url, otherConfig.url)) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(credentials, otherConfig.credentials)) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        if (Double.compare(aspectRatio, otherConfig.aspectRatio) != 0) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(revision, otherConfig.revision)) {
            return false;
        }
        return ProfileInstallerUtils.safeEquals(authConfig, otherConfig.authConfig);
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31. authConfig is added last with
        // no final multiply, and a null authConfig adds 0.
        int result = uid.hashCode() * 31;
        result = HashUtils.hashString(result, name, 31);
        result = HashUtils.hashString(result, url, 31);
        result = (credentials.hashCode() + result) * 31;
        result = HashUtils.hashDouble(aspectRatio, result, 31);
        result = HashUtils.hashString(result, revision, 31);
        OnvifConfig authConfig = this.authConfig;
        int authHash = authConfig == null ? 0 : authConfig.hashCode();
        return result + authHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ExternalCameraConfig(uid=");
        // Only the uid appears in the text.
        return Utils.appendTwoStrings(builder, uid, ")");
    }
}
