/*
 * Immutable value that says whether motion controls are usable: the lock, an enabled flag, a
 * status label and an optional reason, with value equality and a readable toString.
 */
package app.core;

public final class MotionControlAvailability {
    public final MotionControlLock lock;
    public final boolean enabled;
    public final String statusLabel;
    public final String reason;

    public MotionControlAvailability(MotionControlLock lock, boolean enabled, String statusLabel, String reason) {
        this.lock = lock;
        this.enabled = enabled;
        this.statusLabel = statusLabel;
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MotionControlAvailability) {
                MotionControlAvailability other = (MotionControlAvailability) obj;
                MotionControlLock otherLock = other.lock;
                // lock is compared by identity, reason null-safely, and statusLabel with equals.
                if (this.lock == otherLock && enabled == other.enabled && statusLabel.equals(other.statusLabel) && ProfileInstallerUtils.safeEquals(reason, other.reason)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are combined with multiplier 31 in the same order as equals; a null reason adds
        // 0, so equal objects hash alike.
        int hash = HashUtils.hashString(HashUtils.hashBoolean(lock.hashCode() * 31, 31, enabled), statusLabel, 31);
        String reasonValue = this.reason;
        return hash + (reasonValue == null ? 0 : reasonValue.hashCode());
    }

    @Override
    public final String toString() {
        // The output looks like MotionControlAvailability(lock=…, enabled=true, statusLabel=…,
        // reason=null).
        return Utils.appendTwoStrings(new StringBuilder("MotionControlAvailability(lock=").append(lock).append(", enabled=").append(enabled)
                .append(", statusLabel=").append(statusLabel).append(", reason="), reason, ")");
    }
}
