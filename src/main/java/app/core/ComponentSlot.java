package app.core;

import java.util.Objects;

/**
 * A component slot of the printer: its kind and its name (the default object name for the kind's
 * own slot).
 */
public final class ComponentSlot {
    public final ComponentKind kind;
    public final String name;

    public ComponentSlot(ComponentKind kind, String name) {
        this.kind = kind;
        this.name = name;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComponentSlot)) {
            return false;
        }
        ComponentSlot other = (ComponentSlot) obj;
        return this.kind == other.kind && Objects.equals(this.name, other.name);
    }

    public final int hashCode() {
        return Objects.hashCode(this.kind) * 31 + Objects.hashCode(this.name);
    }

    public final String toString() {
        return "ComponentSlot(kind=" + this.kind + ", name=" + this.name + ")";
    }
}
