// The percent row's decrease icon: the minus icon (Filled.Remove) that LazyUtils builds.
package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class StepIcons {
    private StepIcons() {
    }

    public static ImageVector removeIcon() {
        return LazyUtils.createRetractIcon();
    }
}
