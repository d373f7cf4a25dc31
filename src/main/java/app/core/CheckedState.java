/*
 * Wraps a SparseBooleanArray of checked positions as a value whose equality and hash code come
 * straight from that array's own equals and hashCode, so two wrappers around equal arrays compare
 * equal.
 */
package app.core;

import android.util.SparseBooleanArray;

public final class CheckedState {
    public final SparseBooleanArray checkedPositions;

    public CheckedState(SparseBooleanArray checkedPositions) {
        this.checkedPositions = checkedPositions;
    }

    /**
     * A reference to itself is equal at once; null or any other type fails the instanceof check
     * and is unequal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CheckedState)) {
            return false;
        }
        return this.checkedPositions.equals(((CheckedState) other).checkedPositions);
    }

    @Override
    public final int hashCode() {
        return this.checkedPositions.hashCode();
    }
}
