/*
 * Immutable value holding five signed QR parameters as strings, with field-wise equality, hashing
 * and a readable string form.
 */
package app.core;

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
        // Compares all five fields null-safely in declaration order; any single difference makes
        // the values unequal.
        if (Intrinsics.safeEquals(this.appId, weChatQrSignature.appId) && Intrinsics.safeEquals(this.scope, weChatQrSignature.scope) && Intrinsics.safeEquals(this.nonceStr, weChatQrSignature.nonceStr) && Intrinsics.safeEquals(this.timestamp, weChatQrSignature.timestamp) && Intrinsics.safeEquals(this.signature, weChatQrSignature.signature)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds appId, scope, nonceStr and timestamp through combineHash with factor 31, then adds
        // the signature's hash. appId and signature are dereferenced directly, so both must be
        // non-null here.
        return this.signature.hashCode() + HashCodeUtils.combineHash(HashCodeUtils.combineHash(HashCodeUtils.combineHash(this.appId.hashCode() * 31, this.scope, 31), this.nonceStr, 31), this.timestamp, 31);
    }

    @Override
    public final String toString() {
        // Produces WeChatQrSignature(appId=..., scope=..., nonceStr=..., timestamp=...,
        // signature=...), with the signature and closing parenthesis passed to appendAndClose.
        return StringOutlineUtils.appendAndClose(new StringBuilder("WeChatQrSignature(appId=").append(this.appId).append(", scope=").append(this.scope)
                .append(", nonceStr=").append(this.nonceStr).append(", timestamp=").append(this.timestamp).append(", signature="), this.signature, ")");
    }
}
