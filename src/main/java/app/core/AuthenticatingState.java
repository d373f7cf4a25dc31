package app.core;

public final class AuthenticatingState implements LoginAttemptState {
    public final LoginChannel provider;

    public AuthenticatingState(LoginChannel loginChannel) {
        ProfileInstallerUtils.checkNotNullParameter(loginChannel, "provider");
        this.provider = loginChannel;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthenticatingState)) {
            return false;
        }
        // Compares providers by reference. The constructor checks provider for null, so hashCode
        // can dereference it.
        if (this.provider != ((AuthenticatingState) obj).provider) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.provider.hashCode();
    }

    public final String toString() {
        return "Authenticating(provider=" + this.provider + ")";
    }
}
