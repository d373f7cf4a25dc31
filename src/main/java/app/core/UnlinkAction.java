/*
 * A value object asking to unlink a login provider. The provider must not be null. Equality
 * compares the provider by reference, and hash and text come from the provider.
 */
package app.core;

public final class UnlinkAction implements Marker5 {
    public final LoginChannel provider;

    public UnlinkAction(LoginChannel provider) {
        ProfileInstallerUtils.checkNotNullParameter(provider, "provider");
        this.provider = provider;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnlinkAction)) {
            return false;
        }
        return this.provider == ((UnlinkAction) other).provider;
    }

    @Override
    public final int hashCode() {
        return this.provider.hashCode();
    }

    @Override
    public final String toString() {
        return "Unlink(provider=" + this.provider + ")";
    }
}
