// The appearance settings (theme mode, screen orientation), kept in SharedPreferences and published as state flows.
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Reads both settings once, when constructed; this class does not write prefs back or update the
 * flows afterwards.
 */
public final class AppearancePreferences {
    public final SharedPreferences prefs;
    public final MutableStateFlow<ThemeMode> themeModeState;
    public final MutableStateFlow<ScreenOrientation> orientationState;

    public AppearancePreferences(Context context) {
        // MODE_PRIVATE keeps this preferences file to the app's own uid.
        this.prefs = context.getSharedPreferences("appearance_preferences", Context.MODE_PRIVATE);
        // When theme_mode was never stored, getString returns null and fromKey receives null.
        this.themeModeState = StateFlowKt.MutableStateFlow(ThemeMode.fromKey(prefs.getString("theme_mode", null)));
        // A missing orientation_mode key likewise passes null to fromKey.
        this.orientationState = StateFlowKt.MutableStateFlow(ScreenOrientation.fromKey(prefs.getString("orientation_mode", null)));
    }
}
