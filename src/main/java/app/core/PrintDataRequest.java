/*
 * Immutable request key for loading print data: a source key, request and motion generation
 * counters, the client and an optional loader, compared by value.
 */
package app.core;

public final class PrintDataRequest {
    public final String sourceKey;
    public final long requestGeneration;
    public final long motionGeneration;
    public final MoonrakerClient client;
    public final DataLoader loader;

    public PrintDataRequest(String sourceKey, long requestGeneration, long motionGeneration, MoonrakerClient client, DataLoader loader) {
        // sourceKey and client are required; loader may be null, and equals, hashCode and toString
        // all accept that.
        ProfileInstallerUtils.checkNotNullParameter(sourceKey, "sourceKey");
        ProfileInstallerUtils.checkNotNullParameter(client, "client");
        this.sourceKey = sourceKey;
        this.requestGeneration = requestGeneration;
        this.motionGeneration = motionGeneration;
        this.client = client;
        this.loader = loader;
    }

    @Override
    public final boolean equals(Object other) {
        // Two requests are equal only when all five fields match, so a new generation number alone
        // makes a request distinct.
        if (this == other) return true;
        if (!(other instanceof PrintDataRequest)) return false;
        PrintDataRequest o = (PrintDataRequest) other;
        if (!ProfileInstallerUtils.safeEquals(sourceKey, o.sourceKey)) return false;
        if (requestGeneration != o.requestGeneration) return false;
        if (motionGeneration != o.motionGeneration) return false;
        if (!ProfileInstallerUtils.safeEquals(client, o.client)) return false;
        return ProfileInstallerUtils.safeEquals(loader, o.loader);
    }

    @Override
    public final int hashCode() {
        // Combines the fields in declaration order with multiplier 31, the longs via hashLong and
        // a null loader as 0, keeping hashCode consistent with equals.
        int h = Checks.hashLong(sourceKey.hashCode() * 31, 31, requestGeneration);
        h = Checks.hashLong(h, 31, motionGeneration);
        h = (client.hashCode() + h) * 31;
        h = h + (loader == null ? 0 : loader.hashCode());
        return h;
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order, including the client's own string form.
        StringBuilder sb = new StringBuilder();
        sb.append("PrintDataLoadRequest(sourceKey=");
        sb.append(sourceKey);
        sb.append(", requestGeneration=");
        sb.append(requestGeneration);
        sb.append(", motionGeneration=");
        sb.append(motionGeneration);
        sb.append(", client=");
        sb.append(client);
        sb.append(", loader=");
        sb.append(loader);
        sb.append(")");
        return sb.toString();
    }
}
