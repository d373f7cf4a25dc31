// The runtime's changed-flags helper under the name the restart blocks call it by (RecomposeFlags.mixBits = updateChangedFlags).
package app.core;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RecomposeFlags {
    private RecomposeFlags() {
    }

    /** updateChangedFlags(flags): the changed bits a restart passes back to its composable. */
    public static int mixBits(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
