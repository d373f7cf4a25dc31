package app.core

private class EntitlementFetchJob(private val session: CloudSessionManager) {
        suspend fun run(): JobsResult {
            val (body, generation) = session.requestWithOptionalArgs("GET", "/api/v3/entitlement")
            val license = parseEntitlements(body)
            // The request runs outside the lock. The session generation is checked under the lock
            // before the license is stored.
            synchronized(session.lock) {
                session.requireSession(generation)
                session.deletionReceipt.value = license
            }
            return license
        }

    }

/** Fetches the account's entitlement afresh and stores it as the session's current one (deletionReceiptFlow). */
suspend fun CloudSessionManager.fetchEntitlement(): JobsResult = EntitlementFetchJob(this).run()
