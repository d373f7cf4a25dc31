// The cache of the Outlined.Storage icon, which the printer settings group's diagnostics row builds on first use.
package app.core;

public final class oG0 {
    public static androidx.compose.ui.graphics.vector.ImageVector b;

    private oG0() {
    }
}
