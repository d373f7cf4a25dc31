/*
 * Sends GetConfigurationOptions with the configuration token attribute, then GetNode with the
 * NodeToken child, and builds a config without status. GetStatus is fetched and the config rebuilt
 * only when a needed position is missing.
 */
package app.core

/**
 * Discovers the PTZ node's capability set by combining
 * `GetConfigurationOptions` and `GetNode` into a [PtzConfig], querying
 * `GetStatus` when an absolute position space exists but no position is known.
 */
class PtzNodeLoader(
    private val request: SoapResponse,
    private val client: ImagingClient
) {
    suspend operator fun invoke(): PtzConfig {
        // A missing token fails with IllegalStateException, and a non-String token fails with
        // ClassCastException.
        val configurationToken = (request.attributes.let { it as Map<*, *> }["token"]
            ?: error("Required value was null.")) as String
        val nodeToken = request.childText("NodeToken")
        val serviceUrl = client.serviceUrl ?: error("Required value was null.")
        val optionsBody = "<m:ConfigurationToken>${AppUtils.escapeXml(configurationToken)}</m:ConfigurationToken>"
        val options = OnvifClient.sendRequestWithDefaults(
            client.transport,
            serviceUrl,
            "http://www.onvif.org/ver20/ptz/wsdl",
            "GetConfigurationOptions",
            optionsBody
        )
        // serviceUrl is read again here, so it is checked for null a second time before GetNode.
        val serviceUrl2 = client.serviceUrl ?: error("Required value was null.")
        val nodeBody = "<m:NodeToken>${AppUtils.escapeXml(nodeToken)}</m:NodeToken>"
        val node = OnvifClient.sendRequestWithDefaults(
            client.transport,
            serviceUrl2,
            "http://www.onvif.org/ver20/ptz/wsdl",
            "GetNode",
            nodeBody
        )
        val staticConfig = PtzOptions.buildPtzConfig(options, node, null, request)
        // Status is needed only when a position is absent but its absolute space is advertised.
        // For example, zoomSupported true, zoom null and one AbsoluteZoomPositionSpace child gives
        // true.
        val needsStatus = (staticConfig.panTilt == null && options.children("AbsolutePanTiltPositionSpace").isNotEmpty()) ||
            (staticConfig.zoomSupported && staticConfig.zoom == null && options.children("AbsoluteZoomPositionSpace").isNotEmpty())
        if (!needsStatus) return staticConfig
        val status = try {
            ImagingClient.callService(client, "GetStatus")
        } catch (error: OnvifException) {
            // An UNSUPPORTED error falls back to a null status, and every other ONVIF error
            // propagates.
            if (error.kind == ErrorKind.UNSUPPORTED) null else throw error
        }
        return PtzOptions.buildPtzConfig(options, node, status, request)
    }
}
