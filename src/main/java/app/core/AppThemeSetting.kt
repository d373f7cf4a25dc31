// The app's theme: provides the workbench tokens and the dark flag for the theme mode set in the appearance settings.
@file:JvmName("AppThemeSetting")

package app.core

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext

/**
 * Reads the mode that AppearancePreferences stores under "theme_mode" and follows every later
 * change to it, so a mode picked in the settings re-themes the screens at once. SYSTEM follows the
 * system's dark setting.
 */
@Composable
fun ProvideAppTheme(content: @Composable () -> Unit) {
    val context = LocalContext.current
    val prefs = remember(context) {
        context.getSharedPreferences("appearance_preferences", Context.MODE_PRIVATE)
    }
    var mode by remember(prefs) { mutableStateOf(ThemeMode.fromKey(prefs.getString("theme_mode", null))) }
    DisposableEffect(prefs) {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { changed, key ->
            if (key == "theme_mode") {
                mode = ThemeMode.fromKey(changed.getString("theme_mode", null))
            }
        }
        prefs.registerOnSharedPreferenceChangeListener(listener)
        onDispose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }
    val dark = mode.isDark(isSystemInDarkTheme())
    val tokens = remember(dark) { ThemeLocal.tokensFor(dark) }
    CompositionLocalProvider(
        ThemeLocal.tokens provides tokens,
        ThemeLocal.darkTheme provides dark,
        content = content,
    )
}
