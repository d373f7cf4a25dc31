// Builds the cloud API's endpoints: the HTTPS origin that API paths resolve against, and the app WebSocket URL.
package app.core

import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * The endpoints holder (VariantHolder kind 5: base URL and WebSocket URL); its getCloudResource
 * resolves absolute paths against [httpBaseUrl] and refuses any other origin.
 */
fun createApiEndpoints(httpBaseUrl: String, webSocketUrl: String): VariantHolder =
    VariantHolder(5, httpBaseUrl.toHttpUrl(), webSocketUrl)
