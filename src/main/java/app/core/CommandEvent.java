package app.core;

import java.util.Objects;

/**
 * A camera command picked in the controls; command is the PTZ preset it moves to.
 */
public final class CommandEvent {
    public final String command;

    public CommandEvent(String command) {
        this.command = command;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof CommandEvent && Objects.equals(this.command, ((CommandEvent) obj).command));
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.command);
    }

    @Override
    public final String toString() {
        return "CommandEvent(command=" + this.command + ")";
    }
}
