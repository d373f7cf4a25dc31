/*
 * Parses cloud JSON into account, session, entitlement, audit and deletion-receipt models, decides
 * whether an entitlement is active at a given time, and turns deletion failures into user-facing
 * messages. It also provides two suspend helpers, one that replays after a failure and one that
 * falls back, and derives SHA-256 storage keys and hex digests. The functions share no state.
 * Required fields are read with getString and throw JSONException when missing, while
 * optStringOrNull turns absent, JSON-null or blank values into null. isActive and
 * isActiveAndEnabled both delegate to isReceiptActive, which reads the expiry through
 * parseInstant.
 */
@file:JvmName("AccountDeletionKt")

package app.core

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.time.Instant
import java.time.OffsetDateTime
import java.util.Base64
import java.util.Locale
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * These are the only statuses a deletion receipt may carry; parseDeletionReceipt rejects any other
 * value.
 */
val RECEIPT_STATUSES = setOf("pending", "processing", "completed")

@Throws(JSONException::class)
internal fun parseDeletionReceipt(expectedRequestId: String, value: JSONObject): AccountDeletionReceipt {
    // Every field except the entitlement expiry is required, and a missing one throws
    // JSONException before any check below runs.
    val receipt = AccountDeletionReceipt(
        value.getString("requestId"),
        value.getString("status"),
        value.getString("requestedAt"),
        value.getString("personalDataDeleteBy"),
        value.getString("auditRetainUntil"),
        value.getString("backupRetentionUntil"),
        optStringOrNull("terminatedEntitlementExpiresAt", value)
    )
    // require throws IllegalArgumentException, which deletionErrorMessage maps to its
    // invalid-confirmation message. For example, an expected id "r1" with a body id "r2" fails
    // here.
    require(receipt.requestId == expectedRequestId) { "account_deletion_receipt_mismatch" }
    require(receipt.status in RECEIPT_STATUSES) { "account_deletion_receipt_status_invalid" }
    // The deadlines are only checked for non-blank text; their date format is not validated.
    require(
        receipt.requestedAt.isNotBlank() &&
            receipt.personalDataDeleteBy.isNotBlank() &&
            receipt.auditRetainUntil.isNotBlank() &&
            receipt.backupRetentionUntil.isNotBlank()
    ) { "account_deletion_receipt_deadline_invalid" }
    return receipt
}

@Throws(JSONException::class)
internal fun parseAuditEvents(values: JSONArray): List<AuditEvent> = buildList {
    // A single element that is not an object throws JSONException and aborts the whole list, so no
    // partial list is returned.
    for (index in 0 until values.length()) {
        val item = values.getJSONObject(index)
        add(
            AuditEvent(
                id = item.getString("id"),
                eventType = item.getString("eventType"),
                occurredAt = item.getString("occurredAt"),
                detail = (item.optJSONObject("detail") ?: JSONObject()).let { detail ->
                    EventDetail(
                        provider = optStringOrNull("provider", detail),
                        deviceName = optStringOrNull("deviceName", detail),
                        platform = optStringOrNull("platform", detail),
                        appVersion = optStringOrNull("appVersion", detail),
                        affectedCount = detail.opt("affectedCount")?.let { raw ->
                            raw as? Number ?: return@let null
                        }?.toInt()
                    )
                }
            )
        )
    }
}

/**
 * displayName falls back to a fixed default when missing or blank. avatarUrl and sessionId become
 * "" when absent, and linkedProviders is required.
 */
internal fun parseUserProfile(value: JSONObject): CloudAccount = CloudAccount(
    id = value.getString("id"),
    displayName = value.optString("displayName").ifBlank { "PrintDeck 用户" },
    avatarUrl = value.optString("avatarUrl"),
    linkedProviders = parseLinkedProviders(value),
    sessionId = value.optString("sessionId"),
    legalConsentVersion = optStringOrNull("legalConsentVersion", value),
    currentLegalDocumentVersion = value.optString("currentLegalDocumentVersion")
)

