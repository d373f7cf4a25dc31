// navigation3's NavKey under the name the app's destination keys (Camera, ConsoleKey, SettingsKey) implement.
package app.core;

import androidx.navigation3.runtime.NavKey;

public interface KeyMarker extends NavKey {
}
