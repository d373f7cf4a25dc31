// The cloud status and key event helpers of ProfileTranscoder's facade, moved verbatim from ProfileTranscoder.kt, with the forwarders the Java files call (a part of the facade).
@file:JvmName("ProfileTranscoder")
@file:JvmMultifileClass

package app.core

import android.view.KeyEvent
import androidx.compose.ui.input.key.Key

fun cloudStatusText(state: CloudState): String? = state.statusText()

/** True while the retry button applies: see isRetryable. */
fun isCloudActive(state: CloudState): Boolean = state.isRetryable()

fun keyActionType(event: KeyEvent): Int = keyEventType(event)

fun toKeyCode(event: KeyEvent): Long = keyOf(event)

/**
 * Checking returns a fixed text and Idle returns null, so nothing is shown. An error picks its
 * text by reason ordinal 0 to 4, and for ordinals 1 and 2 also by the retrying flag. Any other
 * CloudState subtype, or an ordinal above 4, throws NoWhenBranchMatchedException.
 */
fun CloudState.statusText(): String? {
    if (this == CloudStateChecking.INSTANCE) {
        return "\u6b63\u5728\u68c0\u67e5 Cloud"
    }
    if (this == CloudStateIdle.INSTANCE) {
        return null
    }
    if (this !is CloudStateError) {
        throw NoWhenBranchMatchedException()
    }
    // Ordinal 0 falls through every test to the last return. Ordinals 1 to 4 each return inside
    // their own nested branch. For example, ordinal 2 with retrying false returns the second text
    // of the ordinal 2 branch.
    val ordinal = reason.ordinal
    if (ordinal != 0) {
        val retrying = this.retrying
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        throw NoWhenBranchMatchedException()
                    }
                    return "Cloud \u672a\u914d\u7f6e"
                }
                return "\u767b\u5f55\u5df2\u5931\u6548\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55"
            }
            if (retrying) {
                return "\u8d26\u53f7\u590d\u6838\u5931\u8d25\uff0c\u6b63\u5728\u91cd\u8bd5"
            }
            return "\u8d26\u53f7\u590d\u6838\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5"
        }
        if (retrying) {
            return "Cloud \u8fde\u63a5\u5931\u8d25\uff0c\u6b63\u5728\u91cd\u8bd5"
        }
        return "Cloud \u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5"
    }
    return "Cloud \u79bb\u7ebf \u00b7 \u8d26\u6237\u64cd\u4f5c\u6682\u4e0d\u53ef\u7528"
}

/**
 * This returns true only for an error that is not already retrying and whose reason is neither
 * ACCESS_OFFLINE nor NOT_CONFIGURED. Checking and Idle always give false.
 */
fun CloudState.isRetryable(): Boolean {
    if (this is CloudStateError) {
        if (!retrying) {
            val reason = this.reason
            if (reason != CloudErrorReason.ACCESS_OFFLINE && reason != CloudErrorReason.NOT_CONFIGURED) {
                return true
            }
        }
    }
    return false
}

/**
 * The Android key code is wrapped in Compose's Key, and its Long keyCode is returned.
 */
fun keyOf(event: KeyEvent): Long {
    return Key(event.keyCode).keyCode
}

/**
 * Android's ACTION_DOWN (0) maps to 2 and ACTION_UP (1) maps to 1. Any other action maps to 0.
 */
fun keyEventType(event: KeyEvent): Int {
    val action = event.action
    if (action != 0) {
        if (action != 1) {
            return 0
        }
        return 1
    }
    return 2
}
