/*
 * Wraps a CheckedState and answers whether any of the given ids is set in its checkedPositions.
 */
package app.core;

public final class FlagSet2 {
    public final CheckedState flags;

    public FlagSet2(CheckedState flags) {
        this.flags = flags;
    }

    /**
     * Stops at the first id found checked; an empty id list returns false.
     */
    public final boolean containsAnyFlag(int... flagIds) {
        CheckedState checkedState = this.flags;
        for (int flagId : flagIds) {
            if (checkedState.checkedPositions.get(flagId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlagSet2)) {
            return false;
        }
        return this.flags.equals(((FlagSet2) obj).flags);
    }

    @Override
    public final int hashCode() {
        return this.flags.checkedPositions.hashCode();
    }
}
