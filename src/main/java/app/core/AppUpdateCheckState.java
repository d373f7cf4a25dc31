/*
 * Immutable value for one update check: an optional latest-release ModelInfo, checking and checked
 * flags, and an optional error. A changed state is always a new instance, made through the
 * defaults constructor or through copy; equals, hashCode and toString cover all four fields.
 */
package app.core;

public final class AppUpdateCheckState {
    public final ModelInfo latestRelease;
    public final boolean checking;
    public final boolean checked;
    public final String error;

    public AppUpdateCheckState(ModelInfo modelInfo, boolean checking, boolean checked, String error) {
        this.latestRelease = modelInfo;
        this.checking = checking;
        this.checked = checked;
        this.error = error;
    }

    /**
     * Each set bit replaces one value: bit 1 makes the release null, bit 2 makes checking false,
     * bit 4 makes checked false, and error is always null. Defaults 0 gives both flags true;
     * defaults 7 gives (null, false, false, null).
     */
    public AppUpdateCheckState(ModelInfo modelInfo, int defaults) {
        this((defaults & 1) != 0 ? null : modelInfo,
                (defaults & 2) == 0, (defaults & 4) == 0,
                null);
    }

    /**
     * A set mask bit keeps the old field and a clear bit drops it: bit 1 keeps latestRelease (else
     * null), bit 2 keeps checking (else the argument), bit 4 keeps checked (else false). Error
     * always comes from the argument, so mask 7 changes only the error.
     */
    public static AppUpdateCheckState copy(AppUpdateCheckState state, boolean checking, String error, int mask) {
        ModelInfo modelInfo = (mask & 1) != 0
                ? state.latestRelease
                : null;
        boolean newChecking = (mask & 2) != 0 ? state.checking : checking;
        boolean newChecked = (mask & 4) != 0 ? state.checked : false;
        // Fails on a null state even when mask 0 read nothing from it.
        state.getClass();
        return new AppUpdateCheckState(modelInfo, newChecking, newChecked, error);
    }

    public final ModelInfo getLatestRelease() {
        return this.latestRelease;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppUpdateCheckState)) {
            return false;
        }
        AppUpdateCheckState state = (AppUpdateCheckState) other;
        ModelInfo modelInfo = state.latestRelease;
        if (!ProfileInstallerUtils.areEqual(this.latestRelease, modelInfo)) {
            return false;
        }
        if (this.checking != state.checking) {
            return false;
        }
        if (this.checked != state.checked) {
            return false;
        }
        if (!ProfileInstallerUtils.areEqual(this.error, state.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        ModelInfo modelInfo = this.latestRelease;
        // A null release or error contributes 0 to the hash.
        int result = modelInfo == null ? 0 : modelInfo.hashCode();
        int result2 = HashUtils.mixBoolean(result * 31, 31, this.checking);
        result2 = HashUtils.mixBoolean(result2, 31, this.checked);
        String error = this.error;
        return result2 + (error != null ? error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "AppUpdateCheckState(latestRelease=" + this.latestRelease + ", checking=" + this.checking + ", checked=" + this.checked + ", error=" + this.error + ")";
    }
}
