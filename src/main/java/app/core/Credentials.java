package app.core;

import java.util.Objects;

/**
 * A camera's login: user name and password, each empty when the camera needs none.
 */
public final class Credentials {
    public final String username;
    public final String password;

    public Credentials(String username, String password) {
        Objects.requireNonNull(username, "username");
        Objects.requireNonNull(password, "password");
        this.username = username;
        this.password = password;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Credentials)) {
            return false;
        }
        Credentials other = (Credentials) obj;
        return this.username.equals(other.username) && this.password.equals(other.password);
    }

    @Override
    public final int hashCode() {
        return this.password.hashCode() + (this.username.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The password is left out so that a logged value never carries it.
        return "Credentials(username=" + this.username + ")";
    }
}
