// One cloud sign-in as the login side panel hands it to CloudSessionManager.loginCoroutine: the channel and the credential its SDK gave.
package app.core

/**
 * [provider] names the login path (/api/v3/auth/{key}/login) and signs the challenge; [credentials]
 * are the fields the channel's SDK returned (a WeChat "code", a QQ "accessToken" and "openId"),
 * sent as they are in the login body.
 */
class LoginRequest(
    @JvmField val provider: LoginChannel,
    @JvmField val credentials: Map<String, Any?>,
)
