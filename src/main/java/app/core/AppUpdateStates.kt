// The app update install states that AppUpdateForegroundService mirrors in its notification (each a ScopeMarker).
package app.core

/** The download was stopped from outside (the update UI or the system); a partial file is kept. */
object StopState : ScopeMarker

/** The user cancelled the download from its notification; the partial file is removed. */
object UpdateCancelState : ScopeMarker

/** The download or its checks failed; [message] is shown in the result notification. */
class FailedState(@JvmField val message: String) : ScopeMarker

/** The release file is complete and was handed to the package installer. */
object CompletedState : ScopeMarker

/** A finished or failed update was dismissed; its result notification is cleared. */
object DismissedState : ScopeMarker

/** Bytes of the release file received so far, of [totalBytes]. */
class ProgressState(@JvmField val downloadedBytes: Long, @JvmField val totalBytes: Long) : ScopeMarker {
    /** Whole percent received, 0 to 100. */
    val percent: Int
        get() = if (totalBytes <= 0) 0 else (downloadedBytes * 100 / totalBytes).toInt().coerceIn(0, 100)
}

/** The update's download authorization is being obtained before the download starts. */
object AuthorizingState : ScopeMarker

/** The downloaded release file is being checked against the release's size and hash. */
object VerifyingState : ScopeMarker

/** The installer can't be opened until the user allows this app to install unknown apps. */
object UnknownAppApprovalState : ScopeMarker

/** The package installer was opened on the downloaded release. */
object InstallerOpenedState : ScopeMarker
