/*
 * A printer API call with its request id, method name, parameter map, expiry in milliseconds and
 * target profile id, exposed through PrinterCommand's getters. withProfileId rebinds a command by
 * building a new instance with the other four fields unchanged. equals, hashCode and toString all
 * cover the same five fields, so two commands are equal only when every field matches.
 */
package app.core;

import java.util.Map;
import java.util.Objects;

/**
 * A printer command naming one method of the printer API ("print.pause", "heater.set_target", ...)
 * with its parameters.
 */
public final class MethodCommand implements PrinterCommand {
    public final String requestId;
    public final String methodName;
    public final Map params;
    public final long expiresAtMillis;
    public final String expectedProfileId;

    public MethodCommand(String requestId, String methodName, Map params, long expiresAtMillis, String expectedProfileId) {
        this.requestId = requestId;
        this.methodName = methodName;
        this.params = params;
        this.expiresAtMillis = expiresAtMillis;
        this.expectedProfileId = expectedProfileId;
    }

    /** The same command bound to the given printer profile. */
    public static MethodCommand withProfileId(MethodCommand command, String profileId) {
        // The original command is left as it was, but both commands hold the same params map
        // object, so a change to that map shows in each.
        return new MethodCommand(command.requestId, command.methodName, command.params, command.expiresAtMillis, profileId);
    }

    @Override // app.core.PrinterCommand
    public final String getRequestId() {
        return this.requestId;
    }

    @Override // app.core.PrinterCommand
    public final long getExpiresAtMillis() {
        return this.expiresAtMillis;
    }

    @Override // app.core.PrinterCommand
    public final String getExpectedProfileId() {
        return this.expectedProfileId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MethodCommand)) {
            return false;
        }
        MethodCommand other = (MethodCommand) obj;
        // Objects.equals accepts null fields, and params is compared by Map.equals, by content,
        // not identity.
        return Objects.equals(this.requestId, other.requestId) && Objects.equals(this.methodName, other.methodName)
                && Objects.equals(this.params, other.params) && this.expiresAtMillis == other.expiresAtMillis
                && Objects.equals(this.expectedProfileId, other.expectedProfileId);
    }

    public final int hashCode() {
        // Objects.hash over the same five fields as equals keeps equal commands at equal hashes;
        // expiresAtMillis is boxed to a Long here.
        return Objects.hash(this.requestId, this.methodName, this.params, this.expiresAtMillis, this.expectedProfileId);
    }

    public final String toString() {
        return "MethodCommand(requestId=" + this.requestId + ", methodName=" + this.methodName + ", params=" + this.params
                + ", expiresAtMillis=" + this.expiresAtMillis + ", expectedProfileId=" + this.expectedProfileId + ")";
    }
}
