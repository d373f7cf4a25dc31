/*
 * Immutable value describing how one login provider appears on an account screen: whether it is
 * bound, configured, uses QR login, may be unlinked, and is mid-authentication. equals, hashCode
 * and toString all cover the same six fields, so two instances with matching fields are
 * interchangeable as map keys or for change detection.
 */
package app.core;

public final class AccountProviderPresentation {
    public final LoginChannel provider;
    public final boolean bound;
    public final boolean configured;
    public final boolean usesQr;
    public final boolean canUnlink;
    public final boolean authenticating;

    public AccountProviderPresentation(LoginChannel provider, boolean bound, boolean configured, boolean usesQr, boolean canUnlink, boolean authenticating) {
        this.provider = provider;
        this.bound = bound;
        this.configured = configured;
        this.usesQr = usesQr;
        this.canUnlink = canUnlink;
        this.authenticating = authenticating;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof AccountProviderPresentation)) {
            return false;
        }
        // The provider is compared by reference, while the five flags compare by value.
        if(this.provider != ((AccountProviderPresentation)other).provider) {
            return false;
        }
        if(this.bound != ((AccountProviderPresentation)other).bound) {
            return false;
        }
        if(this.configured != ((AccountProviderPresentation)other).configured) {
            return false;
        }
        if(this.usesQr != ((AccountProviderPresentation)other).usesQr) {
            return false;
        }
        if(this.canUnlink != ((AccountProviderPresentation)other).canUnlink) {
            return false;
        }
        return this.authenticating == ((AccountProviderPresentation)other).authenticating;
    }

    @Override
    public final int hashCode() {
        // Each boolean is folded into a running hash that starts from the provider's hash times
        // 31, and the last flag is added at the end. provider must not be null here, or the direct
        // hashCode call throws.
        int hash = HashUtils.hashBoolean(HashUtils.hashBoolean(HashUtils.hashBoolean(HashUtils.hashBoolean(this.provider.hashCode() * 0x1F, 0x1F, this.bound), 0x1F, this.configured), 0x1F, this.usesQr), 0x1F, this.canUnlink);
        return Boolean.hashCode(this.authenticating) + hash;
    }

    @Override
    public final String toString() {
        // Renders as AccountProviderPresentation(provider=..., bound=..., ...,
        // authenticating=...). The helper appends the last flag and the closing parenthesis.
        StringBuilder builder = new StringBuilder("AccountProviderPresentation(provider=").append(this.provider).append(", bound=").append(this.bound).append(", configured=").append(this.configured).append(", usesQr=").append(this.usesQr).append(", canUnlink=").append(this.canUnlink).append(", authenticating=");
        return Checks.appendBooleanAndClose(builder, this.authenticating, ")");
    }
}
