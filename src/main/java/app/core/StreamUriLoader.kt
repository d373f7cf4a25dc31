/*
 * Finds the media profiles of an ONVIF device through a series of requests on one shared client.
 * It first sets the client's time offset from the device clock. It then lists the device's
 * services, storing the media, PTZ and imaging addresses on the client and keeping only media
 * endpoints, with version 2 first. If that step fails non-fatally or finds no media service, the
 * capabilities query supplies the endpoints. Each endpoint is then asked for profiles until one
 * yields a result.
 */
package app.core

import java.io.IOException

object StreamUriLoader {
    suspend fun fetchStreamEntries(client: OnvifClient, onlyNamespace: String?): List<MediaProfile> {
        XmlParser.resolveAddress(client.endpoint, client.endpoint)
        try {
            val response = client.sendRequest(client.endpoint, "http://www.onvif.org/ver10/device/wsdl", "GetSystemDateAndTime", "", false)
            client.timeOffset = XmlParser.extractDateTime(response, System.currentTimeMillis()) ?: 0L
        } catch (error: IOException) {
            if (client.credentials.username.isNotEmpty()) {
                val fallbackTime = System.currentTimeMillis()
                try {
                    val response = client.sendRequest(client.endpoint, "http://www.onvif.org/ver10/device/wsdl", "GetSystemDateAndTime", "")
                    // Use the midpoint of the round trip as the local reference time
                    client.timeOffset = XmlParser.extractDateTime(response, fallbackTime + (System.currentTimeMillis() - fallbackTime) / 2) ?: 0L
                } catch (_: IOException) {}
            }
        }

        var endpoints = try {
            val response = client.sendRequest(client.endpoint, "http://www.onvif.org/ver10/device/wsdl", "GetServices", "<m:IncludeCapability>false</m:IncludeCapability>")
            val list = response.elements("Service").mapNotNull { service: SoapResponse ->
                val namespace = service.text("Namespace")
                if (namespace !in listOf(
                        "http://www.onvif.org/ver10/media/wsdl",
                        "http://www.onvif.org/ver20/media/wsdl",
                        "http://www.onvif.org/ver20/ptz/wsdl",
                        "http://www.onvif.org/ver20/imaging/wsdl"
                    )
                ) return@mapNotNull null
                namespace to XmlParser.resolveAddress(client.endpoint, service.text("XAddr"))
            }
            client.services = list.toMap()
            // Sorting by a descending boolean puts version 2 media entries first, so [ver10,
            // ver20] becomes [ver20, ver10].
            list.filter { it.first in listOf("http://www.onvif.org/ver10/media/wsdl", "http://www.onvif.org/ver20/media/wsdl") }
                .filter { onlyNamespace == null || it.first == onlyNamespace }
                .sortedWith(compareByDescending<Pair<String, String>> { it.first == "http://www.onvif.org/ver20/media/wsdl" })
        } catch (error: OnvifException) {
            // Fatal errors propagate, while any other service-listing error falls back to the
            // capabilities query.
            if (error.fatal) throw error
            mediaCapabilityEntries(client)
        }

        // Fall back to the capability query when no media service was found
        if (endpoints.isEmpty()) {
            endpoints = mediaCapabilityEntries(client)
        }

        // A requested namespace that no endpoint offers is reported as an invalid link rather than
        // as no stream found.
        if (onlyNamespace != null && endpoints.none { it.first == onlyNamespace }) {
            throw OnvifException("ONVIF 关联已失效，请重新关联摄像头", ErrorKind.INVALID)
        }

        for ((namespace, xAddr) in endpoints.filter { onlyNamespace == null || it.first == onlyNamespace }) {
            try {
                val profiles = XmlParser.parseProfiles(
                    client.invoke(xAddr, namespace, "GetProfiles", ProfileQueries.buildGetProfilesRequest(namespace)),
                    xAddr,
                    namespace
                )
                // Without a namespace filter, an empty profile list moves on to the next endpoint;
                // with a filter, the empty list is returned.
                if (profiles.isEmpty() && onlyNamespace == null) continue
                return profiles
            } catch (error: OnvifException) {
                // A non-fatal error is skipped only when scanning all endpoints; a pinned
                // namespace rethrows it.
                if (error.fatal || onlyNamespace != null) throw error
            }
        }
        throw OnvifException("未找到可用的视频流，请尝试手动填写 RTSP 地址")
    }

    /**
     * Reads media addresses from GetCapabilities, skips blank XAddr values, and labels each one as
     * the version 1 media namespace.
     */
    private suspend fun mediaCapabilityEntries(client: OnvifClient): List<Pair<String, String>> {
        val response = client.sendRequest(client.endpoint, "http://www.onvif.org/ver10/device/wsdl", "GetCapabilities", "<m:Category>Media</m:Category>")
        return response.elements("Media").mapNotNull { media ->
            val xAddr = media.text("XAddr").takeUnless { it.isBlank() } ?: return@mapNotNull null
            "http://www.onvif.org/ver10/media/wsdl" to XmlParser.resolveAddress(client.endpoint, xAddr)
        }
    }
}
