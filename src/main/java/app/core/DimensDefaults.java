// An R8-merged holder the files name DimensDefaults: material3's ElevationTokens.Level3 as the snackbar copy (AlertDialogKt, via
// Dimens2) reads it, and Modifier.padding(all) (DashboardContent).
package app.core;

import androidx.compose.ui.Modifier;

public final class DimensDefaults {
    /** ElevationTokens.Level3 (6 dp): the snackbar container's elevation. */
    public static final float defaultSize = 6.0f;

    private DimensDefaults() {
    }

    /** Modifier.padding(all) (dp). */
    public static Modifier padding(Modifier modifier, float all) {
        return SizeModifiers.padding(modifier, all);
    }
}