/**
 * Runs [block]; on a recoverable failure replays through [recoverAndVerify] unless the policy forbids it.
 * If the replay fails recoverably as well, [confirmState] is invoked before rethrowing.
 */
internal suspend fun <T> runSuspendWithRetry(
    policy: RecoveryPolicy,
    block: suspend () -> T,
    recoverAndVerify: suspend () -> T,
    isRecoverable: (Throwable) -> Boolean,
    confirmState: () -> Unit
): T {
    try {
        return block()
    } catch (error: Throwable) {
        if (!isRecoverable(error) || policy == RecoveryPolicy.FAIL_WITHOUT_REPLAY) throw error
        try {
            // There is only one replay; a second failure is never retried.
            return recoverAndVerify()
        } catch (retryError: Throwable) {
            // confirmState runs only for a recoverable replay failure, and the replay error, not
            // the first one, is what propagates.
            if (isRecoverable(retryError)) confirmState()
            throw retryError
        }
    }
}

/**
 * Runs [block] when [enabled]; falls back to [fallback] when disabled or when [shouldFallBack] accepts
 * the failure. Cancellation is always rethrown.
 */
internal suspend fun <T> runSuspendOptional(
    enabled: Boolean,
    block: suspend () -> T,
    fallback: suspend () -> T,
    shouldFallBack: (Throwable) -> Boolean
): T {
    // When disabled, block never runs and fallback's result is returned directly.
    if (enabled) {
        try {
            return block()
        } catch (error: Throwable) {
            // Cancellation is checked before shouldFallBack, so a cancelled coroutine never
            // reaches fallback.
            if (error is CancellationException) throw error
            if (!shouldFallBack(error)) throw error
        }
    }
    // Exceptions from fallback propagate unchanged.
    return fallback()
}

internal fun isReceiptActive(receipt: JobsResult?, nowMillis: Long): Boolean {
    val item = receipt ?: return false
    // A receipt with no expiry, or an expiry that cannot be parsed, counts as inactive.
    val expiry = item.expiresAt?.let(::parseInstant) ?: return false
    // The comparison is strict: an expiry at 1000 ms with now at 1000 ms is inactive.
    return item.status == SubscriptionStatus.ACTIVE && item.cloudEnabled && expiry.toEpochMilli() > nowMillis
}

internal fun isActive(receipt: JobsResult?): Boolean = isReceiptActive(
    receipt = receipt,
    nowMillis = System.currentTimeMillis()
)

/**
 * This additionally requires the notifications feature flag to be true.
 */
internal fun isActiveAndEnabled(receipt: JobsResult?): Boolean = isReceiptActive(
    receipt = receipt,
    nowMillis = System.currentTimeMillis()
) && receipt?.features?.notifications == true

/**
 * Any unrecognised status string maps to INACTIVE, and a missing status throws JSONException.
 */
internal fun parseEntitlements(value: JSONObject): JobsResult = JobsResult(
    status = when (value.getString("status")) {
        "active" -> SubscriptionStatus.ACTIVE
        "expired" -> SubscriptionStatus.EXPIRED
        else -> SubscriptionStatus.INACTIVE
    },
    cloudEnabled = value.optBoolean("cloudEnabled"),
    printerLimit = value.opt("printerLimit").takeUnless { raw -> raw == null || raw == JSONObject.NULL }?.let { raw ->
        (raw as Number).toInt()
    },
    boundPrinters = value.optInt("boundPrinters"),
    expiresAt = optStringOrNull("expiresAt", value),
    backupRetainUntil = optStringOrNull("backupRetainUntil", value),
    bindingRetainUntil = optStringOrNull("bindingRetainUntil", value),
    features = (value.optJSONObject("features") ?: JSONObject()).let { features ->
        CloudEntitlementFeatures(
            features.optBoolean("remoteState"),
            features.optBoolean("remoteControl"),
            features.optBoolean("rawGcode"),
            features.optBoolean("configBackup"),
            features.optBoolean("multiPrinter"),
            features.optBoolean("notifications")
        )
    },
    aiPeriodLimit = value.opt("aiPeriodLimit").takeUnless { raw -> raw == null || raw == JSONObject.NULL }
        ?.let { raw -> raw as? Number }
        ?.toInt()
        ?.takeIf { limit -> limit >= 0 }
)

