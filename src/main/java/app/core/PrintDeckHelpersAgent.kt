// PrintDeckHelpers' agent address check (moved from PrintDeckHelpers.kt): the address and port it
// returns are the JDK's InetSocketAddress (its address and port).
@file:JvmName("PrintDeckHelpers")
@file:JvmMultifileClass

package app.core

import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI

fun parseAgentAddress(value: String): InetSocketAddress {
    val text = value.trim()
    if (text.isBlank()) {
        throw IllegalArgumentException("\u8bf7\u8f93\u5165 Agent \u5730\u5740")
    }
    val uri = runCatching { URI(text) }.getOrElse {
        throw IllegalArgumentException("Agent \u5730\u5740\u683c\u5f0f\u65e0\u6548")
    }
    // A text without a scheme has a null scheme, and Kotlin's nullable equals returns false for
    // it, so it is rejected here too.
    if (!uri.scheme.equals("https", ignoreCase = true)) {
        throw IllegalArgumentException("Agent \u5730\u5740\u5fc5\u987b\u4f7f\u7528 https://")
    }
    if (uri.userInfo != null) {
        throw IllegalArgumentException("Agent \u5730\u5740\u4e0d\u80fd\u5305\u542b\u7528\u6237\u540d\u6216\u5bc6\u7801")
    }
    val host = uri.host
    if (host == null || host.isBlank()) {
        throw IllegalArgumentException("Agent \u5730\u5740\u5fc5\u987b\u5305\u542b\u4e3b\u673a\u540d\u6216 IP")
    }
    if (uri.rawQuery != null || uri.rawFragment != null) {
        throw IllegalArgumentException("Agent \u5730\u5740\u4e0d\u80fd\u5305\u542b\u67e5\u8be2\u53c2\u6570\u6216\u7247\u6bb5")
    }
    val rawPath = uri.rawPath
    if (rawPath != null && !rawPath.isBlank() && uri.rawPath != "/") {
        throw IllegalArgumentException("Agent \u5730\u5740\u4e0d\u80fd\u5305\u542b\u8def\u5f84")
    }
    // URI reports -1 when the text names no port.
    val port = if (uri.port == -1) 7130 else uri.port
    // URI accepts any digit run as a port, so values such as 0 or 99999 are rejected here, keeping
    // the range 1..65535.
    if (1 > port || port >= 65536) {
        throw IllegalArgumentException("Agent \u7aef\u53e3\u65e0\u6548")
    }
    // A lookup failure, or an empty result, becomes the resolve error instead of escaping as its
    // own exception.
    val address = runCatching { InetAddress.getAllByName(uri.host).first() }.getOrNull()
        ?: throw IllegalArgumentException("\u65e0\u6cd5\u89e3\u6790 Agent \u4e3b\u673a")
    return InetSocketAddress(address, port)
}
