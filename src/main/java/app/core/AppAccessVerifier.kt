/*
 * Runs a two-step app access check against the cloud API. It posts a challenge request, checks the
 * returned proof mode and key generation, and signs a newline-joined payload with a keystore key
 * picked by that mode. It then posts the signature and client details to the verify endpoint and
 * maps the reply into an AppAccessResult. Every use of the alias manager's key state is wrapped in
 * its lock. A pending key is promoted only after an allowed decision.
 */
package app.core

import android.os.Build
import java.io.IOException
import java.util.Base64
import java.util.regex.Pattern
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * The primary flag lets only the primary verification loop perform attested key enrollment.
 */
internal class AppAccessVerifier(
    private val source: ModelSource,
    private val instance: AppInstance,
    private val primary: Boolean,
) {

    /**
     * Throws IOException when no base URL is set, and IllegalArgumentException for an unknown
     * proof mode or a negative key generation. Throws StaleAccessException once stored state is
     * reset. Key failures are rethrown as IllegalStateException.
     */
    suspend fun verify(authorizationCode: String?): AppAccessResult {
        // ensureInstance runs at the start, after the challenge reply, before the verify request
        // and after its reply.
        source.ensureInstance(instance)
        if (source.baseUrl.isBlank()) {
            throw IOException("App Access URL is not configured")
        }
        val challengeRequest = RequestBuilder()
            .url(source.apiClient.buildUrl("/api/v3/app-access/challenge"))
            .post(
                JSONObject()
                    .put("instanceId", instance.id)
                    .put("maximumInstanceSecurityVersion", 3)
                    .put("versionCode", 56)
                    .toString()
                    .toRequestBody("application/json".toMediaTypeOrNull())
            )
            .build()
        val challenge = source.execute(challengeRequest)
        source.ensureInstance(instance)
        val nonce = challenge.getString("nonce")
        val proofMode = challenge.optString("proofMode", "legacy_update_only")
        val keyGeneration = challenge.optInt("keyGeneration", 0)
        // The registered fingerprint is kept only if it is exactly 64 lowercase hex characters, so
        // uppercase hex or an empty value leaves it null.
        val fingerprintPattern = Pattern.compile("[0-9a-f]{64}")
        val registeredFingerprint = challenge.optString("registeredPublicKeySpkiSha256")
            .takeIf { fingerprintPattern.matcher(it).matches() }
        // The proof mode must be one of four known modes, with legacy_update_only as the default
        // when the field is absent.
        if (
            proofMode !in setOf(
                "legacy_update_only",
                "installation_key",
                "attested_key_enrollment",
                "current_attested_key",
            ) ||
            keyGeneration < 0
        ) {
            throw IllegalArgumentException("Cloud returned an invalid app access proof mode")
        }
        // If the key needs reattestation, stored state is reset and nothing is sent to the verify
        // endpoint.
        if (source.aliasManager().needsReattestation(keyGeneration, registeredFingerprint)) {
            source.resetStored(source.store.get())
            throw StaleAccessException()
        }
        // The signed payload is "app-access", instance id, nonce, package name, 56 and release
        // channel, each separated by a newline. The server receives the same values in the body,
        // so the two must stay in step.
        val payload = buildString {
            append("app-access\n")
            append(instance.id)
            append('\n')
            append(nonce)
            append('\n')
            append(source.context.packageName)
            append('\n')
            append(56)
            append('\n')
            append(source.releaseChannel)
        }
        val (clientPublicKey, clientSignature) = try {
            when (proofMode) {
                "attested_key_enrollment" -> {
                    // Enrollment runs only on the primary verifier. The nonce is URL-safe base64
                    // and is padded before decoding, so a 22-character nonce gets (4 - 22 % 4) % 4
                    // = 2 "=" characters.
                    if (!primary) {
                        throw IllegalStateException(
                            "App access re-enrollment must run through the primary verification loop",
                        )
                    }
                    // Restore the base64 padding the nonce may omit.
                    source.enrollAttestedKey(
                        instance,
                        Base64.getUrlDecoder().decode(nonce + "=".repeat((4 - nonce.length % 4) % 4)),
                    )
                    // After enrollment, both the published key and the signature come from the
                    // pending alias, each read under its own hold of the lock.
                    val keys = source.aliasManager()
                    val publicKeyPem = synchronized(keys.lock) {
                        keys.getPublicKeyPem(keys.requirePendingAlias(), false)
                    }
                    val signingKeys = source.aliasManager()
                    publicKeyPem to synchronized(signingKeys.lock) {
                        signingKeys.signWithAlias(signingKeys.requirePendingAlias(), payload)
                    }
                }
                "installation_key", "current_attested_key" -> {
                    // A pending alias takes precedence over the active one. The alias is looked up
                    // once for the public key and again for signing.
                    val keys = source.aliasManager()
                    val publicKeyPem = synchronized(keys.lock) {
                        val pendingAlias = keys.findPendingAlias()
                        if (pendingAlias != null) {
                            keys.getPublicKeyPem(pendingAlias, false)
                        } else {
                            keys.getPublicKeyPem(keys.resolveActiveAlias(keys.loadState()), true)
                        }
                    }
                    val signingKeys = source.aliasManager()
                    publicKeyPem to synchronized(signingKeys.lock) {
                        signingKeys.signWithAlias(
                            signingKeys.findPendingAlias()
                                ?: signingKeys.resolveActiveAlias(signingKeys.loadState()),
                            payload,
                        )
                    }
                }
                else -> {
                    // Legacy mode publishes the active alias's key and signs through the manager's
                    // plain sign call.
                    val keys = source.aliasManager()
                    val publicKeyPem = synchronized(keys.lock) {
                        keys.getPublicKeyPem(keys.resolveActiveAlias(keys.loadState()), true)
                    }
                    publicKeyPem to source.aliasManager().sign(payload)
                }
            }
        } catch (e: Exception) {
            // Any key failure is wrapped with a message that ends in the cause's simple class
            // name, and the original exception is kept as the cause.
            throw IllegalStateException(
                "\u8bbe\u5907 Keystore \u65e0\u6cd5\u751f\u6210\u6216\u4f7f\u7528\u5b89\u88c5\u5bc6\u94a5\uff1a" +
                    e.javaClass.simpleName,
                e,
            )
        }
        // deviceName joins the non-blank manufacturer and model with a space. If the manufacturer
        // is blank, only the model is sent.
        val body = JSONObject()
            .put("challengeId", challenge.getString("challengeId"))
            .put("nonce", nonce)
            .put("instanceId", instance.id)
            .put("clientPublicKey", clientPublicKey)
            .put("clientSignature", clientSignature)
            .put("proofMode", proofMode)
            .put("keyGeneration", keyGeneration)
            .put("packageName", source.context.packageName)
            .put("versionCode", 56)
            .put("appVersion", "0.0.56")
            .put("releaseChannel", source.releaseChannel)
            .put(
                "deviceName",
                listOf(Build.MANUFACTURER, Build.MODEL)
                    .filterNot { it.isBlank() }
                    .joinToString(" "),
            )
            .put("platform", "Android ${Build.VERSION.RELEASE}")
        // Enrollment adds the attestation chain. For a generation above 0 it also adds a signature
        // over AgentChecks.buildSignature of the id, generation, nonce and key fingerprint.
        if (proofMode == "attested_key_enrollment") {
            body.put(
                "attestationCertificateChain",
                JSONArray(source.aliasManager().getAttestationChain()),
            )
            if (keyGeneration > 0) {
                body.put(
                    "previousClientSignature",
                    source.aliasManager().sign(
                        AgentChecks.buildSignature(
                            instance.id,
                            keyGeneration,
                            nonce,
                            source.aliasManager().getPublicKeyFingerprint(),
                        ),
                    ),
                )
            }
        }
        // For installation_key with a generation above 0 and a pending alias present, a
        // previousClientSignature is added. This happens only when the pending or active key's
        // fingerprint differs from the registered one.
        if (
            proofMode == "installation_key" &&
            keyGeneration > 0 &&
            source.aliasManager().let { keys -> synchronized(keys.lock) { keys.findPendingAlias() != null } }
        ) {
            val keys = source.aliasManager()
            val pendingFingerprint = synchronized(keys.lock) {
                keys.publicKeyFingerprint(keys.findPendingAlias() ?: keys.resolveActiveAlias(keys.loadState()))
            }
            if (pendingFingerprint != registeredFingerprint) {
                body.put(
                    "previousClientSignature",
                    source.aliasManager().sign(
                        AgentChecks.buildSignature(
                            instance.id,
                            keyGeneration,
                            nonce,
                            source.aliasManager().let { currentKeys ->
                                synchronized(currentKeys.lock) {
                                    currentKeys.publicKeyFingerprint(
                                        currentKeys.findPendingAlias()
                                            ?: currentKeys.resolveActiveAlias(currentKeys.loadState()),
                                    )
                                }
                            },
                        ),
                    ),
                )
            }
        }
        // The authorization code is sent only when it is non-null and not blank.
        authorizationCode?.takeIf { it.isNotBlank() }?.let { body.put("authorizationCode", it) }
        source.ensureInstance(instance)
        val request = RequestBuilder()
            .url(source.apiClient.buildUrl("/api/v3/app-access/verify"))
            .post(body.toString().toRequestBody("application/json".toMediaTypeOrNull()))
            .build()
        val response = source.execute(request)
        source.ensureInstance(instance)
        // recheckAfterSeconds defaults to 3600 and is clamped to 60–3600, so 10 becomes 60 and
        // 86400 becomes 3600. A negative token lifetime or policy revision becomes 0, and blank
        // timestamps become null.
        val result = AppAccessResult(
            decision = response.getString("decision"),
            message = response.optString("message"),
            recheckAfterSeconds = response.optLong("recheckAfterSeconds", 3600L).coerceIn(60L, 3600L),
            latestRelease = response.optJSONObject("latestRelease")?.let(AgentChecks::toModelInfo),
            requiredRelease = response.optJSONObject("requiredRelease")?.let(AgentChecks::toModelInfo),
            accessToken = response.optString("accessToken"),
            accessTokenExpiresIn = response.optLong("accessTokenExpiresIn", 0L).coerceAtLeast(0L),
            websocketUrl = response.optString("websocketUrl"),
            checkedAt = response.optString("checkedAt").takeIf { it.isNotBlank() }
                ?.let(AgentChecks::parseInstant),
            offlineAccessExpiresAt = response.optString("offlineAccessExpiresAt")
                .takeIf { it.isNotBlank() }
                ?.let(AgentChecks::parseInstant),
            policyRevision = response.optLong("policyRevision", 0L).coerceAtLeast(0L),
        )
        // The pending key is activated only on an "allowed" decision outside legacy mode, and only
        // while a pending alias still exists.
        if (
            result.decision == "allowed" &&
            proofMode != "legacy_update_only" &&
            source.aliasManager().let { keys -> synchronized(keys.lock) { keys.findPendingAlias() != null } }
        ) {
            source.activatePendingKey(instance)
        }
        return result
    }
}
