package app.core

private class EntitlementFetchJob(private val session: CloudSessionManager) {
        suspend fun run(): LicenseInfo {
            val (body, generation) = session.requestWithOptionalArgs("GET", "/api/v3/entitlement")
            val license = parseSubscription(body)
            // The request runs outside the lock. The session generation is checked under the lock
            // before the license is stored.
            synchronized(session.lock) {
                session.requireSession(generation)
                session.licenseInfo.updateState(null, license)
            }
            return license
        }

    }
