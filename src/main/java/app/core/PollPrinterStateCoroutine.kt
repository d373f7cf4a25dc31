/*
 * Loads system info into systemInfo every five seconds. The loop starts only if product is Load on
 * entry, and it is not rechecked, so it runs until cancelled.
 */
package app.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import org.json.JSONObject

/** 开始时处于 Load 状态才轮询，之后每 5 秒读取一次系统信息。 */
internal suspend fun pollPrinterStateCoroutine(product: MutableState<PageState>, store: Repository, systemInfo: MutableState<JSONObject?>) {
    val readProduct = product
    if (readProduct.value != PageState.Load) return
    while (true) {
        val publicStore = store
        loadSystemInfo(publicStore, systemInfo)
        delay(5_000L)
    }
}
