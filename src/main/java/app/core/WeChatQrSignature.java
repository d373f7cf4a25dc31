package app.core;

/**
 * Immutable holder for the five signing strings. Equality and hashing cover all five fields.
 */
public final class WeChatQrSignature {
    public final String appId;
    public final String scope;
    public final String nonceStr;
    public final String timestamp;
    public final String signature;

    public WeChatQrSignature(String str, String str2, String str3, String str4, String str5) {
        this.appId = str;
        this.scope = str2;
        this.nonceStr = str3;
        this.timestamp = str4;
        this.signature = str5;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WeChatQrSignature)) {
            return false;
        }
        WeChatQrSignature weChatQrSignature = (WeChatQrSignature) obj;
        // safeEquals is used for each field, so two instances with nulls in the same fields
        // compare equal.
        if (ProfileInstallerUtils.safeEquals(this.appId, weChatQrSignature.appId) && ProfileInstallerUtils.safeEquals(this.scope, weChatQrSignature.scope) && ProfileInstallerUtils.safeEquals(this.nonceStr, weChatQrSignature.nonceStr) && ProfileInstallerUtils.safeEquals(this.timestamp, weChatQrSignature.timestamp) && ProfileInstallerUtils.safeEquals(this.signature, weChatQrSignature.signature)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // appId and signature are dereferenced directly. A null in either throws here even though
        // equals accepts it.
        return this.signature.hashCode() + HashUtils.hashString(HashUtils.hashString(HashUtils.hashString(this.appId.hashCode() * 31, this.scope, 31), this.nonceStr, 31), this.timestamp, 31);
    }

    @Override
    public final String toString() {
        return Utils.appendClosing(new StringBuilder("WeChatQrSignature(appId=").append(this.appId).append(", scope=").append(this.scope)
                .append(", nonceStr=").append(this.nonceStr).append(", timestamp=").append(this.timestamp).append(", signature="), this.signature, ")");
    }
}
