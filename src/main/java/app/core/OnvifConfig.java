package app.core;

import java.util.Objects;

/**
 * A camera's ONVIF association: the device service address, the media service namespace (media
 * or media2) and the token of the media profile whose stream is shown.
 */
public final class OnvifConfig {
    public final String endpoint;
    public final String mediaNamespace;
    public final String profileToken;

    public OnvifConfig(String endpoint, String mediaNamespace, String profileToken) {
        this.endpoint = endpoint;
        this.mediaNamespace = mediaNamespace;
        this.profileToken = profileToken;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnvifConfig)) {
            return false;
        }
        OnvifConfig other = (OnvifConfig) obj;
        return Objects.equals(this.endpoint, other.endpoint) && Objects.equals(this.mediaNamespace, other.mediaNamespace) && Objects.equals(this.profileToken, other.profileToken);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.endpoint, this.mediaNamespace, this.profileToken);
    }

    @Override
    public final String toString() {
        // The endpoint can carry a device address; it is shown, the token is not.
        return "OnvifConfig(endpoint=" + this.endpoint + ", mediaNamespace=" + this.mediaNamespace + ")";
    }
}
