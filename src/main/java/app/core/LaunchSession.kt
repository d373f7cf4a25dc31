package app.core

private suspend fun launchSession(
    profileStore: CloudSessionManager,
    encryptSettingCore: Observer,
) {
    // Authorization in effect before the first account emission
    var currentAuth = profileStore.currentAuthorization()

    // Monitors and logs on account switches
    profileStore.authorizationFlow
        .collect { newAuth ->

            logOnAccountSwitch(
                prevAuth = currentAuth,
                newAuth = newAuth,
            )
            // Stored so the next emission logs its switch from this authorization.
            currentAuth = newAuth
            encryptSettingCore.update(newAuth)
        }
}
