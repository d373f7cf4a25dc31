/*
 * Immutable value for one camera-control target: whether it is linked, loading, busy or moving,
 * its capabilities, its presets and an optional error. A short constructor takes only target and
 * linked and fills the rest with idle defaults. copy builds a changed state but always carries
 * target and linked over unchanged. equals and hashCode cover all eight fields in the same order.
 */
package app.core;

import java.util.List;
import kotlin.collections.EmptyList;

public final class CameraControlState {
    public final ControlTarget target;
    public final boolean linked;
    public final boolean loading;
    public final Capabilities capabilities;
    public final List presets;
    public final boolean busy;
    public final boolean moving;
    public final String error;

    public CameraControlState(ControlTarget target, boolean linked, boolean loading, Capabilities capabilities, List presets, boolean busy, boolean moving, String error) {
        this.target = target;
        this.linked = linked;
        this.loading = loading;
        this.capabilities = capabilities;
        this.presets = presets;
        this.busy = busy;
        this.moving = moving;
        this.error = error;
    }

    public CameraControlState(ControlTarget target, boolean linked, int changed) {
        // Bit 1 of changed nulls target and bit 2 forces linked to false. The rest start idle:
        // loading, busy and moving false, capabilities and error null, presets empty. Example:
        // changed = 2 keeps target but gives linked false.
        this((changed & 1) != 0 ? null : target, (changed & 2) != 0 ? false : linked, false, null, EmptyList.INSTANCE, false, false, null);
    }

    // A set bit in changed keeps the state's value; a cleared bit takes the given one.
    public static CameraControlState copy(CameraControlState state, boolean newLoading, Capabilities newCapabilities, List newPresets, boolean newBusy, boolean newMoving, String newError, int changed) {
        // target and linked have no bits and are always taken from state, so a copy never switches
        // to another target.
        ControlTarget target = state.target;
        boolean linked = state.linked;
        // Bits 4 through 128 select loading, capabilities, presets, busy, moving and error.
        // Example: changed = 124 (4+8+16+32+64) keeps everything except error, which becomes
        // newError.
        boolean loading = (changed & 4) != 0 ? state.loading : newLoading;
        Capabilities capabilities = (changed & 8) != 0 ? state.capabilities : newCapabilities;
        List presets = (changed & 16) != 0 ? state.presets : newPresets;
        boolean busy = (changed & 32) != 0 ? state.busy : newBusy;
        boolean moving = (changed & 64) != 0 ? state.moving : newMoving;
        String error = (changed & 128) != 0 ? state.error : newError;
        state.getClass();
        // Only presets is null-checked; clearing bit 16 with a null newPresets throws here.
        Intrinsics.checkNotNullParameter(presets, "presets");
        return new CameraControlState(target, linked, loading, capabilities, presets, busy, moving, error);
    }

    @Override
    public final boolean equals(Object o) {
        // Field order matches hashCode, with null-aware comparison for target, capabilities,
        // presets and error.
        if (this == o) {
            return true;
        }
        if (!(o instanceof CameraControlState)) {
            return false;
        }
        CameraControlState other = (CameraControlState) o;
        ControlTarget target = other.target;
        if (!Intrinsics.areEqual(this.target, target)) {
            return false;
        }
        if (this.linked != other.linked) {
            return false;
        }
        if (this.loading != other.loading) {
            return false;
        }
        if (!Intrinsics.areEqual(this.capabilities, other.capabilities)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.presets, other.presets)) {
            return false;
        }
        if (this.busy != other.busy) {
            return false;
        }
        if (this.moving != other.moving) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, other.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        ControlTarget target = this.target;
        // Starts from the target's hash, or 0 when target is null, and folds the remaining fields
        // in with 31; a null capabilities or error adds 0.
        int hash = HashUtils.hashBoolean(HashUtils.hashBoolean((target == null ? 0 : target.hashCode()) * 31, 31, this.linked), 31, this.loading);
        Capabilities caps = this.capabilities;
        int hash1 = HashUtils.hashBoolean(HashUtils.hashBoolean(HashUtils.hashList((hash + (caps == null ? 0 : caps.hashCode())) * 31, 31, this.presets), 31, this.busy), 31, this.moving);
        String error = this.error;
        return hash1 + (error != null ? error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CameraControlState(target=" + this.target + ", linked=" + this.linked + ", loading=" + this.loading + ", capabilities=" + this.capabilities + ", presets=" + this.presets + ", busy=" + this.busy + ", moving=" + this.moving + ", error=" + this.error + ")";
    }
}
