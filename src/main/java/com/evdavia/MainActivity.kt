package com.evdavia

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.lifecycle.lifecycleScope
import app.core.ActionHandler2
import app.core.AppRoot
import app.core.AppearancePreferences
import app.core.SingletonComponent
import app.core.HostActivity
import app.core.LoginManager
import app.core.ScreenOrientation
import app.core.UiComposer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The app's start. It creates the app's classes and shows the root screen (AppRoot) through
 * Compose.
 */
class MainActivity : HostActivity() {
    /** The social sign-in (WeChat, QQ) of this activity; the root screen takes it. */
    lateinit var loginManager: LoginManager

    /**
     * The cloud printer that the print monitor's notification asks to open (action
     * OPEN_CLOUD_PRINTER, extra cloud_printer_id); the root screen clears it once handled.
     */
    val openPrinterId = MutableStateFlow<Any?>(null)

    /** Set when the print monitor's notification opened the app; the root screen clears it once handled. */
    val openPrinterRequested = MutableStateFlow<Any?>(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginManager = LoginManager(this)
        val appearance = SingletonComponent.of(this).instanceManagerProvider.get().profileLazy.value as AppearancePreferences
        // The setters that the settings screen calls (ActionHandler2 kinds 8 and 9), bound to the preferences.
        val setThemeMode = ActionHandler2(1, appearance, AppearancePreferences::class.java, "setThemeMode",
                "setThemeMode(Lapp/core/ThemeMode;)V", 0, 8)
        val setOrientation = ActionHandler2(1, appearance, AppearancePreferences::class.java, "setOrientation",
                "setOrientation(Lapp/core/ScreenOrientation;)V", 0, 9)
        lifecycleScope.launch {
            appearance.orientationState.collect { requestedOrientation = activityOrientation(it) }
        }
        if (savedInstanceState == null) {
            handleIntent(intent)
        }
        setContent {
            val themeMode by appearance.themeModeState.collectAsState()
            val orientation by appearance.orientationState.collectAsState()
            AppRoot(loginManager, openPrinterId, { openPrinterId.value = null }, openPrinterRequested,
                    { openPrinterRequested.value = false }, themeMode, setThemeMode, orientation, setOrientation,
                    UiComposer.of(currentComposer), 0)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent?) {
        if (intent?.action == "com.evdavia.action.OPEN_CLOUD_PRINTER") {
            openPrinterId.value = intent.getStringExtra("cloud_printer_id")
            openPrinterRequested.value = true
        }
    }

    /** The window orientation for the orientation setting. */
    private fun activityOrientation(orientation: ScreenOrientation): Int = when (orientation) {
        ScreenOrientation.SYSTEM -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        ScreenOrientation.SENSOR -> ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        ScreenOrientation.PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        ScreenOrientation.LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }
}
