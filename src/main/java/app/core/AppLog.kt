// The app's informational log lines.
package app.core

import android.util.Log

object AppLog {
    private const val TAG = "App"

    @JvmStatic
    fun i(message: String) {
        Log.i(TAG, message)
    }
}
