// The account's cloud entitlement as /api/v3 returns it: plan status, printer quota, expiry and retention dates, features, AI limit.
package app.core

/**
 * One entitlement snapshot. printerLimit null means no device limit; aiPeriodLimit null means no
 * AI limit is given. Dates stay ISO text as the server sends them.
 */
data class JobsResult(
    @JvmField val status: SubscriptionStatus,
    @JvmField val cloudEnabled: Boolean,
    @JvmField val printerLimit: Int?,
    @JvmField val boundPrinters: Int,
    @JvmField val expiresAt: String?,
    @JvmField val backupRetainUntil: String?,
    @JvmField val bindingRetainUntil: String?,
    @JvmField val features: CloudEntitlementFeatures,
    @JvmField val aiPeriodLimit: Int?,
)
