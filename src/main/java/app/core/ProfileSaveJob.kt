/*
 * Saves the username to the session repository, then starts a remote save that leaves out the
 * profile. Progress is reported through shared Compose state: two busy flags, the PROFILE entry in
 * profileLoadStates, and the save-related flags that are passed on to saveRemote. Success posts a
 * status and replaces the input with the returned username, while failure posts the error message.
 */
package app.core

import androidx.compose.runtime.MutableState

suspend fun saveProfile(
    isSavingProfile: MutableState<Boolean>,
    profileSaving: MutableState<Boolean>,
    profileLoadStates: MutableState<Map<AccountSection, LoadState>>,
    sessionRepository: CloudSessionManager,
    request: CloudAccount,
    usernameInput: MutableState<String>,
    collectionRepository: CloudSessionManager,
    appSettingsRepository: AiDiagnosisManager,
    collectionLoading: MutableState<Boolean>,
    pendingSaveAfterLogin: MutableState<Boolean>,
    showSignInPrompt: MutableState<Boolean>,
    profileSaveMessage: MutableState<String>,
    pendingSaveRetry: MutableState<(() -> Unit)?>,
    pendingSaveState: MutableState<Boolean>,
    coroutineScope: DocumentInfo
) {
    // Both busy flags are set before the request and cleared in the finally block, so they drop
    // again even on an exception or cancellation.
    MapUtils.setBusy(isSavingProfile, true)
    profileSaving.value = true
    // Marks only the PROFILE section as loading; other sections' states are carried over from the
    // current map.
    profileLoadStates.value = MapUtils.markLoading(AccountSection.PROFILE, profileLoadStates.value)
    try {
                    MapUtils.runSuspendCatching { sessionRepository.updateProfile(request, usernameInput.value) }
                        .onSuccess {
                            // The input takes the username returned by the server, which may
                            // differ from what was typed.
                            usernameInput.value =
                                it.username
                            MapUtils.postStatus(
                                profileLoadStates,
                                AccountSection.PROFILE,
                                "用户名已更新",
                                StatusKind.SUCCESS,
                            )
                            // includeProfile = false asks this follow-up save to skip the profile
                            // that was just updated above.
                            MapUtils.saveRemote(
                                repository = collectionRepository,
                                appSettingsRepository = appSettingsRepository,
                                includeProfile = false,
                                collectionLoading = collectionLoading,
                                pendingSaveAfterLogin = pendingSaveAfterLogin,
                                showSignInPrompt = showSignInPrompt,
                                profileSaveMessage = profileSaveMessage,
                                usernameInput = usernameInput,
                                profileLoadStates = profileLoadStates,
                                pendingSaveRetry = pendingSaveRetry,
                                pendingSaveState = pendingSaveState,
                                scope = coroutineScope,
                            )
                        }
                        .onFailure {
                            // Falls back to a fixed message when the failure carries no message.
                            MapUtils.postStatus(
                                profileLoadStates,
                                AccountSection.PROFILE,
                                it.message ?: "保存失败",
                                StatusKind.ERROR
                            )
                        }
                } finally {
                    profileSaving.value = false
                    MapUtils.setBusy(isSavingProfile, false)
                }
}
