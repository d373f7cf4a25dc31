/*
 * Pairs a connection target with the CommandMutex for that target as a value object. Equality and
 * hash cover both fields, but only the mutex is checked for null at construction.
 */
package app.core;

public final class CommandGate {
    public final ConnectionTarget request;
    public final CommandMutex mutex;

    public CommandGate(ConnectionTarget request, CommandMutex mutex) {
        ProfileInstallerUtils.checkNotNullParameter(mutex, "mutex");
        this.request = request;
        this.mutex = mutex;
    }

    public final ConnectionTarget getRequest() {
        return this.request;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommandGate)) {
            return false;
        }
        CommandGate other = (CommandGate) obj;
        if (!this.request.equals(other.request) || !ProfileInstallerUtils.safeEquals(this.mutex, other.mutex)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // equals and hashCode both call methods on request directly, so both need a non-null
        // request.
        int result = this.request.hashCode();
        return (result * 31) + this.mutex.hashCode();
    }

    @Override
    public final String toString() {
        return "CommandGate(request=" + this.request + ", mutex=" + this.mutex + ")";
    }
}
