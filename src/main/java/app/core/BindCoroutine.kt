/*
 * Runs one bind or unbind attempt as a suspend call. It first checks that the attempt still
 * applies to the current account, then runs a BindRequest through MapUtils.runCatchingBlock and
 * branches on the outcome. A BindToken payload goes to onBound, while a CloudAccount payload logs
 * success and refreshes the account views; both close the dialog. A failure is shown only if the
 * attempt still matches. MapUtils.finishBind runs in the finally block on every path, including
 * when nothing matched or an exception escaped.
 */
package app.core

class BindCoroutine(
    val binder: AccountBinder,
    val attempt: AccountSocialAuthAttempt,
    val session: CloudSessionManager,
    val action: BindAction,
    val pendingState: StateCell<Any?>,
    val notices: NoticeSender,
    val loginManager: LoginManager,
    val onBound: suspend (Any?) -> Any?,
    val loginChannel: LoginChannel,
    val busyState: StateCell<Any?>,
    val cloudSession: CloudSessionManager,
    val cloudAccount: BindContext,
    val isConnected: Boolean,
    val syncState: StateCell<Any?>,
    val listState: StateCell<Any?>,
    val selectedState: StateCell<Any?>,
    val loadingState: StateCell<Any?>,
    val detailState: StateCell<Any?>,
    val refreshState: StateCell<Any?>,
    val statusState: StateCell<Any?>,
    val actions: ActionHandle,
    val showDialog: StateCell<Any?>,
    val dialogTarget: StateCell<Any?>,
    val confirming: StateCell<Any?>,
    val bindingState: StateCell<Any?>,
    val progressState: StateCell<Any?>,
    val resultState: StateCell<Any?>,
    val errorMessage: StateCell<Any?>,
    val lockState: StateCell<Any?>
) {
    suspend fun run() {
        try {
            // A null target means the attempt does not apply to the currently selected account, so
            // nothing is sent and only the finally cleanup runs.
            val target = binder.match(attempt, session.accounts.current.value)

            if (target != null) {
                if (action == BindAction.DELETE) {
                    // The delete marker is set before the request starts, so the pending state
                    // already shows a delete while the call is suspended.
                    pendingState.value = DeleteMarker.instance
                }
                val request = BindRequest(action, session, notices, target, null, 0)
                // The outcome is a result wrapper that is read through isSuccess, getOrNull and
                // exceptionOrNull, so a failed request arrives here as a value and not as a thrown
                // exception.
                val outcome = MapUtils.runCatchingBlock(request)

                if (outcome.isSuccess) {
                    val data = outcome.getOrNull()
                    // The current account is read again after the request because the selection
                    // can change while the request is suspended.
                    val current = session.accounts.current.value
                    if (data is BindToken) {
                        // only continue while the selected account still matches the attempt
                        if (current != null && current.id == target.id && current.key == target.key) {
                            // The login manager is reset before onBound receives the token, and
                            // the dialog state is cleared only after onBound returns.
                            loginManager.reset()
                            onBound(data)
                            showDialog.value = false
                            dialogTarget.value = null
                            confirming.value = false
                        }
                    } else {
                        // A success payload that is neither a BindToken nor a CloudAccount leaves
                        // all state untouched.
                        val account = data as? CloudAccount
                        if (account != null) {
                            val latest = session.accounts.current.value
                            // The id, the sessionId and a fresh binder match must all agree. A
                            // result from a stale session or a switched account is therefore
                            // dropped without logging or refreshing.
                            if (latest != null &&
                                latest.id == account.id &&
                                latest.sessionId == account.sessionId &&
                                binder.match(attempt, latest) != null
                            ) {
                                MapUtils.log(
                                    busyState,
                                    MessageCategory.SECURITY,
                                    "已绑定" + loginChannel.displayName,
                                    MessageStatus.SUCCESS
                                )
                                MapUtils.refreshAfterBind(
                                    cloudSession,
                                    cloudAccount,
                                    isConnected,
                                    syncState,
                                    listState,
                                    selectedState,
                                    loadingState,
                                    detailState,
                                    busyState,
                                    refreshState,
                                    statusState,
                                    actions
                                )
                                showDialog.value = false
                                dialogTarget.value = null
                                confirming.value = false
                            }
                        }
                    }
                }

                // exceptionOrNull is null on success, so this branch runs only for a failed
                // outcome.
                val error = outcome.exceptionOrNull()
                if (error != null) {
                    // Failures are reported only while the attempt still matches the current
                    // account, so an error from an abandoned attempt stays silent.
                    if (binder.match(attempt, session.accounts.current.value) != null) {
                        if (action == BindAction.DELETE) {
                            // A failed delete goes to one helper that receives the dialog,
                            // progress, result and pending-delete cells together with the
                            // formatted error.
                            MapUtils.handleDeleteFailure(
                                loginManager,
                                showDialog,
                                dialogTarget,
                                confirming,
                                bindingState,
                                progressState,
                                resultState,
                                pendingState,
                                errorMessage,
                                ErrorFormatter.format(error)
                            )
                        } else {
                            errorMessage.value = ErrorMessages.withPrefix("绑定失败", error)
                            // While the dialog is open, only its target is cleared, and the dialog
                            // stays visible next to the error message.
                            if (showDialog.value as Boolean) {
                                dialogTarget.value = null
                            }
                        }
                    }
                }
            }
        } finally {
            // This cleanup runs on every exit path and receives the binder, the attempt and the
            // lock and progress cells.
            MapUtils.finishBind(
                binder,
                lockState,
                bindingState,
                progressState,
                resultState,
                attempt
            )
        }
    }
}
