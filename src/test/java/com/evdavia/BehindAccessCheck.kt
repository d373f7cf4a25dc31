package com.evdavia

import android.os.SystemClock
import app.core.AccessAssertion
import app.core.ActiveState
import app.core.AppAccessResult
import app.core.Callback
import app.core.ModelSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The app-access (licence) check stays in force: the cloud stand-in always refuses it. Tests that need the app past it
 * begin behind it, as their own setup: [enter] puts a ModelSource in the state that an allowed round leaves (the access
 * state, its token, and the session side's copy of the token) without running a round, and holds the source's refresh
 * slot so that no round started later in the test (`refresh`) replaces that state.
 */
object BehindAccessCheck {
    fun enter(source: ModelSource) {
        val token = "aa-test-" + System.nanoTime()
        val result = AppAccessResult("allowed", "", 3600L, null, null, token, 3600L, "", null, null, 0L)
        synchronized(source.lock) {
            source.assertionHolder = AccessAssertion(token, SystemClock.elapsedRealtime() + 3_600_000L)
            @Suppress("UNCHECKED_CAST")
            (field(source, "_state") as MutableStateFlow<Any>).value = ActiveState(result)
            source.refreshJob = Job()
        }
        (field(source, "onAssertion") as Callback).invoke(token)
    }

    private fun field(source: ModelSource, name: String): Any? =
        ModelSource::class.java.getDeclaredField(name).apply { isAccessible = true }.get(source)
}
