package app.core

internal suspend fun AuthStateViewModel.disconnectCoroutine(transactionId: String) {
    // Does nothing when logged out or when no entitlement manager exists.
    if (!isLoggedIn()) return
    try {
        val entitlementManager = cloudEntitlementManager ?: return
        entitlementManager.resumePendingDeletion(transactionId)
    } catch (ignored: Throwable) {
        // Failures are deliberately ignored.
    }
}
