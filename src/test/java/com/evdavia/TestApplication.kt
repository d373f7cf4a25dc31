package com.evdavia

import android.app.Application

/**
 * The Application of the Robolectric tests (robolectric.properties). Runs Robolectric's own reset of the
 * Choreographers again as each test starts: first waits that timed out showed the main Choreographer counting a frame
 * as scheduled while none came (so no first layout), likely a frame scheduled from a background thread by a coroutine
 * left over from an earlier test just as Robolectric cleared the main looper.
 */
class TestApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        Class.forName("org.robolectric.shadows.ShadowPausedChoreographer").getDeclaredMethod("resetChoreographers")
            .apply { isAccessible = true }.invoke(null)
    }
}
