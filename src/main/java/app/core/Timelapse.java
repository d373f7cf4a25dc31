package app.core;

import java.util.Objects;

/**
 * A timelapse video on the printer: its id (the file path under the timelapse root) and display name.
 */
public final class Timelapse {
    public final String id;
    public final String name;

    public Timelapse(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Timelapse)) {
            return false;
        }
        Timelapse other = (Timelapse) obj;
        return Objects.equals(this.id, other.id)
                && Objects.equals(this.name, other.name);
    }

    public final int hashCode() {
        return (Objects.hashCode(this.id)) * 31 + Objects.hashCode(this.name);
    }

    public final String toString() {
        return "Timelapse(id=" + this.id + ", name=" + this.name + ")";
    }
}
