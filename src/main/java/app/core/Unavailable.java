/*
 * An Availability value made of a reason and whether a retry is under way. The one-argument
 * constructor passes false for retrying.
 */
package app.core;

public final class Unavailable implements Availability {
    public final UnavailableReason reason;
    public final boolean retrying;

    public Unavailable(UnavailableReason reason) {
        this(reason, false);
    }

    public Unavailable(UnavailableReason reason, boolean retrying) {
        q00.t(reason, "reason");
        this.reason = reason;
        this.retrying = retrying;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // The reasons are compared with ==, so two instances are equal only when they share
            // the same reason object and the same retrying flag.
            return ((other instanceof Unavailable) && this.reason == ((Unavailable) other).reason && this.retrying == ((Unavailable) other).retrying) ? true : false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // For example, a reason hash of 5 with retrying true gives 5 * 31 + 1231 = 1386, since
        // Boolean.hashCode(true) is 1231.
        return (this.reason.hashCode() * 31) + Boolean.hashCode(this.retrying);
    }

    @Override
    public String toString() {
        // HashMixerInt.finishBoolean appends the flag and the closing parenthesis, giving text
        // such as Unavailable(reason=..., retrying=false).
        return HashMixerInt.finishBoolean(new StringBuilder("Unavailable(reason=").append(this.reason).append(", retrying="), this.retrying, ")");
    }
}
