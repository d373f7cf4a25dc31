// Builds the GetProfiles message for a media service: media2 asks for the video source and PTZ configurations, media v1 takes the bare request.
package app.core

object ProfileQueries {
    @JvmStatic
    fun buildGetProfilesRequest(namespace: String): String =
        if (namespace == NS_MEDIA2) {
            """<m:GetProfiles xmlns:m="$namespace"><m:Type>VideoSource</m:Type><m:Type>PTZ</m:Type></m:GetProfiles>"""
        } else {
            """<m:GetProfiles xmlns:m="$namespace"/>"""
        }
}

internal const val NS_MEDIA = "http://www.onvif.org/ver10/media/wsdl"
internal const val NS_MEDIA2 = "http://www.onvif.org/ver20/media/wsdl"
