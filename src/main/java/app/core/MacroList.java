package app.core;

import java.util.List;
import java.util.Objects;

/**
 * A Klipper gcode macro: its name, its description (null when it has none) and the parameters its
 * template reads, at most 32, in first-seen order.
 */
public final class MacroList {
    public final String name;
    public final String summary;
    /** The summary under the name the macro card reads it by. */
    public final String description;
    public final List<MacroParameterHint> parameters;

    public MacroList(String name, String summary, List<MacroParameterHint> parameters) {
        this.name = name;
        this.summary = summary;
        this.description = summary;
        this.parameters = parameters;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MacroList)) {
            return false;
        }
        MacroList other = (MacroList) obj;
        return Objects.equals(this.name, other.name) && Objects.equals(this.summary, other.summary) && Objects.equals(this.parameters, other.parameters);
    }

    public final int hashCode() {
        return Objects.hash(this.name, this.summary, this.parameters);
    }

    public final String toString() {
        return "KlipperMacro(name=" + this.name + ", summary=" + this.summary + ", parameters=" + this.parameters + ")";
    }
}
