// Turns a SOAP exchange's HTTP result into the response element, or into the OnvifException that explains it.
package app.core

private val UNSUPPORTED_FAULTS = setOf("ActionNotSupported", "NotSupported", "NoImagingForSource", "NoPTZProfile", "NoProfile")
private val AUTH_FAULTS = setOf("NotAuthorized", "FailedAuthentication", "MessageExpired")

/**
 * The first element of the SOAP Body (GetNodeResponse, ...). A fault becomes an OnvifException:
 * UNSUPPORTED when the camera lacks the operation, INVALID when the login is refused, UNKNOWN
 * otherwise; a body that can't be read becomes the client's read error.
 */
fun AuthFaultResult.toSoapResult(isControl: Boolean, timed: Boolean): SoapResponse {
    val status = code ?: 0
    val envelope = runCatching { AppUtils.parseXmlTree(body) }.getOrNull()
    if (envelope == null) {
        if (status == 401) throw OnvifException("摄像头用户名或密码错误", ErrorKind.INVALID)
        if (status !in 200..299) throw OnvifException("摄像头返回错误（HTTP $status）")
        throw OnvifClient.buildError(if (timed) 0L else null, isControl, true)
    }
    val fault = envelope.findElements("Fault").firstOrNull()
    if (fault != null || status !in 200..299) {
        val codes = fault?.findElements("Value").orEmpty().map { it.text.trim().substringAfterLast(':') }
        val reason = fault?.findElements("Text")?.firstOrNull()?.text?.trim()?.takeIf { it.isNotEmpty() }
        when {
            status == 401 || codes.any { it in AUTH_FAULTS } ->
                throw OnvifException("摄像头用户名或密码错误", ErrorKind.INVALID)
            codes.any { it in UNSUPPORTED_FAULTS } ->
                throw OnvifException(reason ?: "摄像头不支持此操作", ErrorKind.UNSUPPORTED)
            else -> throw OnvifException(reason ?: "摄像头返回错误（HTTP $status）")
        }
    }
    return envelope.findElements("Body").firstOrNull()?.children?.firstOrNull()
        ?: throw OnvifClient.buildError(if (timed) 0L else null, isControl, true)
}
