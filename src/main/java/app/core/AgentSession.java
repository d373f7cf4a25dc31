/*
 * Holds a session token, the HTTP client it is used with and a key epoch, with value equality over
 * all three.
 */
package app.core;

import okhttp3.OkHttpClient;

public final class AgentSession {

    public final String token;

    public final OkHttpClient client;

    public final long keyEpoch;

    public AgentSession(String token, OkHttpClient client, long keyEpoch) {
        // Only the client is checked for null; token may be null, and equals, hashCode and
        // toString all accept that.
        ProfileInstallerUtils.checkNotNullParameter(client, "client");
        this.token = token;
        this.client = client;
        this.keyEpoch = keyEpoch;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof AgentSession) && ProfileInstallerUtils.safeEquals(this.token, ((AgentSession) obj).token) && ProfileInstallerUtils.safeEquals(this.client, ((AgentSession) obj).client) && this.keyEpoch == ((AgentSession) obj).keyEpoch;
    }

    @Override
    public final int hashCode() {
        // Computes (tokenHash * 31 + clientHash) * 31 + epochHash, with a null token counting as
        // 0, which keeps it consistent with equals.
        return Long.hashCode(this.keyEpoch) + ((this.client.hashCode() + ((this.token == null ? 0 : this.token.hashCode()) * 31)) * 31);
    }

    public final String toString() {
        return "AgentSession(token=" + this.token + ", client=" + this.client + ", keyEpoch=" + this.keyEpoch + ")";
    }
}
