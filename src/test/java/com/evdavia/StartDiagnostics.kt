/*
 * Builds a one-line text snapshot of a started activity, for the message of a failing wait.
 * describe walks the decor view for Compose roots, then adds the session's auth state and account,
 * the frame and traversal flags, the main looper's state with its first pending messages, the
 * lifecycle, the decor's size and the uptime. The auth and frame parts run inside runCatching, so
 * an exception there becomes its own text and the rest of the description is still built.
 */
package com.evdavia

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import app.core.AuthStateViewModelFactory

/** What a started MainActivity shows, for the message of a first wait that fails. */
object StartDiagnostics {
    /** The main looper's pending messages: when, target (null for a sync barrier), what, callback, asynchronous. */
    private fun messages(): List<String> {
        // The queue's private head field mMessages and each Message's private next link are read
        // reflectively, so the list follows the queue's own order.
        val queue = android.os.Looper.getMainLooper().queue
        val next = android.os.Message::class.java.getDeclaredField("next").apply { isAccessible = true }
        var message = android.os.MessageQueue::class.java.getDeclaredField("mMessages").apply { isAccessible = true }.get(queue)
            as android.os.Message?
        val out = mutableListOf<String>()
        // At most 12 entries keep the message short; an empty queue gives an empty list.
        while (message != null && out.size < 12) {
            out += "${message.`when`}:${message.target?.javaClass?.simpleName}:${message.what}:" +
                "${message.callback?.javaClass?.simpleName}:${message.isAsynchronous}"
            message = next.get(message) as android.os.Message?
        }
        return out
    }

    fun describe(activity: Activity): String {
        val decor = activity.window.decorView
        val roots = mutableListOf<String>()
        // Recursion stops at the first ViewRootForTest on each branch, so views under a Compose
        // root are not searched.
        fun walk(view: View) {
            if (view is ViewRootForTest) {
                val root = view.semanticsOwner.unmergedRootSemanticsNode
                roots += "${view.javaClass.simpleName}(attached=${view.view.isAttachedToWindow}, " +
                    "size=${view.view.width}x${view.view.height}, laidOut=${view.view.isLaidOut}, children=${root.children.size})"
            } else if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(decor)
        val auth = runCatching {
            // If the activity is not a ComponentActivity or the factory throws, the exception's
            // text stands in for the auth part.
            val session = AuthStateViewModelFactory.of(activity as ComponentActivity).sessionManager
            "${session.authStateFlow.value}/${session.accountFlow.value?.userId}"
        }.getOrElse { it.toString() }
        val frame = runCatching {
            val choreographer = android.view.Choreographer.getInstance()
            val scheduled = android.view.Choreographer::class.java.getDeclaredField("mFrameScheduled").apply { isAccessible = true }.get(choreographer)
            // A detached decor has no view root, which leaves traversal null.
            val root = decor.javaClass.getMethod("getViewRootImpl").invoke(decor)
            val traversal = root?.let { r -> r.javaClass.getDeclaredField("mTraversalScheduled").apply { isAccessible = true }.get(r) }
            val looper = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper())
            "frameScheduled=$scheduled, viewRoot=${root != null}, traversalScheduled=$traversal, attached=${decor.isAttachedToWindow}, " +
                "idle=${looper.isIdle}, next=${looper.nextScheduledTaskTime}, queue=${messages()}"
        }.getOrElse { it.toString() }
        // Uptime uses the same clock as each message's when and the looper's next time, so the
        // three can be compared directly.
        return "$frame, lifecycle=${(activity as ComponentActivity).lifecycle.currentState}, decor=${decor.width}x${decor.height} " +
            "laidOut=${decor.isLaidOut}, roots=$roots, auth=$auth, uptime=${android.os.SystemClock.uptimeMillis()}"
    }
}
