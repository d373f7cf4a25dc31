/*
 * Asks an ONVIF device for a media profile's RTSP stream URI. It builds a GetStreamUri body for
 * the profile's namespace and sends it to the normalized service URL. The reply's URI is kept only
 * if it points at the device's own host.
 */
package app.core

import java.net.URI

suspend fun getStreamUriCoroutine(device: OnvifClient, request: MediaProfile): String {
    val serviceUrl = device.endpoint.normalizeOnvifServiceUrl(request.serviceUrl)
    val profileToken = request.token
    val mediaNamespace = request.namespace
    // The ver20 media namespace takes only a Protocol element; any other namespace gets the
    // StreamSetup form with RTP-Unicast over RTSP.
    val transportXml = if (mediaNamespace == "http://www.onvif.org/ver20/media/wsdl") {
        "<m:Protocol>RTSP</m:Protocol>"
    } else {
        "<m:StreamSetup><tt:Stream>RTP-Unicast</tt:Stream><tt:Transport><tt:Protocol>RTSP</tt:Protocol></tt:Transport></m:StreamSetup>"
    }
    // Escaping keeps a token containing characters such as < or & from breaking the XML body.
    val escapedToken = escapeXml(profileToken)
    val t = "<m:GetStreamUri xmlns:m=\"$mediaNamespace\">$transportXml<m:ProfileToken>$escapedToken</m:ProfileToken></m:GetStreamUri>"
    val response = device.invokeWithDefaults(
        serviceUrl = serviceUrl,
        namespace = mediaNamespace,
        action = "GetStreamUri",
        body = t
    )
    // A missing Uri element or missing text becomes an empty string.
    val uri = response.findChildren("Uri").firstOrNull()?.text?.trim().orEmpty()
    // An rtsp URI whose host differs from the endpoint's host is rejected, and the message asks
    // the user to enter the address by hand.
    if (!uri.isValidRtspUrl() || URI(uri).scheme != "rtsp" || URI(uri).host != URI(device.endpoint).host) {
        throw OnvifException("设备返回的视频地址不可直接使用，请手动填写地址")
    }
    return uri
}