/** Parses an ISO instant, falling back to an offset date-time; null when neither form parses. */
internal fun parseInstant(value: String): Instant? {
    // If the first parse fails, the string is retried as an offset date-time, which accepts
    // explicit numeric offsets as well as Z.
    var result = runCatching { Instant.parse(value) }
    if (result.exceptionOrNull() != null) {
        result = runCatching { OffsetDateTime.parse(value).toInstant() }
    }
    return result.getOrNull()
}

internal fun parseLinkedProviders(value: JSONObject): Set<String> {
    // getJSONArray throws when the key is missing, and duplicate entries collapse into one set
    // element.
    val providers = value.getJSONArray("linkedProviders")
    return buildSet {
        for (index in 0 until providers.length()) {
            add(providers.getString(index))
        }
    }
}

/**
 * Any non-null value is stringified, so the number 5 becomes "5". Absent, JSON null and blank text
 * all yield null.
 */
internal fun optStringOrNull(name: String, value: JSONObject): String? = value.opt(name)
    ?.takeIf { raw -> raw != JSONObject.NULL }
    ?.toString()
    ?.takeIf { text -> text.isNotBlank() }

/**
 * Both conditions must hold: the status must be 401 or 403 and the code must match one of the
 * listed strings exactly, with case significant. A null code never matches.
 */
internal fun isRefreshRejected(status: Int, code: String?): Boolean = status in setOf(401, 403) &&
    code in setOf(
        "invalid_refresh_token",
        "invalid refresh token",
        "refresh token was already used",
        "account_disabled",
        "app_instance_revoked",
        "app_instance_disabled",
        "app_instance_suspended"
    )

internal fun deletionErrorMessage(error: Throwable): String {
    // The chain starts at error and follows each cause, and the first CodedStateException found
    // decides the message.
    val chain = generateSequence(error) { item -> item.cause }.toList()
    chain.filterIsInstance<CodedStateException>().firstOrNull()?.let { cloudError ->
        val code = (cloudError.message ?: "").trim().lowercase(Locale.ROOT)
        return when {
            code.contains("confirmation") -> "请确认注销后账户、权益和 Cloud 数据无法恢复"
            code.contains("step_up") || code.contains("step-up") -> "安全验证已失效，请重新验证身份"
            code.contains("identity") || code.contains("provider") -> "身份凭证无效，请使用当前账户已绑定的登录方式重新验证"
            code.contains("already_requested") -> "账户注销已受理，请稍后重试以查询处理状态"
            code.contains("request_conflict") || code.contains("retry_token") -> "本机注销凭证与已受理请求不一致，请联系支持"
            cloudError.code == 401 -> "登录状态已失效，请重新登录后再注销账户"
            cloudError.code == 403 -> "当前身份无权注销此账户，请使用已绑定的登录方式验证"
            cloudError.code == 404 -> "未找到可恢复的注销请求，请重新验证身份"
            cloudError.code == 409 -> "账户当前状态无法重复注销，请联系支持确认处理进度"
            cloudError.code == 429 -> "注销请求过于频繁，请稍后重试"
            cloudError.code == 400 -> "注销请求参数无效，请更新应用后重试"
            // Every code of 500 or above shares this message, while unlisted codes below 500 fall
            // to the generic message.
            cloudError.code >= 500 -> "PrintDeck Cloud 暂时无法处理注销请求，注销请求凭证已保留，请稍后重试"
            else -> "账户注销暂时无法完成，请稍后重试"
        }
    }
    // The order matters because these three exception types are IOException subclasses and must be
    // matched before the generic IOException branch.
    if (chain.any { item -> item is SSLException }) return "无法安全连接 PrintDeck Cloud，注销请求凭证已保留"
    if (chain.any { item -> item is UnknownHostException }) return "无法解析 PrintDeck Cloud 地址，注销请求凭证已保留"
    if (chain.any { item -> item is SocketTimeoutException }) return "注销请求提交状态暂时无法确认，已保留请求凭证，请稍后重试"
    if (chain.any { item -> item is IOException }) return "无法连接 PrintDeck Cloud，注销请求凭证已保留，请检查网络后重试"
    // This catches require failures from parseDeletionReceipt and malformed JSON anywhere in the
    // chain.
    if (chain.any { item -> item is IllegalArgumentException || item is JSONException }) {
        return "Cloud 返回的注销确认无效，注销请求凭证已保留，请联系支持"
    }
    // Otherwise the first line of the top-level message is shown, unless it carries one of the
    // internal prefixes or is blank.
    val raw = error.message
        ?.takeUnless { message ->
            message.startsWith("account_deletion_") || message.startsWith("Cloud request failed")
        }
        ?.substringBefore('\n')
        ?.trim()
        ?.takeIf { text -> text.isNotBlank() }
    if (raw != null) return raw
    return "账户注销暂时无法完成，注销请求凭证已保留，请稍后重试"
}

