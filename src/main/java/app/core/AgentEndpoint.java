/*
 * Immutable description of how to reach an agent on a device: its id, network address, port,
 * protocol number, TLS flag, binding state and version string. buildUrl turns the address, port
 * and TLS flag into a base URL with no path. equals, hashCode and toString cover all seven fields,
 * so two endpoints match only when every field matches.
 */
package app.core;

import java.net.InetAddress;

public final class AgentEndpoint {

    public final String deviceId;

    public final InetAddress host;

    public final int port;

    public final int protocol;

    public final boolean tls;
    public final BindingState binding;
    public final String agentVersion;

    public AgentEndpoint(String deviceId, InetAddress host, int port, int protocol, boolean tls, BindingState binding, String agentVersion) {
        // Only deviceId is checked here; host, binding and agentVersion are stored exactly as
        // given.
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        this.deviceId = deviceId;
        this.host = host;
        this.port = port;
        this.protocol = protocol;
        this.tls = tls;
        this.binding = binding;
        this.agentVersion = agentVersion;
    }

    public final String buildUrl() {
        String host = this.host.getHostAddress();
        // A null address text falls back to empty text instead of failing at the colon check
        // below.
        if (host == null) {
            host = "";
        }
        // IPv6 literals need brackets inside a URL
        String hostPart = StringUtils.containsChar(host, ':') ? Utils.concatThree("[", host, "]") : host;
        String str = this.tls ? "https" : "http";
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append("://");
        sb.append(hostPart);
        sb.append(':');
        sb.append(this.port);
        return sb.toString();
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final boolean getTlsEnabled() {
        return this.tls;
    }

    /**
     * Fields are compared in declaration order, and binding is compared with == rather than
     * areEqual.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AgentEndpoint)) {
            return false;
        }
        AgentEndpoint agentEndpoint = (AgentEndpoint) other;
        return Intrinsics.areEqual(this.deviceId, agentEndpoint.deviceId) && Intrinsics.areEqual(this.host, agentEndpoint.host) && this.port == agentEndpoint.port && this.protocol == agentEndpoint.protocol && this.tls == agentEndpoint.tls && this.binding == agentEndpoint.binding && Intrinsics.areEqual(this.agentVersion, agentEndpoint.agentVersion);
    }

    /**
     * Folds the same seven fields as equals, multiplying by 31 between steps, so endpoints that
     * are equal also hash equally.
     */
    public final int hashCode() {
        return this.agentVersion.hashCode() + ((this.binding.hashCode() + HashUtils.hashBoolean(Checks.hashCombine(this.protocol, Checks.hashCombine(this.port, (this.host.hashCode() + (this.deviceId.hashCode() * 31)) * 31, 31), 31), 31, this.tls)) * 31);
    }

    public final String toString() {
        return Utils.appendTwoStrings(new StringBuilder("AgentEndpoint(deviceId=").append(this.deviceId).append(", host=").append(this.host).append(", port=").append(this.port).append(", protocol=").append(this.protocol).append(", tls=").append(this.tls).append(", binding=").append(this.binding).append(", agentVersion="), this.agentVersion, ")");
    }
}
