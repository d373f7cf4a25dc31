/*
 * Immutable value pairing a jog axis with a signed step. equals, hashCode and toString all use
 * both fields, so two picks of the same axis and distance are interchangeable.
 */
package app.core;

import java.util.Objects;

/**
 * A jog direction picked on the joystick: the axis ("X" or "Y") and the signed distance in mm.
 */
public final class MotionDirection {
    public final String axis;
    public final double magnitude;

    public MotionDirection(String axis, double magnitude) {
        this.axis = axis;
        this.magnitude = magnitude;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MotionDirection)) {
            return false;
        }
        MotionDirection other = (MotionDirection) obj;
        // Double.compare is used instead of ==, so NaN equals itself and 0.0 differs from -0.0;
        // this matches Double.hashCode below, so equal values always hash alike.
        return Objects.equals(this.axis, other.axis)
                && Double.compare(this.magnitude, other.magnitude) == 0;
    }

    public final int hashCode() {
        return (Objects.hashCode(this.axis)) * 31 + Double.hashCode(this.magnitude);
    }

    public final String toString() {
        return "MotionDirection(axis=" + this.axis + ", magnitude=" + this.magnitude + ")";
    }
}
