package com.evdavia

import android.app.Application

/**
 * The Application of the Robolectric tests (robolectric.properties). A coroutine left running by an earlier test can
 * schedule a frame on the main Choreographer from a background thread just as Robolectric clears the main looper
 * between tests: the frame's message is dropped, the Choreographer still counts a frame as scheduled, and no later
 * frame - so no first layout of the next test's activity - ever comes. Robolectric's own reset of the Choreographers,
 * run again here as each test starts, clears that state.
 */
class TestApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        Class.forName("org.robolectric.shadows.ShadowPausedChoreographer").getDeclaredMethod("resetChoreographers")
            .apply { isAccessible = true }.invoke(null)
    }
}
