// A failed ONVIF request: a message fit to show the user and what kind of failure it was.
package app.core

class OnvifException(
    message: String,
    val kind: ErrorKind = ErrorKind.UNKNOWN,
) : Exception(message) {
    /** True when trying another way is pointless: the binding is stale or the camera can't be reached. */
    val fatal: Boolean
        get() = kind == ErrorKind.INVALID || kind == ErrorKind.NETWORK
}
