// Elevation levels in dp (material3's ElevationTokens): Level is Level0, the flat level of text buttons.
package app.core;

public final class ElevationTokens {
    public static final float Level = 0F;

    private ElevationTokens() {
    }
}