internal fun parseSignedRequest(value: JSONObject): WeChatQrSignature = WeChatQrSignature(
    value.getString("appId"),
    value.getString("scope"),
    value.getString("nonceStr"),
    value.getString("timestamp"),
    value.getString("signature")
)

/**
 * A null input, invalid JSON, a missing field or a blank value all yield null instead of throwing.
 */
internal fun parseRetryCredential(value: String?): PendingAccountDeletion? = value
    ?.let { serialized ->
        runCatching {
            val credential = JSONObject(serialized)
            val requestId = credential.getString("requestId")
            val retryToken = credential.getString("retryToken")
            val userId = credential.getString("userId")
            require(requestId.isNotBlank() && retryToken.isNotBlank() && userId.isNotBlank())
            PendingAccountDeletion(requestId, retryToken, userId)
        }.getOrNull()
    }

@Throws(JSONException::class)
internal fun parseAuthSession(value: String): CloudSession {
    val json = JSONObject(value)
    return CloudSession(
        json.getString("accessToken"),
        json.getLong("accessExpiresAt"),
        json.getString("refreshToken"),
        json.getLong("refreshExpiresAt"),
        CloudAccount(
            id = json.getString("userId"),
            displayName = json.optString("displayName").ifBlank { "PrintDeck 用户" },
            avatarUrl = json.optString("avatarUrl"),
            linkedProviders = parseLinkedProviders(json),
            sessionId = json.optString("sessionId"),
            legalConsentVersion = optStringOrNull("legalConsentVersion", json),
            currentLegalDocumentVersion = json.optString("currentLegalDocumentVersion")
        ),
        json.optString("pendingRefreshToken").takeIf { token -> token.isNotBlank() }
    )
}

/**
 * The key is stable per user and contains only URL-safe characters: the 32-byte digest encodes to
 * 43 unpadded characters.
 */
internal fun pendingDeletionKey(userId: String): String {
    val digest = MessageDigest.getInstance("SHA-256").digest(userId.toByteArray(Charsets.UTF_8))
    val suffix = Base64.getUrlEncoder().withoutPadding().encodeToString(digest)
    return "pending_account_deletion_v2_$suffix"
}

/**
 * Each byte becomes two lowercase hex digits, including negative bytes, so the result is always 64
 * characters.
 */
@Throws(IOException::class, NoSuchAlgorithmException::class)
internal fun sha256Hex(value: String): String =
    MessageDigest.getInstance("SHA-256").digest(value.toByteArray(Charsets.UTF_8))
        .joinToString(separator = "") { byte -> "%02x".format(byte) }
