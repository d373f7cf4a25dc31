/*
 * Runs one of six actions chosen by kind, casting the three untyped constructor values to the
 * types that kind expects. Account and camera actions move to the IO dispatcher, while the other
 * kinds run on the caller's context. A value of the wrong type for its kind fails with a cast
 * exception.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class JobActionRunner(
    val subject: Any,
    val helper: Any,
    val argument: Any,
    val kind: Int,
) {
    suspend fun run(): Any? {
        return when (kind) {
            0 -> {
                val action = subject as Marker5
                val service = helper as CloudSessionManager
                val account = argument as CloudAccount
                val token = account.sessionId
                val accountId = account.id
                // Unlink returns the provider call's result, and the other account actions return
                // Unit. Any other action type is rejected.
                when (action) {
                    is UnlinkAction -> withContext(Dispatchers.IO) {
                        unlinkProvider(service, accountId, token, action.provider)
                    }
                    is RevokeSession -> {
                        withContext(Dispatchers.IO) {
                            revokeSession(service, action.session.id, accountId, token)
                        }
                        Unit
                    }
                    // LogoutCurrentDevice and LogoutAllDevices both call sessionLogout and differ
                    // only in the final flag, false versus true. LogoutOtherDevices goes through
                    // logoutCurrent instead.
                    LogoutCurrentDevice -> {
                        withContext(Dispatchers.IO) {
                            sessionLogout(service, accountId, token, false)
                        }
                        Unit
                    }
                    LogoutOtherDevices -> {
                        withContext(Dispatchers.IO) {
                            logoutCurrent(service, accountId, token)
                        }
                        Unit
                    }
                    LogoutAllDevices -> {
                        withContext(Dispatchers.IO) {
                            sessionLogout(service, accountId, token, true)
                        }
                        Unit
                    }
                    else -> throw IllegalArgumentException("Unknown account action: $action")
                }
            }
            1 -> {
                val repository = subject as Repository
                val operationContext = helper as CameraOperationContext
                val webcam = argument as PrinterWebcam
                withContext(Dispatchers.IO) {
                    val remover = CameraRemover(repository, operationContext, webcam)
                    remover.run()
                }
                Unit
            }
            2 -> {
                val record = subject as Ref.BooleanRef
                val client = helper as MoonrakerClient
                val path = argument as String
                // Marks the shared flag before the refresh starts, so it stays set even if
                // refreshFile throws.
                record.element = true
                client.refreshFile(path)
                Unit
            }
            3 -> {
                val connection = subject as Connection
                val sourceKey = helper as MotionSourceKey
                @Suppress("UNCHECKED_CAST")
                val callback = argument as suspend () -> Any?
                connection.selectSource(sourceKey)
                callback()
                Unit
            }
            4 -> {
                val repository = subject as Repository
                val operation = helper as FileOperation
                val path = argument as String
                // Returns the file operation's own result rather than Unit.
                repository.connection.performFileOperation(operation, path)
            }
            else -> {
                val priority = argument as ConfigTarget
                val source = subject as UserInputSource
                try {
                    val step = helper as StepLambda
                    // The step is given 1500 ms, and the finally block runs whether it finishes,
                    // fails or times out.
                    TimeLimits.runWithin(1500L) { step.invoke() }
                } finally {
                    // Busy is cleared for every target except PreventUserInput, which leaves the
                    // busy flag as it is.
                    if (priority != ConfigTarget.PreventUserInput) {
                        source.uiState.busy.value = false
                    }
                }
                Unit
            }
        }
    }
}
