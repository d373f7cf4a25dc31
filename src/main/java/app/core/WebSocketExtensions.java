/*
 * Immutable record of six extension settings: a per-message-deflate flag, nullable client and
 * server max window bits, client and server no-context-takeover flags, and an unknownValues flag.
 * equals, hashCode and toString all cover the six fields in constructor order.
 */
package app.core;

public final class WebSocketExtensions {
     public final Integer clientMaxWindowBits;
     public final boolean clientNoContextTakeover;
    public final boolean perMessageDeflate;
    public final Integer serverMaxWindowBits;
     public final boolean serverNoContextTakeover;
     public final boolean unknownValues;

    public WebSocketExtensions(
            boolean perMessageDeflate,
            Integer clientMaxWindowBits,
            boolean clientNoContextTakeover,
            Integer serverMaxWindowBits,
            boolean serverNoContextTakeover,
            boolean unknownValues
    ) {
        this.perMessageDeflate = perMessageDeflate;
        this.clientMaxWindowBits = clientMaxWindowBits;
        this.clientNoContextTakeover = clientNoContextTakeover;
        this.serverMaxWindowBits = serverMaxWindowBits;
        this.serverNoContextTakeover = serverNoContextTakeover;
        this.unknownValues = unknownValues;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebSocketExtensions)) {
            return false;
        }
        WebSocketExtensions other = (WebSocketExtensions) obj;
        if (this.perMessageDeflate != other.perMessageDeflate) {
            return false;
        }
        // The Integer fields go through safeEquals, since either may be null, while the booleans
        // compare with !=.
        if (!ProfileInstallerUtils.safeEquals(this.clientMaxWindowBits, other.clientMaxWindowBits)) {
            return false;
        }
        if (this.clientNoContextTakeover != other.clientNoContextTakeover) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.serverMaxWindowBits, other.serverMaxWindowBits)) {
            return false;
        }
        if (this.serverNoContextTakeover != other.serverNoContextTakeover) {
            return false;
        }
        if (this.unknownValues != other.unknownValues) {
            return false;
        }
        return true;
    }
    @Override
    public final int hashCode() {
        // Folds the fields in constructor order with multiplier 31, each boolean adding 1 or 0 and
        // each null Integer adding 0. With only perMessageDeflate true the running value goes 1,
        // 31, 961, 29791, 923521 and the result is 28629151; with every flag false and both
        // Integers null it is 0.
        int deflateHash = (this.perMessageDeflate ? 1 : 0);
        if (deflateHash != 0) deflateHash = 1;
        int clientBitsHash = (deflateHash * 31) + ((this.clientMaxWindowBits == null ? 0 : this.clientMaxWindowBits.hashCode()));
        int clientNoCtxHash = (this.clientNoContextTakeover ? 1 : 0);
        if (clientNoCtxHash != 0) clientNoCtxHash = 1;
        int serverBitsHash = (clientBitsHash * 31) + clientNoCtxHash;
        int serverBitsInnerHash = ((serverBitsHash * 31) +
                ((this.serverMaxWindowBits != null ? this.serverMaxWindowBits.hashCode() : 0)));
        int serverNoCtxHash = (this.serverNoContextTakeover ? 1 : 0);
        if (serverNoCtxHash != 0) serverNoCtxHash = 1;
        int result = (serverBitsInnerHash * 31) + serverNoCtxHash;
        int unknownHash = (this.unknownValues ? 1 : 0);
        if (unknownHash != 0) {
            unknownHash = 1;
        }
        return (result * 31) + unknownHash;
    }
    @Override
    public final String toString() {
        // Lists the fields in constructor order; null window bits print as null.
        return "WebSocketExtensions(perMessageDeflate=" + this.perMessageDeflate + ", clientMaxWindowBits=" + this.clientMaxWindowBits + ", clientNoContextTakeover=" + this.clientNoContextTakeover + ", serverMaxWindowBits=" + this.serverMaxWindowBits + ", serverNoContextTakeover=" + this.serverNoContextTakeover + ", unknownValues=" + this.unknownValues + ")";
    }
}
