package app.core;

import java.util.Objects;

/**
 * The PTZ space chosen for one axis group (pan-tilt or zoom): its kind, the space itself, the move
 * timeout in milliseconds (continuous moves only) and the speed space sent with the move, if any.
 */
public final class SpaceConfig {
    public final SpaceKind kind;
    public final SpaceRange space;
    public final Long timeout;
    public final SpaceRange speed;

    public SpaceConfig(SpaceKind kind, SpaceRange space, Long timeout, SpaceRange speed) {
        this.kind = kind;
        this.space = space;
        this.timeout = timeout;
        this.speed = speed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpaceConfig)) {
            return false;
        }
        SpaceConfig other = (SpaceConfig) obj;
        return this.kind == other.kind && Objects.equals(this.space, other.space) && Objects.equals(this.timeout, other.timeout) && Objects.equals(this.speed, other.speed);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.kind, this.space, this.timeout, this.speed);
    }

    @Override
    public final String toString() {
        return "SpaceConfig(kind=" + this.kind + ", space=" + this.space + ", timeout=" + this.timeout + ", speed=" + this.speed + ")";
    }
}
