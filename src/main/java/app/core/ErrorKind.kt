// Why an ONVIF request failed: a stale binding, an operation the camera lacks, the network, or not known.
package app.core

enum class ErrorKind {
    INVALID,
    UNSUPPORTED,
    NETWORK,
    UNKNOWN,
}
