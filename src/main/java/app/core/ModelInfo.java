// One release of the app (or of its public download): id, version, package hash and size, notes, source host, track and channel.
package app.core;

import java.util.Objects;

public final class ModelInfo {
    /** The release's id on the cloud ("public-42" for a public download). */
    public final String id;
    public final long versionCode;
    /** The version name shown to the user, e.g. "2.1.0". */
    public final String version;
    /** The package's SHA-256, 64 lowercase hex digits. */
    public final String sha256;
    /** The package's size in bytes. */
    public final long size;
    public final String releaseNotes;
    /** The host the package is downloaded from. */
    public final String sourceHost;
    /** The release track, e.g. "stable". */
    public final String track;
    public final String publishedAt;
    /** "internal", "gray" or "formal". */
    public final String channel;
    /** The id the release's package is stored under. */
    public final String packageId;

    public ModelInfo(String id, long versionCode, String version, String sha256, long size, String releaseNotes,
            String sourceHost, String track, String publishedAt, String channel, String packageId) {
        this.id = id;
        this.versionCode = versionCode;
        this.version = version;
        this.sha256 = sha256;
        this.size = size;
        this.releaseNotes = releaseNotes;
        this.sourceHost = sourceHost;
        this.track = track;
        this.publishedAt = publishedAt;
        this.channel = channel;
        this.packageId = packageId;
    }

    /** A release can be downloaded when it names an id and a version and has a positive size. */
    public final boolean isUsable() {
        return id != null && !id.isEmpty() && version != null && !version.isEmpty() && size > 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ModelInfo)) return false;
        ModelInfo o = (ModelInfo) other;
        return versionCode == o.versionCode && size == o.size && Objects.equals(id, o.id)
                && Objects.equals(version, o.version) && Objects.equals(sha256, o.sha256)
                && Objects.equals(releaseNotes, o.releaseNotes) && Objects.equals(sourceHost, o.sourceHost)
                && Objects.equals(track, o.track) && Objects.equals(publishedAt, o.publishedAt)
                && Objects.equals(channel, o.channel) && Objects.equals(packageId, o.packageId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, versionCode, version, sha256, size, releaseNotes, sourceHost, track, publishedAt,
                channel, packageId);
    }

    @Override
    public String toString() {
        return "ModelInfo(id=" + id + ", versionCode=" + versionCode + ", version=" + version + ", sha256=" + sha256
                + ", size=" + size + ", releaseNotes=" + releaseNotes + ", sourceHost=" + sourceHost + ", track="
                + track + ", publishedAt=" + publishedAt + ", channel=" + channel + ", packageId=" + packageId + ")";
    }
}
