/*
 * A value object recording the latest navigation event of a gesture in progress, together with its
 * direction.
 */
package app.core;

import androidx.navigationevent.NavigationEvent;

public final class InProgressGesture extends BaseMarker {

    public final NavigationEvent latestEvent;
    public final int direction;

    public InProgressGesture(NavigationEvent latestEvent, int direction) {
        super();
        q00.t(latestEvent, "latestEvent");
        this.latestEvent = latestEvent;
        this.direction = direction;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires exactly the same class, not a subclass. It then compares the direction first
        // and the event second.
        if (obj != null && InProgressGesture.class == obj.getClass()) {
            InProgressGesture inProgressGesture = (InProgressGesture) obj;
            if (this.direction == inProgressGesture.direction && q00.n(this.latestEvent, inProgressGesture.latestEvent)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Adds the event's hash to the direction times 31. For example, direction 1 adds 31 to the
        // event hash.
        return this.latestEvent.hashCode() + (this.direction * 31);
    }

    @Override
    public final String toString() {
        return Checks.k(new StringBuilder("InProgress(latestEvent=").append(this.latestEvent).append(", direction="), this.direction, ')');
    }
}
